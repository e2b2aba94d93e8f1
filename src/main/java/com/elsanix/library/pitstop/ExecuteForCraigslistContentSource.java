package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPT;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPTI;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import kotlinx.coroutines.Job;

@APitStopTarget(vvalue = R.string.pitstop_execute_for_cl_content_source)
public final class ExecuteForCraigslistContentSource extends BasePitStop implements ExecuteForCraigslistContentSourceLPTI {
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // With a null callback nothing is started and the previous callback and job are kept.
        if (callback != null) {
            this.callback = callback;
            // The started job reads back the status field and callback through this object, so
            // both must be set before start.
            Job job = new ExecuteForCraigslistContentSourceLPT(this).start();
            this.job = job;
        }
    }

    @Override
    public ContentSourceTaskStatus getContentSourceTaskStatus() {
        // The cast throws ClassCastException if the injected field holds another type; null passes
        // through.
        return (ContentSourceTaskStatus) contentSourceTaskStatus;
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    /**
     * Clears references only; the job itself is not cancelled here.
     */
    @Override
    public void releaseResources() {
        callback = null;
        job = null;
    }
}
