/*
 * Check box field whose text size and padding come from two protected fields and are applied once
 * its views are set up.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elsanix.library.view.PostCheckBoxFieldView;

/**
 * Check box field of the material post form: the plain check box field with the material text
 * size and padding.
 */
public class MaterialPostCheckBoxFieldView extends PostCheckBoxFieldView {

    protected float textSize;
    protected int padding;

    public MaterialPostCheckBoxFieldView(Context context) {
        super(context);
    }

    public MaterialPostCheckBoxFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostCheckBoxFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies textSize in raw pixels and the same padding on all four sides, then calls onInit;
     * both fields stay 0 unless something sets them before this runs.
     */
    protected void onViewsInit() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setPadding(padding, padding, padding, padding);
        onInit();
    }
}
