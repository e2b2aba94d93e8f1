/*
 * RelativeLayout that exposes its horizontal translation as a fraction of its width, so property
 * animators can slide it with xFraction. When it is removed from its window it posts a local
 * broadcast, unless that event has been switched off through the OnAnimationEndSender methods.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.velvetro.utils.common.managers.BroadcastManager;

public class RelativeLayoutEx extends RelativeLayout implements OnAnimationEndSender {

   private boolean fireAnimationEndEvent = true;
   private static final String TAG = RelativeLayoutEx.class.getSimpleName();

    public RelativeLayoutEx(Context context) {
        super(context);
    }
    public RelativeLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getXFraction() {
        final int width = getWidth();
        // A zero width, as before layout, yields 0 instead of dividing by zero; a translation of
        // 150 on a width of 300 gives 0.5.
        return width == 0 ? 0 : getTranslationX() / width;
    }

    public void setXFraction(float xFraction) {
        final int width = getWidth();
        // With width 0 the view stays at 0 rather than at the requested offset.
        setTranslationX((width > 0) ? (xFraction * width) : 0);
    }


    @Override
    protected void onDetachedFromWindow() {
      // The flag starts true, so detaching broadcasts the fixed action string until
      // turnOffAnimEndEvent is called.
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
