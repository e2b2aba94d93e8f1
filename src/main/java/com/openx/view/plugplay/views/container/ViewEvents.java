/*
 * Callback through which a PlacementHost reports that it has finished loading.
 */
package com.openx.view.plugplay.views.container;

public class ViewEvents {

    public interface LoadListener {
        void onLoaded(PlacementHost view);
    }
}
