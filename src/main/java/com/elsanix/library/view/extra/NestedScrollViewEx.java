/*
 * NestedScrollView that does not intercept an ACTION_DOWN landing on its child, while still
 * preparing the scroll state for the gesture. That state lives in private fields and methods of
 * NestedScrollView, so the helpers reach them by reflection using their names. A missing name or
 * access failure is swallowed and leaves that step undone. Other actions, and downs outside the
 * child, go to the superclass.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NestedScrollViewEx extends NestedScrollView {

    private static final String TAG = NestedScrollViewEx.class.getSimpleName();

    public NestedScrollViewEx(Context context) {
        super(context);
    }

    public NestedScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On a down event inside the child, reset the parent's drag state through
        // reflection and let the child receive the touch instead of intercepting it.
        final int action = ev.getAction();
        if (((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN)) {
            final float y = ev.getY();
            final int yDiff = (int) y;
            final float x = ev.getX();
            final int xDiff = (int) x;

            if (inChild(xDiff, yDiff)) {
                // The last Y and the first pointer id are stored so that later motion is measured
                // from this down event.
                setLastMotionY(yDiff);
                // Remember where the motion event started
                setActivePointerId(ev.getPointerId(0));

                initOrResetVelocityTracker();
                addVelocityTrackerMovement(ev);

                // Advances the private OverScroller once; its boolean result is not used.
                computeScrollOffset();
                setIsBeingDragged(false);
                // A vertical touch-type nested scroll is started before returning false, so
                // nested-scroll parents learn of the gesture even though this view does not
                // intercept it.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                return false;
            } else {
                // Outside the child, dragging is cleared and the tracker released, and the
                // superclass still makes the interception decision.
                setIsBeingDragged(false);
                recycleVelocityTracker();
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void computeScrollOffset() {
        try {
            final Field fmScroller = getPrivateField("mScroller");
            if (fmScroller != null){
                final OverScroller scroller = (OverScroller) fmScroller.get(this);
                scroller.computeScrollOffset();
            }
        } catch (IllegalAccessException ignored) {}
    }

    private void addVelocityTrackerMovement(MotionEvent ev) {
        try {
            final Field fmVelocityTracker = getPrivateField("mVelocityTracker");
            if(fmVelocityTracker != null) {
                final VelocityTracker tracker = (VelocityTracker) fmVelocityTracker.get(this);
                // A tracker that was never created is null, and the movement is then dropped.
                if(tracker != null) tracker.addMovement(ev);
            }
        } catch (IllegalAccessException ignored) {}
    }

    private void setActivePointerId(int pointerId) {
        try {
            final Field mActivePointerId = getPrivateField("mActivePointerId");
            if (mActivePointerId != null) mActivePointerId.setInt(this, pointerId);
        } catch (IllegalAccessException ignored) {}
    }

    private void setLastMotionY(int lastMotionY) {
        try {
            final Field mLastMotionY = getPrivateField("mLastMotionY");
            if (mLastMotionY != null) mLastMotionY.setInt(this, lastMotionY);
        } catch (IllegalAccessException ignored) {}
    }
    private void setIsBeingDragged(boolean isBeingDragged) {
        try {
            final Field mIsBeingDragged = getPrivateField("mIsBeingDragged");
            if (mIsBeingDragged != null) mIsBeingDragged.setBoolean(this, isBeingDragged);
        } catch (IllegalAccessException ignored) {}
    }

    /**
     * Hit-tests against the first child with its top and bottom shifted up by scrollY; right and
     * bottom edges are exclusive. For example, a child spanning 0 to 2000 at scrollY 500 covers y
     * from -500 up to 1499. With no child the result is false.
     */
    private boolean inChild(int x, int y) {
        if (getChildCount() > 0) {
            final int scrollY = getScrollY();
            final View child = getChildAt(0);
            return !(y < child.getTop() - scrollY || y >= child.getBottom() - scrollY || x < child.getLeft() || x >= child.getRight());

        }
        return false;
    }

    private void initOrResetVelocityTracker() {
        callPrivateMethod("initOrResetVelocityTracker");
    }

    private void recycleVelocityTracker() {
        callPrivateMethod("recycleVelocityTracker");
    }

    /**
     * The lookup is on NestedScrollView.class because getDeclaredField on a subclass does not see
     * superclass private fields; it returns null when the name is absent, and nothing is cached
     * between calls.
     */
    private Field getPrivateField(@NonNull String fieldName) {
        Field field = null;
        try {
            field = NestedScrollView.class.getDeclaredField(fieldName);
            if (field != null && !field.isAccessible()) field.setAccessible(true);
        } catch (NoSuchFieldException ignored) {}
        return field;
    }

    /**
     * Invokes a no-argument private method of NestedScrollView on this view; lookup and access
     * failures, and any exception thrown inside the method, are ignored.
     */
    private void callPrivateMethod(@NonNull String methodName) {
        try {
            Method method = NestedScrollView.class.getDeclaredMethod(methodName);
            if (method != null) {
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(this);
            }
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {}
    }
}
