package com.openx.view.plugplay.core;

/** Told when the in-app ad browser or video player is closed. */
public interface AdEventListener {
    void onBrowserClosed();
}
