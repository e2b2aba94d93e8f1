/*
 * Loads a file through ImageLoader with the screen width in pixels as the requested size. A 4000
 * px photo on a 1080 px screen is decoded at half size.
 */
package com.helpshift.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.helpshift.support.util.ImageLoader;

/** An image of a chat attachment, loaded from its file. */
public class HSRoundedImageView extends ImageView {
    public HSRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null path clears the image. */
    public void loadImage(String path) {
        setImageBitmap(ImageLoader.loadBitmap(path, getResources().getDisplayMetrics().widthPixels));
    }
}
