/*
 * Builds a Toast from a string resource without showing it; the caller must call show().
 */
package com.helpshift.views;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
