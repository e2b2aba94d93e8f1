/*
 * An ImageView with two empty hooks for subclasses. setImageBitmap calls onLoaded after any
 * non-null bitmap is set. onCanceled is not called from this class and is left for outside
 * callers.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that the image loader fills; it reports a finished load through onLoaded and a
 * dropped one through onCanceled.
 */
public class ImageViewEx extends ImageView {

    public ImageViewEx(Context context) {
        super(context);
    }

    public ImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            onLoaded();
        }
    }

    public void onLoaded() {
    }

    public void onCanceled(Object reason) {
    }
}
