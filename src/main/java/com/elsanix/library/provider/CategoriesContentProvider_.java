/*
 * Provider subclass that puts the ContentSourceConfig_ instance for its context into
 * contentSourceConfig and then runs CategoriesContentProvider.onCreate.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.annotations.AReceiver;

@SuppressWarnings("unused")
@AReceiver(
        vvalue = R.string.receiver_data_maps_update
)
public final class CategoriesContentProvider_ extends CategoriesContentProvider {


	@Override
	public boolean onCreate() {
		// Runs first so the field is set before the parent's onCreate.
		init_();
		return super.onCreate();
	}

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

}
