/*
 * Map fragment with no behaviour of its own, marked as a page by @AFragmentPage with the
 * page_google_map string.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.google.android.gms.maps.MapFragment;
import com.velvetro.aspects.annotations.AFragmentPage;

@AFragmentPage(vvalue = R.string.page_google_map)
public class GoogleMapFragment extends MapFragment {
}
