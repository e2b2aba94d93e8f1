/*
 * Sets contentSourceConfig from the context in onCreate, before the base onCreate, so getDbHelper
 * has a source.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class ReadAdsContentProvider_ extends ReadAdsContentProvider {
	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
