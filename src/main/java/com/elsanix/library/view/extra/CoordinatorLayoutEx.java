/*
 * CoordinatorLayout that exposes its horizontal translation as a fraction of its width through an
 * xFraction getter and setter pair. It sends a local broadcast when detached from the window
 * unless that event was switched off through the OnAnimationEndSender methods.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.velvetro.utils.common.managers.BroadcastManager;

public class CoordinatorLayoutEx extends CoordinatorLayout implements OnAnimationEndSender {

    private static final String TAG = CoordinatorLayoutEx.class.getSimpleName();

    /**
     * Starts on, and firing does not reset it, so every detach broadcasts until
     * turnOffAnimEndEvent is called.
     */
    private boolean fireAnimationEndEvent = true;

    public CoordinatorLayoutEx(Context context) {
        super(context);
    }

    public CoordinatorLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    public float getXFraction() {
        final int width = getWidth();
        // A zero width returns 0 instead of dividing; for example, a translation of 540 on width
        // 1080 gives 0.5.
        return width == 0 ? 0 : getTranslationX() / width;
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    public void setXFraction(float xFraction) {
        int width = getWidth();
        // Before layout the width is 0, so the view stays untranslated; for example, a fraction of
        // -1 on width 1080 moves it 1080 pixels left.
        setTranslationX((width > 0) ? xFraction * width : 0);
    }

    @Override
    public void onDetachedFromWindow() {
        // The broadcast is sent before the superclass detach runs.
        if (fireAnimationEndEvent) {
            BroadcastManager.getInstance().localBroadcast("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END");
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void turnOnAnimEndEvent() {
        fireAnimationEndEvent = true;
    }

    @Override
    public void turnOffAnimEndEvent() {
        fireAnimationEndEvent = false;
    }
}
