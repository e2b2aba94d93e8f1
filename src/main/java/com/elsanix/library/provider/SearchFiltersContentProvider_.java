/*
 * Sets contentSourceConfig from the context in onCreate before the base onCreate runs, and carries
 * the AReceiver annotation naming R.string.receiver_data_maps_update, as
 * UrlPatternsContentProvider does.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class SearchFiltersContentProvider_ extends
		SearchFiltersContentProvider {

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}

}
