// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps, served by no
// registry), under the shortened names the app calls: a() = newInstance, a(callback) =
// getMapAsync. Its view is a plain frame; the map it hands out keeps markers and camera.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();

    public static SupportMapFragment a() {
        return new SupportMapFragment();
    }

    public void a(OnMapReadyCallback callback) {
        // Calls back at once, before any view; the real getMapAsync waits for the map.
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
