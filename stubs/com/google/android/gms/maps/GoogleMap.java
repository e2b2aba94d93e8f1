// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps (Play services), served by no registry): keeps the markers added and the last
// camera move, so a run can show where the map points.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraUpdate camera;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Same as moveCamera here: no animation, nothing drawn.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
