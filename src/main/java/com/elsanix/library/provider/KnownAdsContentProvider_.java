/*
 * Subclass whose onCreate sets contentSourceConfig from the context before the parent's onCreate
 * runs, so getDbHelper has a configuration.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class KnownAdsContentProvider_ extends KnownAdsContentProvider {

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
