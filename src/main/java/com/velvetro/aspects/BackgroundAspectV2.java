/*
 * Around-advice that hands the intercepted body to an executor and returns null at once, so
 * callers never get the body's result. Unannotated calls and parallel calls go to
 * ThreadPoolHolder's shared pool. Calls with parallel=false share one single-thread executor and
 * run in the order they were submitted.
 */
package com.velvetro.aspects;

import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.classes.ThreadPoolHolder;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs @ABackground bodies on a worker thread: the shared pool, or one by one when not parallel. */
public class BackgroundAspectV2 {
    private static final String TAG = "BackgroundAspectV2";
    /**
     * One thread serves all serial calls, so a delay in one holds back every call queued after it.
     */
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();
    public static BackgroundAspectV2 ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        // A failed construction is kept and reported by aspectOf as the cause of a
        // NoAspectBoundException.
        try {
            ajc$perSingletonInstance = new BackgroundAspectV2();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static BackgroundAspectV2 aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_BackgroundAspectV2", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public Object ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(final AroundClosure closure, JoinPoint joinPoint) {
        ABackground annotation = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(ABackground.class);
        final long delay = annotation != null ? annotation.delay() : 0;
        ExecutorService executor = annotation == null || annotation.parallel() ? ThreadPoolHolder.THREAD_POOL_EXECUTOR : SERIAL_EXECUTOR;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay is slept on the worker thread: a delay of 500 keeps that thread
                    // busy for half a second before the body runs.
                    if (delay > 0) Thread.sleep(delay);
                    closure.run(closure.getState());
                } catch (Throwable t) {
                    // Exceptions from the body, or an interrupted sleep that skips the body, are
                    // logged and dropped, since no caller waits for them.
                    Logger.e(TAG, null, t);
                }
            }
        });
        return null;
    }
}
