/*
 * Turns touch events into four-way swipe callbacks. Callers pass each MotionEvent to onTouchEvent,
 * which feeds an internal GestureDetector that calls back onFling. onFling picks a direction and
 * reports it to the SimpleGestureListener as one of the SWIPE constants.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvetro.utils.common.managers.ResourcesManager;

public final class SwipeToGestureListener extends GestureDetector.SimpleOnGestureListener {
  private GestureDetector detector;
  private int swipeMinDistance;
  private int swipeMaxDistance;
  private int swipeMinVelocity;

  private SimpleGestureListener listener;

  public static final int SWIPE_UP = 1;
  public static final int SWIPE_DOWN = 2;
  public static final int SWIPE_LEFT = 3;
  public static final int SWIPE_RIGHT = 4;

  public interface SimpleGestureListener {
    public void onSwipe(int direction);
  }

  public SwipeToGestureListener(Context ctx, SimpleGestureListener listener) {
    this.detector = new GestureDetector(ctx, this);
    this.listener = listener;
    // The minimum travel is 100 dp converted to pixels, so the required swipe has the same
    // physical length at any screen density.
    this.swipeMinDistance = ResourcesManager.getInstance(ctx).dpiToPixels(100f);
    this.swipeMaxDistance = Integer.MAX_VALUE;
    // Compared against fling velocity, which GestureDetector reports in pixels per second.
    this.swipeMinVelocity = 100;
  }

  public void onTouchEvent(MotionEvent event) {
    boolean result = detector.onTouchEvent(event);
    if (result) {
      // When the detector consumed the event, it becomes a cancel, so handlers that receive the
      // same event afterwards treat the gesture as aborted.
      event.setAction(MotionEvent.ACTION_CANCEL);
    }
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float xDistance = Math.abs(e1.getX() - e2.getX());
    float yDistance = Math.abs(e1.getY() - e2.getY());

    if (xDistance > this.swipeMaxDistance || yDistance > this.swipeMaxDistance) {
      return false;
    }

    velocityX = Math.abs(velocityX);
    velocityY = Math.abs(velocityY);
    boolean result = false;

    // The horizontal test comes first, so a diagonal fling that meets both thresholds reports only
    // left or right.
    if (velocityX > this.swipeMinVelocity && xDistance > this.swipeMinDistance) {
      if (e1.getX() > e2.getX()) { // right to left
        listener.onSwipe(SWIPE_LEFT);
      } else {
        listener.onSwipe(SWIPE_RIGHT);
      }

      result = true;
    } else if (velocityY > this.swipeMinVelocity && yDistance > this.swipeMinDistance) {
      // Screen y grows downward, so a start below the end is an upward swipe.
      if (e1.getY() > e2.getY()) {
        listener.onSwipe(SWIPE_UP);
      } else {
        listener.onSwipe(SWIPE_DOWN);
      }

      result = true;
    }

    return result;
  }
}
