/*
 * An AppCompatButton that records its hit rectangle from the first layout with a non-empty size
 * and hands out copies of it through getHitRectSnapshot. onInitViews, called by the subclass once
 * inflation finishes, creates a VerticalViewPagerMotionEventReceiver bound to this button.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.elsanix.library.interfaces.ExView;
import com.elsanix.library.receivers.VerticalViewPagerMotionEventReceiver;

public class ButtonEx extends AppCompatButton implements ExView {

    private VerticalViewPagerMotionEventReceiver motionEventReceiver;

    /**
     * Empty until a layout gives it size, then frozen: a first layout giving (0,0)-(200,80) is
     * kept even if the button later moves.
     */
    private Rect snapshotRect = new Rect();

    public ButtonEx(Context context) {
        super(context);
    }

    public ButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(snapshotRect.width() == 0 || snapshotRect.height() == 0) {
            getHitRect(snapshotRect);
        }
    }

    protected void onInitViews() {
        motionEventReceiver = new VerticalViewPagerMotionEventReceiver(this);
    }

    @Override
    public void getHitRectSnapshot(Rect outRect) {
        outRect.set(snapshotRect);
    }
}
