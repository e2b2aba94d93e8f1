/*
 * Builds property animations for groups of views, each returned as a MergeableAnimator that holds
 * one ObjectAnimator per animated property per view and plays nothing until its start() is called.
 * Every builder skips a null array and null entries, and first calls resetViewsState on each view
 * so leftover alpha, scale, rotation or a hidden state from an earlier run does not carry into the
 * new one. Results of several builders can be combined with MergeableAnimator.merge and run as one
 * set sharing a single duration.
 */
package com.velvetro.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public final class Animations {

    private static final String TAG = Animations.class.getSimpleName();

    private Animations() {
    }

    /**
     * Returns each view to its resting look: visible, alpha 1, scale 1 on both axes and rotation
     * 0, with any legacy view animation cleared. X, Y and translation are left as they are. A null
     * array or null entries are ignored.
     */
    public static void resetViewsState(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.clearAnimation();
                view.setAlpha(1.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setRotation(0);
            }
        }
    }

    /**
     * Moves each view from where it stands now by the given offsets: fromDX and fromDY are added
     * to the current X and Y, so a view at X 100 with fromDX 50 ends at X 150. The interpolator,
     * when not null, is set on both axis animators of every view.
     */
    public static MergeableAnimator translateViews(float fromDX, float fromDY, long duration, Interpolator interpolator, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);

        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    // Start values are read after the reset, from the view's current position,
                    // since the reset does not touch X or Y.
                    final ObjectAnimator x = ObjectAnimator.ofFloat(view, View.X, view.getX(), view.getX() + fromDX);
                    final ObjectAnimator y = ObjectAnimator.ofFloat(view, View.Y, view.getY(), view.getY() + fromDY);
                    if (interpolator != null) {
                        x.setInterpolator(interpolator);
                        y.setInterpolator(interpolator);
                    }
                    mergeableAnimator.addAnimator(x);
                    mergeableAnimator.addAnimator(y);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Turns each view from fromAngle to toAngle.
     */
    public static MergeableAnimator rotateViews(float fromAngle, float toAngle, long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    // The start angle is applied at once so the view does not sit at angle 0, left
                    // by the reset, until the animator begins.
                    view.setRotation(fromAngle);
                    final ObjectAnimator opacity = ObjectAnimator.ofFloat(view, View.ROTATION, fromAngle, toAngle);
                    mergeableAnimator.addAnimator(opacity);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Shrinks views from full size to nothing on both axes.
     */
    public static MergeableAnimator scaleOutViews(long duration, View... views) {
        return scaleOutViews(1.0f, 0.0f, duration, views);
    }

    public static MergeableAnimator scaleOutViews(float fromScale, float toScale, long duration, View... views) {
        // Uses the same range for the X and Y axes.
        return scaleOutViews(fromScale, toScale, fromScale, toScale, duration, views);
    }

    public static MergeableAnimator scaleOutViews(float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    // Start scales are applied now so the view does not show at scale 1, left by
                    // the reset, until start() runs.
                    view.setScaleX(fromScaleX);
                    view.setScaleY(fromScaleY);
                    final ObjectAnimator x = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScaleX, toScaleX);
                    final ObjectAnimator y = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScaleY, toScaleY);
                    mergeableAnimator.addAnimator(x);
                    mergeableAnimator.addAnimator(y);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Applies scale rule for given views from {@code 0} to {@code 1}
     */
    public static MergeableAnimator scaleInViews(long duration, View... views) {
        return scaleInViews(0.0f, 1.0f, duration, views);
    }

    /**
     * Applies scale rule for given views from {@code fromScale} to {@code toScale}
     */
    public static MergeableAnimator scaleInViews(float fromScale, float toScale, long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    // As in scaleOutViews, the start scale is applied right away; the only
                    // difference is one range shared by both axes.
                    view.setScaleX(fromScale);
                    view.setScaleY(fromScale);
                    final ObjectAnimator x = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale);
                    final ObjectAnimator y = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale);
                    mergeableAnimator.addAnimator(x);
                    mergeableAnimator.addAnimator(y);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Grows each view from scale 0 to 1 while fading it from alpha 0 to 1.
     */
    public static MergeableAnimator appearViews(long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    final ObjectAnimator opacity = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                    final ObjectAnimator x = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
                    final ObjectAnimator y = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f);
                    mergeableAnimator.addAnimator(opacity);
                    mergeableAnimator.addAnimator(x);
                    mergeableAnimator.addAnimator(y);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Fades each view out while doubling its size on both axes. Visibility is not changed, so at
     * the end the view stays VISIBLE with alpha 0 and scale 2 until something else resets it.
     */
    public static MergeableAnimator disappearViews(long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    resetViewsState(view);
                    final ObjectAnimator opacity = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                    final ObjectAnimator x = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 2f);
                    final ObjectAnimator y = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 2f);
                    mergeableAnimator.addAnimator(opacity);
                    mergeableAnimator.addAnimator(x);
                    mergeableAnimator.addAnimator(y);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Fades from fully transparent to opaque.
     */
    public static MergeableAnimator fadeInViews(long duration, View... views) {
        return fadeInViews(0.0f, 1.0f, duration, views);
    }

    public static MergeableAnimator fadeInViews(float fromAlpha, float toAlpha, long duration, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (View view : views) {
                // Only views that are INVISIBLE or GONE are animated; views already VISIBLE are
                // skipped, so if every view is visible the returned animator is empty and its
                // start() just reports start and end to its listeners at once.
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    resetViewsState(view);
                    // The reset made the view VISIBLE at alpha 1, so alpha is set to fromAlpha
                    // here to keep it from showing fully before the fade begins.
                    view.setAlpha(fromAlpha);
                    final ObjectAnimator opacity = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
                    mergeableAnimator.addAnimator(opacity);
                }
            }
        }
        return mergeableAnimator;
    }

    /**
     * Fades out and leaves views INVISIBLE, so they still take their layout space.
     */
    public static MergeableAnimator fadeOutViews(long duration, View... views) {
        return fadeOutViews(duration, View.INVISIBLE, views);
    }

    public static MergeableAnimator fadeOutViews(long duration, final int dstVisibility, View... views) {
        final MergeableAnimator mergeableAnimator = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                // Only views that are currently VISIBLE are animated.
                if (view != null && view.getVisibility() != View.INVISIBLE && view.getVisibility() != View.GONE) {
                    resetViewsState(view);
                    final ObjectAnimator opacity = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                    // The listener sits on this view's own animator rather than on the set, so
                    // merge carries it along with the animator.
                    opacity.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Applies dstVisibility once the fade finishes; alpha stays at 0.
                            view.setVisibility(dstVisibility);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A cancelled fade also ends in dstVisibility; since the framework
                            // reports end after cancel, the same value is set twice with no
                            // further effect.
                            view.setVisibility(dstVisibility);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    mergeableAnimator.addAnimator(opacity);
                }
            }
        }
        return mergeableAnimator;
    }
}
