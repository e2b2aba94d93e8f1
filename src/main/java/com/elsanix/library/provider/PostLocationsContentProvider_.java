/*
 * Supplies contentSourceConfig from the provider's context before the base onCreate runs, so
 * getDbHelper can use it.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class PostLocationsContentProvider_ extends PostLocationsContentProvider {
	
	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}

	private void init_() {
		this.contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

}
