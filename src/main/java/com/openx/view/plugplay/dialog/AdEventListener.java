/*
 * Two callbacks, one when the ad expands and one when it closes.
 */
package com.openx.view.plugplay.dialog;

public interface AdEventListener {
    void onExpanded();

    void onClosed();
}
