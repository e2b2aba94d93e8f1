/*
 * Gives AdsContentProvider its content source config, taken from the provider's context, in
 * onCreate before the base onCreate runs, so the database helper is available to later calls.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class AdsContentProvider_ extends AdsContentProvider {

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}

}
