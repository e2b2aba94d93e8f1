/*
 * Holds a pit stop until the shared image upload sequence stops reporting a running upload, then
 * runs the caller's callback. takeControl packs its arguments and a join point into a closure and
 * passes it to BackgroundAspectV2's around advice. The body in takeControl_aroundBody0 first runs
 * the base takeControl. It then polls isUploadRunning every half second for up to TIMEOUT, and
 * calls onCatchError on the sequence if time runs out. Last, it passes the callback through
 * runOnUiThread, which goes through MainThreadAspect the same way. The static join point parts are
 * built once in the static initializer.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_upload_finish)
public class WaitForUploadFinish extends BasePitStop{
    /**
     * Limit in milliseconds, compared against wall-clock time since polling began, so with 500 ms
     * sleeps the loop wakes roughly 80 times at most.
     */
    private static final int TIMEOUT = 40000;

    /**
     * Filled by ajc$preClinit; they must be set before any JoinPoint is built from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Looked up on first use by getRequestSequence and reused afterwards.
     */
    private ImageRequestSequence requestSequence;

    @ABackground
    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, final ObjectsArray args) {
        // The array order matches the parameter list recorded in ajc$tjp_0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{id, context, source, callback, args});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new WaitForUploadFinish$AjcClosure1(new Object[]{this, id, context, source, callback, args, joinPoint}), joinPoint);
    }

    /**
     * Gives the static closure body a way to reach BasePitStop.takeControl, since a static method
     * cannot call super.
     */
    public void ajc$superDispatch$com_elsanix_library_pitstop_WaitForUploadFinish$takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
    }

    static final void takeControl_aroundBody0(WaitForUploadFinish ajc$this, Integer id, Context context, Object source, Runnable callback, final ObjectsArray args, JoinPoint joinPoint) {
        ajc$this.ajc$superDispatch$com_elsanix_library_pitstop_WaitForUploadFinish$takeControl(id, context, source, callback, args);
        final long startTime = System.currentTimeMillis();
        long elapsedTime = 0;

        // Poll until the upload ends or the timeout is reached
        while (ajc$this.isUploadRunning() && elapsedTime < TIMEOUT) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends polling early, and elapsedTime then stays below TIMEOUT, so no
                // error is reported and the callback still runs.
                break;
            }
            // Taken from the clock rather than by counting sleeps, so late wake-ups still count
            // toward the limit.
            elapsedTime = System.currentTimeMillis() - startTime;
        }

        // Only a timeout is treated as failure: an upload still running at 40,012 ms ends the loop
        // and triggers onCatchError.
        if (elapsedTime >= TIMEOUT) {
            ajc$this.getRequestSequence().onCatchError();
        }

        // Reached on every path, after any error has been reported.
        ajc$this.runOnUiThread(callback);
    }

    @AMainThread
    private void runOnUiThread(Runnable runnable) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, runnable);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new WaitForUploadFinish$AjcClosure3(new Object[]{this, runnable, joinPoint}), joinPoint);
    }

    static final void runOnUiThread_aroundBody2(WaitForUploadFinish ajc$this, Runnable runnable, JoinPoint joinPoint) {
        runnable.run();
    }

    private ImageRequestSequence getRequestSequence() {
        if (requestSequence == null) {
            CraigslistApplication application = CraigslistApplication_.getInstance();
            requestSequence = ImageRequestSequence_.getInstance_(application);
        }
        return requestSequence;
    }

    private boolean isUploadRunning() {
        return getRequestSequence().isUploadRunning();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForUploadFinish.java", WaitForUploadFinish.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takeControl", "com.elsanix.library.pitstop.WaitForUploadFinish",
                "java.lang.Integer:android.content.Context:java.lang.Object:java.lang.Runnable:com.velvetro.aspects.classes.ObjectsArray",
                "id:context:source:callback:args", "", "void"), 25);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "runOnUiThread", "com.elsanix.library.pitstop.WaitForUploadFinish",
                "java.lang.Runnable", "runnable", "", "void"), 50);
    }
}
