/*
 * Assigns contentSourceConfig before calling the parent's onCreate, so getDbHelper has its config
 * from the first query on.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class FavoriteAdsContentProvider_ extends com.elsanix.library.provider.FavoriteAdsContentProvider {

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
