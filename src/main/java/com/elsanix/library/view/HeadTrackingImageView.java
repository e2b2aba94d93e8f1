package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen gallery image view.
 */
public class HeadTrackingImageView extends ImageViewEx {

    public HeadTrackingImageView(Context context) {
        super(context);
    }

    public HeadTrackingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadTrackingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
