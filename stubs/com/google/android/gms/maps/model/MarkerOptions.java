// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps (Play services), served by no registry).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }
}
