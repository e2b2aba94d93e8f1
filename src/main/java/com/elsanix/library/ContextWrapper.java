package com.elsanix.library;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Wrap context for support font multiplier
 */
public final class ContextWrapper {

    public static Context wrap(Context context) {
        // A copy is changed so the shared resources configuration keeps its original font scale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Read from the context itself: ResourcesManager keeps the first context it is given, and this
        // one is replaced by the wrapped context right below.
        TypedValue fontMultiplier = new TypedValue();
        context.getResources().getValue(R.dimen.font_multiplier, fontMultiplier, true);
        config.fontScale = fontMultiplier.getFloat();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This changes the shared display metrics in place so scaled-size conversion matches the
        // new font scale, e.g. density 2.0 with multiplier 1.2 gives 2.4.
        metrics.scaledDensity = config.fontScale * metrics.density;

        try {
            // On failure the original unwrapped context is returned.
            context = context.createConfigurationContext(config);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        return context;
    }

    private static final String TAG = ContextWrapper.class.getSimpleName();
}
