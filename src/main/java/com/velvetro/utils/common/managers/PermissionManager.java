/*
 * Answers runtime permission questions, using a weakly held Context for the granted check and the
 * caller's Activity for the rationale check.
 */
package com.velvetro.utils.common.managers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.velvetro.utils.common.device.Compatibility;

import java.lang.ref.WeakReference;

public class PermissionManager {

    private static PermissionManager instance;

    public static PermissionManager getInstance() {
        return instance;
    }

    public static PermissionManager getInstance(Context context) {
        if(instance == null) {
            instance = new PermissionManager(context);
        }
        return instance;
    }

    private final WeakReference<Context> contextRef;

    private PermissionManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    /**
     * The annotation only suppresses the lint API-level check, and the Activity method exists from
     * API 23. It is called only when Compatibility.isActivityAlive returns true; otherwise the
     * result is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return Compatibility.isActivityAlive(activity) && activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns false when the Context has been collected, so a lost Context reads the same as a
     * denied permission.
     */
    public boolean isPermissionGranted(String permission) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
