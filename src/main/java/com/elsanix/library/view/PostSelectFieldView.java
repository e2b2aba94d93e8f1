/*
 * Adds nothing to MaterialPostSelectFieldView: its three constructors pass their arguments
 * straight up, and PostSelectFieldView_ supplies the layout and the view binding.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elsanix.library.view.material.MaterialPostSelectFieldView;

/**
 * Select field of the plain post form; it picks its option from the same dialog as the material
 * one.
 */
public class PostSelectFieldView extends MaterialPostSelectFieldView {

    public PostSelectFieldView(Context context) {
        super(context);
    }

    public PostSelectFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostSelectFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
