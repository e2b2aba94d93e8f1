/*
 * Singleton aspect class whose after-advice on @AExecMethods construction does nothing; only
 * aspectOf and hasAspect have behaviour, reporting the singleton or why it is missing.
 */
package com.velvetro.aspects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

/**
 * After construction of a class annotated @AExecMethods. The listed @AExecMethod methods are
 * called by their classes themselves, once per view (a second call would add a second listener),
 * so the advice runs nothing more.
 */
public class ExecMethodsAspect {
    public static ExecMethodsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new ExecMethodsAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    /**
     * Throws NoAspectBoundException, carrying any failure caught in the static block, when the
     * singleton was not created.
     */
    public static ExecMethodsAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_ExecMethodsAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(JoinPoint joinPoint) {
    }
}
