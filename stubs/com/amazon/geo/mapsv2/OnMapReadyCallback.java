// Stand-in for com.amazon.geo.mapsv2.OnMapReadyCallback (Amazon Maps, served by no registry).
package com.amazon.geo.mapsv2;

public interface OnMapReadyCallback {
    void onMapReady(AmazonMap map);
}
