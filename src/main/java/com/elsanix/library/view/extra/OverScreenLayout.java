/*
 * RelativeLayoutEx that, while over-screen mode is allowed, measures itself at an exact height
 * equal to its laid-out height plus shiftHeight instead of the parent's spec. That taller spec is
 * computed on the first request after the view has a height, then reused.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OverScreenLayout extends RelativeLayoutEx {

    /**
     * Extra height in pixels added to the laid-out height; 100 unless a subclass changes it.
     */
    protected int shiftHeight = 100;
    private int totalHeightMeasureSpec;
    private boolean overScreenModeAllowed = false;

    public OverScreenLayout(Context context) {
        super(context);
    }

    public OverScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScreenLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected boolean isOverScreenModeAllowed() {
        return overScreenModeAllowed;
    }

    public void setOverScreenModeAllowed(boolean overScreenModeAllowed) {
        this.overScreenModeAllowed = overScreenModeAllowed;
        // requestLayout makes the mode change take effect in the next measure pass.
        requestLayout();
    }

    protected int getShiftHeight() {
        return shiftHeight;
    }

    protected int getTotalHeightMeasureSpec() {
        // Once set, the spec is kept, so later size or shiftHeight changes are not applied; for
        // example, height 800 and shift 100 give EXACTLY 900.
        if(totalHeightMeasureSpec <= 0 && getHeight() > 0) {
            totalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getHeight() + getShiftHeight(), View.MeasureSpec.EXACTLY);
        }
        return totalHeightMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int totalMeasureSpec = getTotalHeightMeasureSpec();
        // Before the first layout the cached spec is 0, so the parent's spec is used even when the
        // mode is allowed.
        if(totalMeasureSpec > 0 && isOverScreenModeAllowed()) {
            super.onMeasure(widthMeasureSpec, totalMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
