/*
 * Runs a Craigslist content-source task as a pit stop: takeControl stores the callback and starts
 * an ExecuteForCraigslistContentSourceLPT job, passing this instance as the
 * ExecuteForCraigslistContentSourceLPTI that exposes getContentSourceTaskStatus and getCallback.
 * The status field is never written here; each read goes through the FieldAccessorAspect lookup
 * below, keyed by the annotation's string resource id. releaseResources drops the callback and the
 * job reference.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPT;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPTI;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.ObjectsArray;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_execute_for_cl_content_source)
public final class ExecuteForCraigslistContentSource extends BasePitStop implements ExecuteForCraigslistContentSourceLPTI {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // A null callback starts no job and leaves any earlier callback and job in place.
        if (callback != null) {
            this.callback = callback;
            Job job = new ExecuteForCraigslistContentSourceLPT(this).start();
            this.job = job;
        }
    }

    @Override
    public ContentSourceTaskStatus getContentSourceTaskStatus() {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this);
        // No closure is passed because the field itself is never read; the cast means a stored
        // value of another type throws ClassCastException.
        return (ContentSourceTaskStatus) contentSourceTaskStatus_aroundBody1$advice(this, tjp, FieldAccessorAspect.aspectOf(), null, tjp);
    }

    /**
     * The field-get advice of FieldAccessorAspect, inlined: weak cache, then persistent storage,
     * then strong cache, then the default.
     */
    private static final Object contentSourceTaskStatus_aroundBody1$advice(ExecuteForCraigslistContentSource target, JoinPoint proceedingJoinPoint, FieldAccessorAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinpoint) {
        Object ajc$returnf = null;
        AFieldAccessor annotation = FieldAccessorAspect.extractFieldAnnotation(joinpoint);
        // Without an annotation the id is -1, which skips every store and ends in
        // assignDefValue(-1, null).
        int id = annotation != null ? annotation.vvalue() : -1;
        boolean persistent = annotation == null || annotation.persistent();

        if (id > 0) {
            WeakReference<?> ajc$weakRefObject = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(id);
            // A present weak entry returns even when its referent has been cleared, so null then
            // goes to assignDefValue instead of on to the other stores.
            if (ajc$weakRefObject != null) {
                return ajc$aspectInstance.assignDefValue(id, ajc$weakRefObject.get());
            }
            if (persistent) {
                Object persistentVal = FieldsStatesStorage.getInstance().get(id);
                if (persistentVal != null) {
                    return ajc$aspectInstance.assignDefValue(id, persistentVal);
                }
            }
            Object ajc$strongRefObject = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(ajc$aspectInstance).get(id);
            if (ajc$strongRefObject != null) {
                return ajc$aspectInstance.assignDefValue(id, ajc$strongRefObject);
            }
        }
        // Reached when no store holds a value; ajc$returnf is still null, so the result is
        // whatever assignDefValue gives for this id.
        return ajc$aspectInstance.assignDefValue(id, ajc$returnf);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExecuteForCraigslistContentSource.java", ExecuteForCraigslistContentSource.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "contentSourceTaskStatus", "com.elsanix.library.pitstop.ExecuteForCraigslistContentSource", "java.lang.Object"), 34);
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        // Only the references are cleared; the job is not cancelled here.
        callback = null;
        job = null;
    }
}
