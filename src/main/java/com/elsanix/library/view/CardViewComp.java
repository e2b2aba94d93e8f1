/*
 * A CardView with empty onInit and onInitViews hooks for subclasses to fill, plus a no-argument
 * setCardBackgroundColor that picks transparent when Compatibility.atLeastLollipop21() is true and
 * white otherwise.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.velvetro.utils.common.device.Compatibility;

public class CardViewComp extends CardView {

    public CardViewComp(Context context) {
        super(context);
    }

    public CardViewComp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewComp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {
    }

    protected void onInitViews() {
    }

    /**
     * Overloads CardView's int version rather than overriding it, so callers must invoke it
     * themselves.
     */
    protected void setCardBackgroundColor() {
        if (Compatibility.atLeastLollipop21()) {
            setCardBackgroundColor(Color.TRANSPARENT);
        } else {
            setCardBackgroundColor(Color.WHITE);
        }
    }
}
