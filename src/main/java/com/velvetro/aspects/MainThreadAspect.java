/*
 * Around-advice that runs the intercepted body on the main looper through
 * VelvetroApplication.UI_HANDLER. Only an undelayed call already on the main thread runs inline
 * and returns the body's result. Every other call is posted, and its caller gets null immediately.
 */
package com.velvetro.aspects;

import android.os.Looper;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.AspectsUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs @AMainThread bodies on the UI thread: inline when already there without delay, else posted. */
public class MainThreadAspect {
    public static MainThreadAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new MainThreadAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static MainThreadAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_MainThreadAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public Object ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(final AroundClosure closure, JoinPoint joinPoint) {
        AMainThread annotation = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(AMainThread.class);
        // A missing annotation counts as no delay; a negative delay is treated like zero by the
        // inline check.
        long delay = annotation != null ? annotation.delay() : 0;
        // Example: delay 0 on the main thread runs now; delay 0 on a worker thread, or delay 200
        // anywhere, is posted.
        if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) return AspectsUtils.proceed(closure, closure.getState());
        VelvetroApplication.UI_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                AspectsUtils.proceed(closure, closure.getState());
            }
        }, delay);
        return null;
    }
}
