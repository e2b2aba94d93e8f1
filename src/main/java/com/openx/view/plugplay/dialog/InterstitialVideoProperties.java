package com.openx.view.plugplay.dialog;

import com.openx.view.plugplay.models.AutoPreloadSettings;

/**
 * This class allows an app to set preload settings at runtime.
 * By default, preload mode is set WIFI only
 */
public class InterstitialVideoProperties {
    // Preload flag
    public boolean preloadEnabled = true;

    // Preload mode
    public AutoPreloadSettings.AutoPreloadMode preloadType = AutoPreloadSettings.AutoPreloadMode.WifiOnlyAutoPreload;
}
