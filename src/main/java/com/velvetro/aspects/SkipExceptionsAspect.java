/*
 * Around-advice that runs the advised code and turns any Exception it throws into a printed stack
 * trace and a null result. A single instance is created in the static initializer and handed out
 * by aspectOf.
 */
package com.velvetro.aspects;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class SkipExceptionsAspect {

    /**
     * Created once at class load; aspectOf throws if it is still null.
     */
    public static SkipExceptionsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new SkipExceptionsAspect();
    }

    public static SkipExceptionsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_SkipExceptionsAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Runs the advised code with an empty argument array.
     */
    static Object ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75proceed(AroundClosure closure) throws Throwable {
        return closure.run(new Object[0]);
    }

    // Runs the advised method and swallows any exception it throws
    public Object ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75(AroundClosure closure) throws Throwable {
        // Only Exception is caught, so Errors and other Throwables still reach the caller.
        try {
           return ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75proceed(closure);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Pointcut placeholder kept by the aspect compiler
    void ajc$pointcut$$methodCalls$54() {
    }
}
