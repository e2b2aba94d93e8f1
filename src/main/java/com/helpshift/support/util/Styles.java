/*
 * Resolves colour attributes from a context's theme and applies them as SRC_IN colour filters.
 * Every path goes through getColor and tintDrawable; the other methods pick the attribute (accent,
 * admin chat bubble, secondary text) or load the drawable first. Plain dp-to-pixel and tablet
 * checks sit alongside.
 */
package com.helpshift.support.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.helpshift.R;

/** Colours from the theme's attributes, applied to the chat's drawables. */
public final class Styles {
    public static int getColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // A theme without the attribute yields gray. recycle returns the TypedArray to its pool,
        // so it must come after the read.
        int color = a.getColor(0, Color.GRAY);
        a.recycle();
        return color;
    }

    public static void tintDrawable(Context context, Drawable drawable, int attr) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so other uses of the same resource keep
            // their colour. SRC_IN keeps the drawable's alpha shape and fills it with the colour.
            // A null drawable is skipped.
            drawable.mutate().setColorFilter(getColor(context, attr), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setColorFilter(Context context, Drawable drawable, int attr) {
        tintDrawable(context, drawable, attr);
    }

    public static void setAccentColor(Context context, Drawable drawable) {
        tintDrawable(context, drawable, R.attr.colorAccent);
    }

    public static void applyAccentTint(Context context, Drawable drawable) {
        tintDrawable(context, drawable, R.attr.colorAccent);
    }

    /**
     * applyBackgroundTint and setAdminChatBubbleColor both tint with
     * hs__chatBubbleAdminBackgroundColor, just as setAccentColor and applyAccentTint both use
     * colorAccent.
     */
    public static void applyBackgroundTint(Context context, Drawable drawable) {
        tintDrawable(context, drawable, R.attr.hs__chatBubbleAdminBackgroundColor);
    }

    public static void setAdminChatBubbleColor(Context context, Drawable drawable) {
        tintDrawable(context, drawable, R.attr.hs__chatBubbleAdminBackgroundColor);
    }

    public static void setBackgroundDrawable(Context context, View view, int drawableId, int attr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        tintDrawable(context, drawable, attr);
        view.setBackground(drawable);
    }

    public static void setTintedImage(Context context, ImageView view, int drawableId, int attr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        tintDrawable(context, drawable, attr);
        view.setImageDrawable(drawable);
    }

    public static void setImageAlpha(ImageButton button, int alpha) {
        button.setImageAlpha(alpha);
    }

    /** The accent colour while enabled, the secondary text colour otherwise. */
    public static void tintIcon(Context context, Drawable drawable, boolean enabled) {
        tintDrawable(context, drawable, enabled ? R.attr.colorAccent : android.R.attr.textColorSecondary);
    }

    public static float dpToPx(Context context, float dp) {
        // With density 2.0, 16 dp gives 32 px; the result isn't rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isTablet(Context context) {
        // LARGE and XLARGE both count as tablet, since XLARGE has the higher value.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
