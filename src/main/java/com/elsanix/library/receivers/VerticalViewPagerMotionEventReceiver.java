/*
 * Forwards a motion event from a parent layout to one child view. When the held view sits under
 * the given parent and the event point falls in its hit rectangle, the view first gets a copy of
 * the event. It then gets a second copy with its action set to 1.
 */
package com.elsanix.library.receivers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ExView;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_motion_event)
public final class VerticalViewPagerMotionEventReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VerticalViewPagerMotionEventReceiver.java", VerticalViewPagerMotionEventReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.VerticalViewPagerMotionEventReceiver", "android.view.View", "view", ""), 0);
    }
    private final View view;

    public VerticalViewPagerMotionEventReceiver(final View view) {
        super();
        this.view = view;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    /**
     * Checks the view's current hit rectangle first. For ExView views it falls back to the
     * rectangle from getHitRectSnapshot, reusing the same Rect.
     */
    private boolean viewHitRectContains(int x, int y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        if (rect.contains(x, y)) {
            return true;
        }
        if (this.view instanceof ExView) {
            ((ExView)view).getHitRectSnapshot(rect);
            return rect.contains(x, y);
        }
        return false;
    }

    public void onMotionEvent(final Object sender, final RelativeLayout parent, final MotionEvent e) {
        // With a null view, every event is a no-op.
        if (view == null) {
            return;
        }
        if (ViewHelper.isViewsParent(view, parent)) {
            if (viewHitRectContains((int)e.getX(), (int)e.getY())) {
                // Copies are dispatched instead of e itself and recycled right after, so the
                // caller's event stays untouched and the pooled copies are returned.
                MotionEvent copy = MotionEvent.obtain(e);
                view.dispatchTouchEvent(copy);
                copy.recycle();
                final MotionEvent up = upEvent(e);
                view.dispatchTouchEvent(up);
                up.recycle();
            }
        }
    }

    private static MotionEvent upEvent(MotionEvent e) {
        MotionEvent e2 = MotionEvent.obtain(e);
        // Only the action changes; the coordinates and times stay those of e.
        e2.setAction(1);
        return e2;
    }
}
