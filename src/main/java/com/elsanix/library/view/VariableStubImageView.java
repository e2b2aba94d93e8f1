/*
 * Shows a placeholder image whenever any of the four image setters gets null. Which placeholder is
 * used is read from layout attributes at construction. Real images use FIT_CENTER and the
 * placeholder is stretched with FIT_XY, so each setter restores FIT_CENTER first and only the null
 * path switches to FIT_XY.
 */
package com.elsanix.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elsanix.library.R;

public class VariableStubImageView extends android.widget.ImageView {

    /**
     * Picks the stub in assignStub: 0 selects stubSmall and 1 selects stubLarge. Any other value,
     * say 2, passes null and leaves the view empty.
     */
    private int sizeType;
    private Drawable stubLarge, stubSmall;

    /**
     * Reads no attributes, so sizeType stays 0 and stubSmall stays null; a null image then clears
     * the view.
     */
    public VariableStubImageView(Context context) {
        super(context);
    }

    public VariableStubImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributesValues(context, attrs);
    }

    public VariableStubImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributesValues(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VariableStubImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributesValues(context, attrs);
    }

    private void applyAttributesValues(Context context, AttributeSet attrs) {
        // An absent attribute falls back to its default: size type 0, or a null drawable.
        TypedArray styledAttributes  = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VariableStubImageView, 0, 0);

        try {
            // Styleable indices: 0 = size type, 1 = large stub, 2 = small stub
            this.sizeType = styledAttributes.getInt(0, 0);
            this.stubSmall = styledAttributes.getDrawable(2);
            this.stubLarge = styledAttributes.getDrawable(1);

        } finally {
            // The finally block returns the TypedArray even if reading a drawable throws.
            styledAttributes.recycle();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Resetting first stops FIT_XY, left over from an earlier null call, from stretching the
        // real image; the other three setters follow the same order.
        revertScaleType();
        if (!isNull(uri)) {
            super.setImageURI(uri);

        } else {
            assignStub();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        revertScaleType();
        if (!isNull(drawable)) {
            super.setImageDrawable(drawable);

        } else {
            assignStub();
        }
    }

    @Override
    public void setImageIcon(Icon icon) {
        revertScaleType();
        if (!isNull(icon)) {
            super.setImageIcon(icon);

        } else {
            assignStub();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        revertScaleType();
        if (!isNull(bitmap)) {
            super.setImageBitmap(bitmap);

        } else {
            assignStub();
        }
    }

    private void revertScaleType() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void assignStub() {
        // This calls super.setImageDrawable rather than this class's override. The override would
        // reset FIT_CENTER and, with a null stub, call assignStub again without end.
        setScaleType(ScaleType.FIT_XY);
        Drawable drawableToUse = null;
        switch (this.sizeType) {
            case 0: drawableToUse = stubSmall; break;
            case 1: drawableToUse = stubLarge; break;

        }
        super.setImageDrawable(drawableToUse);
    }

    private boolean isNull(Object object) {
        return !(object != null);
    }
}
