/*
 * Each frame sets the layout height to the start height times the remaining fraction and requests
 * layout.
 */
package com.helpshift.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Shrinks a view's height to nothing. */
public class CollapseAnimation extends Animation {
    private final View view;
    private final int startHeight;

    public CollapseAnimation(View view) {
        this.view = view;
        // Read once here, so the view must already be laid out; 200 px at time 0.25 gives 150.
        this.startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight * (1 - interpolatedTime));
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
