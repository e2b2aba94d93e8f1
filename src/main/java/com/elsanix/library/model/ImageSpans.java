/*
 * Gives an ImageSpan array its own named ArrayWrapper type.
 */
package com.elsanix.library.model;

import android.text.style.ImageSpan;

import com.velvetro.aspects.classes.ArrayWrapper;

public final class ImageSpans extends ArrayWrapper<ImageSpan> {

    public ImageSpans(ImageSpan[] imageSpans) {
        super(imageSpans);
    }
}
