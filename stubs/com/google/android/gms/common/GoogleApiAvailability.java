// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Play services, served by no
// registry): the stand-in services are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here; the real check inspects the device.
        return ConnectionResult.SUCCESS;
    }
}
