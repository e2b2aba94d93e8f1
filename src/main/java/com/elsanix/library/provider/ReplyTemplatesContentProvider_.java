/*
 * Sets contentSourceConfig from the context in onCreate, before the base onCreate runs, so
 * getDbHelper can resolve.
 */
package com.elsanix.library.provider;

import com.elsanix.library.model.ContentSourceConfig_;

public final class ReplyTemplatesContentProvider_ extends
		ReplyTemplatesContentProvider {
	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
