/*
 * Sets contentSourceConfig from the provider's context before the base onCreate, so query can open
 * a Realm.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class LocationsContentProvider_ extends LocationsContentProvider {
    public LocationsContentProvider_() {
        super();
    }

    private void init_() {
        contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
    }

    @Override
    public boolean onCreate() {
        // init_ must run first, because query dereferences contentSourceConfig.
        init_();
        return super.onCreate();
    }
}
