package com.openx.view.plugplay.refresh;

/**
 * Refresh listener interface
 */

public interface RefreshListener {
    /**
     * Called on the timer's handler thread when a scheduled refresh fires.
     */
    public void onRefresh();
}
