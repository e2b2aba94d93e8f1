// Stand-in for com.amazon.geo.mapsv2.model.MarkerOptions (Amazon Maps, served by no registry).
package com.amazon.geo.mapsv2.model;

public final class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }
}
