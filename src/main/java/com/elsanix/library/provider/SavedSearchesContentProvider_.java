/*
 * Sets contentSourceConfig from the context in onCreate, ahead of the base onCreate, so
 * getDbHelper has its config.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class SavedSearchesContentProvider_ extends
		SavedSearchesContentProvider {
	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
