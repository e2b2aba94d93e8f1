/*
 * Checks the running Android API level and picks between old and new framework calls based on it.
 * Each atLeast helper tests for a minimum level, while isJellyBean18 tests for exactly one level.
 * The view and activity helpers use these checks so that calls added in later levels are only made
 * on devices that have them.
 */
package com.velvetro.utils.common.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class Compatibility {

    private static boolean isVersion(final int version) {
        return Build.VERSION.SDK_INT == version;
    }

    private static boolean atLeast(final int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * True on API 18 alone, not on later levels.
     */
    public static boolean isJellyBean18() {
        return isVersion(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public static boolean atLeastJellyBean16() {
        return atLeast(Build.VERSION_CODES.JELLY_BEAN);
    }

    public static boolean atLeastJellyBean17() {
        return atLeast(Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    public static boolean atLeastKitKat19() {
        return atLeast(Build.VERSION_CODES.KITKAT);
    }

    public static boolean atLeastLollipop21() {
        return atLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean atLeastM23() {
        return atLeast(Build.VERSION_CODES.M);
    }

    public static boolean atLeastN24() {
        return atLeast(Build.VERSION_CODES.N);
    }

    public static boolean atLeastOreoN26() {
        return atLeast(Build.VERSION_CODES.O);
    }

    @SuppressWarnings("deprecation")
    public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener l) {
        // The method name changed at API 16, so older devices need the deprecated
        // removeGlobalOnLayoutListener.
        if (Compatibility.atLeastJellyBean16()) {
            ViewTreeObserver vto = v.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(l);
        } else {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(l);
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void setBackgroundForView(View v, Drawable drawable) {
        // API 15 uses the deprecated setBackgroundDrawable and 16 and up use setBackground; below
        // 15 neither branch runs, so the background is left as it was.
        if (Build.VERSION.SDK_INT == 15) {
            //noinspection deprecation
            v.setBackgroundDrawable(drawable);
        } else if (Build.VERSION.SDK_INT > 15) {
            v.setBackground(drawable);
        }
    }

    /**
     * Check if activity is alive and not finishing or destroyed
     * @param activity - target activity
     * @return true if alive
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so on older devices only the null and isFinishing
        // checks decide.
        if (Compatibility.atLeastJellyBean17() && activity.isDestroyed()) {
            return false;
        }
        return true;
    }
}
