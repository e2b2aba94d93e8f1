/*
 * Records whether the current process is the app's main process, in the shared static flag
 * ProcessInfo.IS_MAIN_PROCESS, from advice that runs before an Application's creation callback.
 * The static initializer creates the single aspect instance, and aspectOf hands it to woven code.
 * The advice looks up the running process whose pid matches this one and marks it as main when its
 * name has no colon. FlurryAspect reads this flag before it starts Flurry.
 */
package com.velvetro.aspects.services;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velvetro.common.ProcessInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class AppAspect {

    private static final String TAG = "AppAspect";

    // Singleton aspect instance used by the woven code
    public static AppAspect ajc$perSingletonInstance;
    /**
     * Keeps the exception thrown while the singleton was being created, so aspectOf can attach it
     * as the cause; it stays null when creation succeeded.
     */
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AppAspect();
    }

    /**
     * Throws NoAspectBoundException, carrying any stored init failure, rather than returning a
     * null instance.
     */
    public static AppAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_AppAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Detects whether the application runs in its main process
    public void ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(JoinPoint joinPoint) {
        // The cast requires the join point target to be an Application; a null target, as on a
        // static join point, ends the advice with the flag left unchanged.
        Application application = (Application) joinPoint.getTarget();
        if (application == null) return;
        // An empty name means no match was found; if no running process has this pid, the name
        // stays empty and the method returns at the emptiness check without touching the flag.
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)
                application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            }
        } else {
            // The name "Unknown" has no colon, so a missing ActivityManager makes the process
            // count as the main one.
            processName = "Unknown";
        }
        if (TextUtils.isEmpty(processName)) {
            return;
        }
        // Secondary processes carry a colon suffix, so "app.pkg:worker" sets false and "app.pkg"
        // sets true.
        ProcessInfo.IS_MAIN_PROCESS = !processName.contains(":");
    }

    void ajc$pointcut$$applicationOnCreate$171() {
    }

}
