/*
 * Preloading is off by default; when it is turned on, the default mode limits it to Wi-Fi.
 */
package com.openx.view.plugplay.models;

/** Whether and when a video creative's media file is downloaded before it is shown. */
public class AutoPreloadSettings {
    public enum AutoPreloadMode { AlwaysAutoPreload, WifiOnlyAutoPreload }

    public boolean autoPreload;
    public AutoPreloadMode autoPreloadMode = AutoPreloadMode.WifiOnlyAutoPreload;
}
