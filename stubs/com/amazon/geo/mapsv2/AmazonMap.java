// Stand-in for com.amazon.geo.mapsv2.AmazonMap (Amazon Maps, served by no registry): keeps the markers added and the last
// camera move, so a run can show where the map points.
package com.amazon.geo.mapsv2;

import com.amazon.geo.mapsv2.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AmazonMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraUpdate camera;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Moves at once like moveCamera, unlike the animated Amazon call.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
