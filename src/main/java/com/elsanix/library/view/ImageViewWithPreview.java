package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Thumbnail of a photo chosen for upload.
 */
public class ImageViewWithPreview extends ImageViewEx {

    public ImageViewWithPreview(Context context) {
        super(context);
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
