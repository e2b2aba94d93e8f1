/*
 * Toolbar that keeps a snapshot of its hit rectangle, taken at the first layout with a non-zero
 * size. getHitRectSnapshot copies that snapshot into the caller's Rect. onInitViews creates a
 * motion-event receiver bound to this toolbar.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.elsanix.library.interfaces.ExView;
import com.elsanix.library.receivers.VerticalViewPagerMotionEventReceiver;

public class ToolbarEx extends Toolbar
        implements ExView {

    /**
     * Starts empty, which marks that no snapshot has been taken yet.
     */
    private Rect snapshotRect = new Rect();

    public ToolbarEx(Context context) {
        super(context);
    }

    public ToolbarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A rectangle is captured only while the snapshot has zero width or height, so later
        // layouts, such as a moved toolbar, keep the first non-empty rectangle.
        if (snapshotRect.width() == 0 || snapshotRect.height() == 0) {
            getHitRect(snapshotRect);
        }
    }

    private VerticalViewPagerMotionEventReceiver motionEventReceiver;

    protected void onInitViews() {
        motionEventReceiver = new VerticalViewPagerMotionEventReceiver(this);
    }

    @Override
    public void getHitRectSnapshot(Rect rect) {
        // Copies into the caller's Rect so the stored snapshot cannot be changed from outside; it
        // is empty before the first sized layout.
        rect.set(snapshotRect);
    }
}
