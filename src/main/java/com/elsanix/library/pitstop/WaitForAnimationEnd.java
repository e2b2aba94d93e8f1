/*
 * Finds the first View in the call's arguments and starts a WaitForAnimationEndLPT job. The job
 * reads isAnimating and the callback through the interface this class implements. interrupt
 * cancels the job, and releaseResources clears the view, the callback and the job.
 */
package com.elsanix.library.pitstop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForAnimationEndLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAnimationEndLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds the call until the animation of the View among its arguments ends, at most 2 s.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_animation_end)
public final class WaitForAnimationEnd extends BasePitStop implements WaitForAnimationEndLPTI {
    private static final String TAG = WaitForAnimationEnd.class.getSimpleName();

    private View view;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        for (Object item : args.getItems()) {
            if (item instanceof View) {
                view = (View) item;
                break;
            }
        }
        // Stored before the job starts, so the job can read the callback right away.
        this.callback = callback;
        job = new WaitForAnimationEndLPT(this).start();
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    @Override
    public boolean isAnimating() {
        Animation animation = view != null ? view.getAnimation() : null;
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        callback = null;
        // Once the view is cleared, isAnimating reports false.
        view = null;
        job = null;
    }
}
