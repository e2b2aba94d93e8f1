// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.containers;

import android.content.Context;

public interface PlacementContainer extends AdContainer {
    Context getContext();

    Object getAdData();

    void onAdRendered();
}
