/*
 * Installs LeakCanary after an Application subclass finishes onCreate, then watches selected
 * objects for leaks. pastApplicationOnCreate stores the RefWatcher returned by the install in a
 * field that pastMethodCalls reads, so watching happens only after an install has run; before that
 * the advice does nothing. The static block together with aspectOf and hasAspect keeps one shared
 * instance, as AspectJ expects of a singleton aspect.
 */
package com.velvetro.aspects.leakcanary;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This aspect installs LeakCanary after the application is created and watches objects matched by the methodCalls pointcut
 */

@Aspect
public class LeakCanaryAspect {

    private static final String TAG = "LeakCanaryAspect";

    /**
     * Stays null until a matching onCreate runs; each later matching onCreate overwrites it.
     */
    private RefWatcher refWatcher;

    public LeakCanaryAspect() {
    }

    public static LeakCanaryAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new LeakCanaryAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    /**
     * Throws NoAspectBoundException, carrying the failure recorded in the static block, when the
     * instance could not be created.
     */
    public static LeakCanaryAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_leakcanary_LeakCanaryAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Name under which the woven application start reaches pastApplicationOnCreate.
    public void ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(JoinPoint.StaticPart joinPointStaticPart) {
        pastApplicationOnCreate(joinPointStaticPart);
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @SuppressWarnings("static-method")
    @Pointcut("within(android.app.Application+) && execution(void onCreate())")
    void applicationOnCreate() {
    }

    @After("applicationOnCreate()")
    public void pastApplicationOnCreate(JoinPoint.StaticPart joinPointStaticPart) {
        String methodName = joinPointStaticPart.getSignature() + "";
        // Skip onCreate of classes whose name ends with an underscore
        if (!methodName.endsWith("_.onCreate()")) {
            // The install result replaces any earlier watcher, so pastMethodCalls always uses the
            // most recent one.
            refWatcher = LeakCanary.install(VelvetroApplication.getInstanceAlt());
        }
    }

    /**
     * Matches calls to any no-argument void watch() made from inside
     * DrawerLayout.setDrawerListener.
     */
    @Pointcut("withincode(* android.support.v4.widget.DrawerLayout.setDrawerListener(..)) && call(void *.watch())")
    void methodCalls() {
    }

    @After("methodCalls()")
    public void pastMethodCalls(JoinPoint joinPoint) {
        RefWatcher refWatcher = getRefWatcher();
        if (refWatcher != null) {
            // Start watching the object for memory leaks
            Object watchObject = joinPoint.getTarget();
            // getTarget is null when the matched watch() call is static, so nothing is watched in
            // that case.
            if (watchObject != null) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "LeakCanary watch at " + watchObject);
                refWatcher.watch(watchObject);
            }
        }
    }

}
