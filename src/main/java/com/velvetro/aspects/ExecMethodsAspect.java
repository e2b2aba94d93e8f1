package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AExecMethod;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

import java.lang.reflect.Method;

/**
 * After construction of a class annotated @AExecMethods: each listed @AExecMethod method of the
 * new object is run on the UI thread after its timeout.
 */
public class ExecMethodsAspect {
    private static final String TAG = "ExecMethodsAspect";
    public static ExecMethodsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new ExecMethodsAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static ExecMethodsAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_ExecMethodsAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(JoinPoint joinPoint) {
        final Object target = joinPoint.getThis();
        AExecMethods execMethods = null;
        for (Class<?> c = target.getClass(); c != null && execMethods == null; c = c.getSuperclass())
            execMethods = c.getAnnotation(AExecMethods.class);
        if (execMethods == null) return;
        for (AExecMethodMeta meta : execMethods.methods()) {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (final Method method : c.getDeclaredMethods()) {
                    AExecMethod exec = method.getAnnotation(AExecMethod.class);
                    if (exec == null || exec.signature() != meta.signature()) continue;
                    method.setAccessible(true);
                    VelvetroApplication.UI_HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                method.invoke(target);
                            } catch (Exception e) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    }, meta.timeout());
                }
            }
        }
    }
}
