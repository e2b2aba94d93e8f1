/*
 * A view that holds a typeface field marked with ACustomFont for the light font resource, and
 * exposes it to callers through getFontTypeface.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ACustomFont;

/**
 * Carrier of the app's light font, read through getFontTypeface.
 */
public class FontView extends View {

    // Resolved by the fonts aspect on read
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    private Typeface fontTypeface;

    public FontView(Context context) {
        super(context);
    }

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Typeface getFontTypeface() {
        return fontTypeface;
    }
}
