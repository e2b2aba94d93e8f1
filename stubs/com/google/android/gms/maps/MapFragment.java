// Stand-in for com.google.android.gms.maps.MapFragment (Google Maps, served by no registry): a
// framework fragment with a plain frame for a view.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame; the real fragment shows a map.
        return new FrameLayout(inflater.getContext());
    }
}
