// Stand-in for com.amazon.geo.mapsv2.model.LatLng (Amazon Maps, served by no registry).
package com.amazon.geo.mapsv2.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
