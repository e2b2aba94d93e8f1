/*
 * A ViewPager that pages vertically: each touch reaching onTouchEvent has its X and Y swapped and
 * rescaled, so the base horizontal paging logic reads vertical drags, while
 * VerticalPageTransformer moves each page along Y instead of X. A GestureDetector driven by
 * GestureListener sees each event first; when it reports a horizontal scroll or fling, the base
 * pager gets a cancel instead and the event goes unconsumed. onInterceptTouchEvent claims touches
 * that start in a top or bottom strip, and the bottom strip grows by the ad height set by
 * showAdsRunnable. onInit must run before any touch arrives, since it creates the detector and
 * installs the transformer.
 */
package com.elsanix.library.view.extra.material;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import java.lang.ref.WeakReference;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.MoPubRulesChecker;
import com.elsanix.library.manager.extra.InAppStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;

public class VerticalViewPager extends ViewPager {

    private static final String TAG = VerticalViewPager.class.getSimpleName();

    //Fake events wrapper:
    private static final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        // Reads of this field are served by FieldAccessorAspect
        @AFieldAccessor(vvalue = R.string.field_front_activity)
        private static Object frontActivity;
        /**
         * Describes the read of frontActivity; Factory.makeJP wraps it into the join point handed
         * to the advice at each read.
         */
        private static JoinPoint.StaticPart ajc$tjp_frontActivity_get = new Factory("VerticalViewPager.java", GestureListener.class).makeSJP("field-get",
                new Factory("VerticalViewPager.java", GestureListener.class).makeFieldSig("a", "frontActivity", "com.elsanix.library.view.extra.material.VerticalViewPager$GestureListener", "java.lang.Object"), 32);

        final VerticalViewPager pager;

        /**
         * The field accessor advice inlined at the reads of frontActivity: the shared value of its id, weak
         * cache first, then the persistent storage, then the strong cache, else the default.
         */
        private static Object frontActivity_aroundBody1$advice(FieldAccessorAspect aspect, JoinPoint joinPoint) {
            // A missing annotation gives id -1, which skips every cache and hands null to
            // assignDefValue.
            AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
            int vvalue = accessor != null ? accessor.vvalue() : -1;
            if (vvalue > 0) {
                WeakReference reference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(vvalue);
                // A weak entry for the id wins even when its referent was cleared; then null
                // reaches assignDefValue and the later caches are not consulted.
                if (reference != null) {
                    return aspect.assignDefValue(vvalue, reference.get());
                }
                // Only fields marked persistent consult FieldsStatesStorage; a miss there falls
                // back to the strong cache.
                Object cached = accessor.persistent() ? FieldsStatesStorage.getInstance().get(vvalue) : null;
                if (cached == null) {
                    cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(vvalue);
                }
                return aspect.assignDefValue(vvalue, cached);
            }
            return aspect.assignDefValue(vvalue, null);
        }

        public GestureListener(VerticalViewPager pager) {
            this.pager = pager;
        }

        /**
         * Scroll and fling both land here; a null start or end event yields false, so the detector
         * does not claim the event.
         */
        private boolean motionEvent(MotionEvent e1, MotionEvent e2) {
            if (e1 == null || e2 == null) {
                return false;
            }
            final float x1 = e1.getX();
            final float y1 = e1.getY();
            final float x2 = e2.getX();
            final float y2 = e2.getY();
            Direction direction = getDirection(x1, y1, x2, y2);
            return onSwipe(direction, x1, y1);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return motionEvent(e1, e2);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return motionEvent(e1, e2);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The field is read twice, and each read goes through the advice again.
            if (frontActivity_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_frontActivity_get, null, null)) instanceof BaseActivity) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_ACTION", Constants.ACTION_MOTION_EVENT);
                bundle.putParcelable("EXTRA_DATA", event);
                ((BaseActivity) frontActivity_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_frontActivity_get, null, null))).notifyCurrentFragment(bundle);
            }
            // The tap is reported as handled whether or not an activity received it.
            return true;
        }

        // Given the angle, gets the direction
        public Direction getDirection(float x1, float y1, float x2, float y2) {
            double angle = getAngle(x1, y1, x2, y2);
            return Direction.get(angle);
        }

        // Finds the angle between two points in the plane (x1,y1) and (x2,y2)
        // The angle is measured with 0/360 being the X-axis to the right, angles
        // increase counter clockwise.
        public double getAngle(float x1, float y1, float x2, float y2) {
            // Screen Y grows downward, so y1 - y2 makes an upward drag positive; adding PI and
            // then 180 degrees is one full turn, so the result is atan2 in degrees moved into [0,
            // 360). A drag from (0,0) to (10,-10) gives atan2(10,10) = 45 degrees, which
            // Direction.get maps to UP.
            double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
            return (rad * 180 / Math.PI + 180) % 360;
        }

        /**
         * A true result makes onTouchEvent cancel the base pager's drag, so sideways motion never
         * pages.
         */
        public boolean onSwipe(Direction direction, float x, float y) {
            // Horizontal swipes are consumed, so the pager ignores them:
            return direction == Direction.LEFT || direction == Direction.RIGHT;
        }


        public enum Direction {
            UP,
            DOWN,
            LEFT,
            RIGHT;

            /**
             * Get a direction from an angle.
             *
             * @param angle angle in degrees, 0-360.
             * @return Direction
             */
            public static Direction get(double angle) {
                // Ranges are half-open: 45 gives UP, 135 falls through to LEFT, 225 gives DOWN,
                // and 315 gives RIGHT because that test runs before the DOWN test.
                if (inRange(angle, 45, 135)) {
                    return UP;
                } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                    return RIGHT;
                } else if (inRange(angle, 225, 315)) {
                    return DOWN;
                } else {
                    return LEFT;
                }
            }

            private static boolean inRange(double angle, float init, float end) {
                return (angle >= init) && (angle < end);
            }
        }
    }

    // When true, touch events are ignored
    private boolean lock;

    /**
     * Its check receives both ad runnables, which set or clear extraBottomTouchAreaHeight.
     */
    private final MoPubRulesChecker moPubRulesChecker = new MoPubRulesChecker();

    private GestureDetector gestureDetector;

    /**
     * Extra height of the bottom intercept strip; 0 unless showAdsRunnable set it.
     */
    private int extraBottomTouchAreaHeight;

    public VerticalViewPager(final Context context) {
        super(context);
    }

    public VerticalViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onInit() {
        // Pages are drawn in reverse order while the transformer moves them along Y.
        setPageTransformer(true, new VerticalPageTransformer());
        // OVER_SCROLL_NEVER so there is no glow effect when scrolling past the first/last page
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        moPubRulesChecker.check(showAdsRunnable, hideAdsRunnable);
        // Created only here, so onTouchEvent depends on onInit having run.
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    private MotionEvent swapTouchEvent(final MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();

        // Each axis is scaled by the view's aspect ratio: on a 1080x1920 view, a touch at (0, 960)
        // becomes (540, 0), so a drag down the screen reads as a drag across it.
        final float swappedX = (event.getY() / height) * width;
        final float swappedY = (event.getX() / width) * height;

        // The incoming event is changed in place rather than copied, so the caller's event carries
        // the swapped location afterwards.
        event.setLocation(swappedX, swappedY);
        return event;
    }

    public void lock() {
        lock = true;
    }

    public void unlock() {
        lock = false;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Only ACTION_DOWN is examined; every other action returns false here.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int adToolbarHeight = (int) ResourcesManager.getInstance().getDimension(R.dimen.ad_toolbar_height);
                ScreenSizeManager.Size size = ScreenSizeManager.getInstance().screenSize();
                int screenWidth = 0;
                int screenHeight = 0;
                // With no screen size both rectangles have zero width, contain no point, and
                // nothing is intercepted.
                if (null != size) {
                    screenWidth = size.getWidth();
                    screenHeight = size.getHeight();
                }
                Rect topAreaRect = new Rect(0, 0, screenWidth, adToolbarHeight);
                // For a 1920-pixel screen, a 56-pixel toolbar and a 50-pixel ad, the bottom strip
                // starts at Y = 1814.
                Rect bottomAreaRect = new Rect(0, screenHeight - adToolbarHeight - extraBottomTouchAreaHeight, screenWidth, screenHeight);

                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (topAreaRect.contains(x, y) || bottomAreaRect.contains(x, y)) {
                    return true;
                } else {
                    return false;
                }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // While locked every event is refused and the gesture detector is not fed.
        if (!lock) {
            if (gestureDetector.onTouchEvent(event)) {
                // A copy marked ACTION_CANCEL makes the base pager drop its drag; the original
                // event is never forwarded.
                final MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancelEvent);
                return false;
            }
            // Events the detector did not claim reach the base pager with swapped axes.
            return super.onTouchEvent(swapTouchEvent(event));
        } else {
            return false;
        }
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(final View view, final float position) {
            // Pages more than one page away from the current one are hidden.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {
                view.setAlpha(1);
                // Cancels the base pager's sideways offset for this page, so it stays in column.
                view.setTranslationX(view.getWidth() * -position);
                final float yPosition = position * view.getHeight();
                // Stacks pages vertically: at position 0.5 on a 1920-pixel page, the page sits 960
                // pixels down.
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }

    private final Runnable showAdsRunnable = new Runnable() {
        @Override
        public void run() {
            // The bottom strip is widened only for the free version without a purchase.
            if (BuildConfig.VERSION == VersionType.FREE
                    && InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
                int adHeight = (int) ResourcesManager.getInstance().getDimension(R.dimen.mopub_height);
                extraBottomTouchAreaHeight = adHeight;
            } else {
                extraBottomTouchAreaHeight = 0;
            }
        }
    };
    private final Runnable hideAdsRunnable = new Runnable() {
        @Override
        public void run() {
            // Hiding ads shrinks the bottom strip back to the toolbar height.
            extraBottomTouchAreaHeight = 0;
        }
    };

}
