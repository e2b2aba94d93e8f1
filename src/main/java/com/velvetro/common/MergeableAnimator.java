/*
 * Collects animators to be played together under one AnimatorSet, which carries the shared
 * duration and the listeners. Builders fill the list with addAnimator, callers attach hooks with
 * before, after, around or listen, and merge folds another instance's animators and listeners into
 * this one. start() then copies the set's duration onto every collected animator and plays them
 * all at once. With nothing collected, start() calls each listener's start and end directly with a
 * null animation.
 */
package com.velvetro.common;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

public final class MergeableAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Animators to play; nothing is handed to the set until start().
     */
    private final List<Animator> animators = new ArrayList<Animator>(2);

    private AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /**
     * Returns the list itself, not a copy; merge reads another instance's animators through it.
     */
    public List<Animator> getAnimators() {
        return animators;
    }

    public MergeableAnimator before(final Runnable before) {
        return around(before, null);
    }

    public MergeableAnimator after(final Runnable after) {
        return around(null, after);
    }

    /**
     * Runs before when the set starts and after when it ends, but skips after if the run was
     * cancelled, since a cancelled set still reports end after cancel.
     */
    public MergeableAnimator around(final Runnable before, final Runnable after) {
        if (before != null || after != null) {
            listen(new Animator.AnimatorListener() {
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    // Cleared on each start so a set started again after a cancel still runs
                    // after.
                    cancelled = false;
                    if (before != null) {
                        before.run();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (after != null && !cancelled) {
                        after.run();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        return this;
    }

    public MergeableAnimator listen(Animator.AnimatorListener animatorListener) {
        final AnimatorSet set = getAnimatorSet();
        if (set != null) {
            set.addListener(animatorListener);
        }
        return this;
    }

    /**
     * Cancels the whole set; listeners added through around then skip their after action.
     */
    public void cancel() {
        getAnimatorSet().cancel();
    }

    public void addAnimator(Animator animator) {
        if (animator != null) {
            getAnimators().add(animator);
        }
    }

    private long getDuration() {
        return animatorSet != null ? animatorSet.getDuration() : 0;
    }

    public MergeableAnimator(long duration) {
        animatorSet.setDuration(duration);
    }

    /**
     * Takes over the other's set listeners, removing them there so they fire only from this set,
     * then adds its animators with this instance's duration. Merging a 300 ms fade into a 500 ms
     * translate, for example, makes both run for 500 ms.
     */
    public MergeableAnimator merge(MergeableAnimator mergeableAnimator) {
        if (mergeableAnimator != null) {
            AnimatorSet set = mergeableAnimator.getAnimatorSet();
            if (set != null) {
                mergeListeners(set.getListeners());
                set.removeAllListeners();
            }
            mergeAnimators(mergeableAnimator.getAnimators());
        }
        return this;
    }

    private void mergeListeners(ArrayList<Animator.AnimatorListener> animatorListeners) {
        if (animatorListeners != null) {
            for (Animator.AnimatorListener animatorListener : animatorListeners) {
                getAnimatorSet().addListener(animatorListener);
            }
        }
    }

    private void mergeAnimators(List<Animator> animators) {
        if (animators == null || animators.size() == 0) {
            return;
        }
        for (final Animator animator : animators) {
            // Duration is forced to this set's; start() sets it again before playing.
            animator.setDuration(getDuration());
            addAnimator(animator);
        }
    }

    public MergeableAnimator start() {
        AnimatorSet set = getAnimatorSet();
        List<Animator> mergedAnimators = getAnimators();
        if (set != null && mergedAnimators != null && mergedAnimators.size() > 0) {
            for (Animator animator : mergedAnimators) {
                // Each child gets the set's duration, so animators merged from other instances all
                // run for the same length.
                animator.setDuration(getDuration());
            }
            set.playTogether(mergedAnimators.toArray(new Animator[mergedAnimators.size()]));
            set.start();
        } else {
            // nothing to animate: notify listeners of start and end right away
            if (set != null) {
                ArrayList<Animator.AnimatorListener> listeners = set.getListeners();
                if (listeners != null) {
                    for (Animator.AnimatorListener listener : listeners) {
                        // The around listeners ignore the null argument, so both before and after
                        // run here.
                        listener.onAnimationStart(null);
                        listener.onAnimationEnd(null);
                    }
                }
            }
        }
        return this;
    }
}
