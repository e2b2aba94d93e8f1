// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps, served by no registry).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        // Initializes nothing; returns 0.
        return 0;
    }
}
