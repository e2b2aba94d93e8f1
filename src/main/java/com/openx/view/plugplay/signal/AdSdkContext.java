/*
 * Lazily creates one shared instance. The first call to initialize stores the display density in
 * AdUtils, builds the DeviceState and signals AdConstants; later calls do nothing. Until then
 * getPlayerState returns null. DeviceState reads the context on every call, so its values follow
 * rotation and installed apps without a new initialize.
 */
package com.openx.view.plugplay.signal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.signal.api.PlayerState;
import com.openx.view.plugplay.signal.listener.ResultListener;

/**
 * Starts the SDK once per process and holds the device state. The state is read under the
 * PlayerState names: getWidth is the orientation, getHeight/getDuration the screen width/height
 * in px, isReady whether sms/tel can be handled, isPlaying whether pictures can be stored.
 */
public class AdSdkContext {
    private static AdSdkContext instance;
    private PlayerState playerState;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AdSdkContext getInstance() {
        if (instance == null) {
            instance = new AdSdkContext();
        }
        return instance;
    }

    public void initialize(final Context context) {
        // A non-null state marks the SDK as started, so later calls are no-ops even when they pass
        // a different context.
        if (playerState != null) {
            return;
        }
        // Density is stored before the DeviceState is built and before AdConstants is told, so
        // both steps run with the display value already in AdUtils.
        AdUtils.density = context.getResources().getDisplayMetrics().density;
        playerState = new DeviceState(context);
        AdConstants.onSdkInitialized();
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    private static class DeviceState implements PlayerState {
        private final Context context;
        private String source;

        DeviceState(Context context) {
            this.context = context;
        }

        private DisplayMetrics metrics() {
            return context.getResources().getDisplayMetrics();
        }

        public int getWidth() { return context.getResources().getConfiguration().orientation; }
        public int getHeight() { return metrics().widthPixels; }
        public int getDuration() { return metrics().heightPixels; }
        public boolean isReady() {
            // Builds a dial intent for a tel URI and asks the package manager for a handler; null
            // means no installed app can dial.
            return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1")).resolveActivity(context.getPackageManager()) != null;
        }
        public boolean isPlaying() {
            // The check covers this process or its IPC caller and runs on every call, so a
            // permission granted later is seen.
            return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
        public boolean canHandle(String sourceType) { return false; }
        public String getUrl() { return null; }
        public void load(String url) { }
        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
        public String getError() { return null; }
        public void setListener(ResultListener listener) { }
        public String getMimeType() { return null; }
    }
}
