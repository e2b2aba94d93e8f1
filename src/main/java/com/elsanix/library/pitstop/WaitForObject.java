/*
 * Pit stop that takes the first ObjectChecker from the call's arguments, keeps the callback and
 * starts a WaitForObjectLPT with itself as the WaitForObjectLPTI the worker uses. The worker reads
 * isObjectExist and getCallback and calls releaseResources, and interrupt cancels the Job that
 * start returned. takeControl sets the checker and callback before the worker starts, so both are
 * in place when it begins.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.pitstop.core.threads.WaitForObjectLPT;
import com.elsanix.library.pitstop.core.threads.WaitForObjectLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds the call until the ObjectChecker among its arguments reports its object, at most 5 s.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_object)
public final class WaitForObject extends BasePitStop implements WaitForObjectLPTI {
    private static final String TAG = WaitForObject.class.getSimpleName();

    private ObjectChecker checker;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Only the first ObjectChecker counts; if the arguments hold none, checker keeps its
        // earlier value, null on a first call, and isObjectExist then returns false.
        for (Object item : args.getItems()) {
            if (item instanceof ObjectChecker) {
                checker = (ObjectChecker) item;
                break;
            }
        }
        this.callback = callback;
        // The callback is stored before start, so the worker can read it from its first check.
        job = new WaitForObjectLPT(this).start();
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // job is null before takeControl and after releaseResources, so the cancel is skipped
        // then.
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    @Override
    public boolean isObjectExist() {
        return checker != null && checker.exist();
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        callback = null;
        job = null;
    }
}
