/*
 * Takes the flag and an optional time limit from the call's arguments and starts a
 * WaitForAtomicBooleanLPT job with that limit. The job reads the flag and the callback through the
 * interface this class implements. interrupt cancels the job. releaseResources drops the callback
 * and job but keeps the flag.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.pitstop.core.threads.WaitForAtomicBooleanLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAtomicBooleanLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

/**
 * Holds the call until the AtomicBoolean among its arguments turns true, or until the
 * AtomicBooleanTimeout among them runs out.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_atomic_boolean)
public final class WaitForAtomicBoolean extends BasePitStop implements WaitForAtomicBooleanLPTI {
    private static final String TAG = WaitForAtomicBoolean.class.getSimpleName();

    private AtomicBoolean atomicBoolean;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // With no AtomicBooleanTimeout in the arguments, the job is started with Long.MAX_VALUE as
        // its limit.
        long timeout = Long.MAX_VALUE;
        for (Object item : args.getItems()) {
            // The first AtomicBoolean is kept and later ones are ignored. For timeouts, the last
            // AtomicBooleanTimeout in the arguments wins.
            if (item instanceof AtomicBoolean && atomicBoolean == null) {
                atomicBoolean = (AtomicBoolean) item;
            } else if (item instanceof AtomicBooleanTimeout) {
                timeout = ((AtomicBooleanTimeout) item).getTimeout();
            }
        }
        this.callback = callback;
        // The callback is stored before the job starts, so the job can read it right away.
        job = new WaitForAtomicBooleanLPT(this).start(timeout);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    @Override
    public AtomicBoolean atomicBoolean() {
        return atomicBoolean;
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
