// Stand-in for com.amazon.geo.mapsv2.SupportMapFragment (Amazon Maps, served by no registry).
package com.amazon.geo.mapsv2;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
    public final AmazonMap map = new AmazonMap();

    /**
     * Calls back synchronously, unlike Amazon's.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
