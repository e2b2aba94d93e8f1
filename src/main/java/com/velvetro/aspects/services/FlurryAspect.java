/*
 * Starts and ends Flurry sessions, logs annotated events and sets the user id, through advice
 * woven around the app's lifecycle. Advice on the static initializer of a type annotated
 * @FlurryConfiguration stores the key and log flag and sets location reporting. The application
 * onCreate advice later passes those values to FlurryAgent.init, so the configuration advice has
 * to run first. Activity start advice opens a session with the stored key, and stop advice posts
 * the session end to UI_HANDLER. Event advice proceeds with the original call, while the user id
 * and key advice replace it.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration;
import com.velvetro.common.ProcessInfo;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

import static com.velvetro.app.VelvetroApplication.DEBUG;
import static com.velvetro.app.VelvetroApplication.UI_HANDLER;

/**
 * <h2>The <code>FlurryAspect</code> class</h2>
 * <p/>
 * <p>Aspect-Oriented. Flurry integrator.</p>
 * <p/>
 *
 * @see com.flurry.android.FlurryAgent
 */
public class FlurryAspect {

    /**
     * Not final, because the static accessor below can reassign it.
     */
    private static String TAG = FlurryAspect.class.getSimpleName();

    // Singleton aspect instance used by the woven code
    public static FlurryAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    private boolean logEnabled;
    /**
     * Null until the configuration advice finds the annotation. Session start is skipped while it
     * is null, but init receives it as it is.
     */
    private String flurryKey;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FlurryAspect$com_velvetro_aspects_services_FlurryAspect$TAG() {
        return TAG;
    }

    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FlurryAspect$com_velvetro_aspects_services_FlurryAspect$flurryKey(FlurryAspect aspect) {
        return aspect.flurryKey;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_FlurryAspect$com_velvetro_aspects_services_FlurryAspect$TAG(String tag) {
        TAG = tag;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_FlurryAspect$com_velvetro_aspects_services_FlurryAspect$flurryKey(FlurryAspect aspect,
            String flurryKey) {
        aspect.flurryKey = flurryKey;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FlurryAspect();
    }

    public static FlurryAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_FlurryAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //region Pointcuts

    static String ajc$around$com_velvetro_aspects_services_FlurryAspect$1$f2dca217proceed(AroundClosure closure)
            throws Throwable {
        return (String) closure.run(new Object[0]);
    }

    public String ajc$around$com_velvetro_aspects_services_FlurryAspect$1$f2dca217(AroundClosure closure) {
        // Replaces the advised join point without proceeding, so callers get the configured key,
        // or null before configuration.
        return flurryKey;
    }

    public void ajc$before$com_velvetro_aspects_services_FlurryAspect$2$b4a622d4(JoinPoint thisJoinPoint) {
        Activity activity = OpenActivityHelper.extractActivity(thisJoinPoint.getArgs());

        // Nothing happens when no Activity comes back from the join point arguments.
        if (activity != null) {
            if (DEBUG)
                Logger.d(TAG, "Start Flurry session with key (" + activity + ") " + flurryKey);
            if (flurryKey != null) {
                // Any exception from onStartSession is caught so that it does not reach the
                // advised lifecycle call; it is logged only in DEBUG.
                try {
                    FlurryAgent.onStartSession(activity, flurryKey);
                } catch (Exception ignored) {
                    if (DEBUG) Logger.e(TAG, null, ignored);
                }
            }
        }
    }

    public void ajc$after$com_velvetro_aspects_services_FlurryAspect$3$959b5120(JoinPoint thisJoinPoint) {

        final Activity activity = OpenActivityHelper.extractActivity(thisJoinPoint.getArgs());
        if (activity != null) {
            // The session end runs later on UI_HANDLER, and isSessionActive is checked at that
            // time, not at the moment the activity stops.
            UI_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (FlurryAgent.isSessionActive()) {
                        if (DEBUG)
                            Logger.d(TAG, "End Flurry session (" + activity + ")");
                        FlurryAgent.onEndSession(activity);
                    }
                }
            });
        }
    }

    // Reads the Flurry settings from the annotations of the declaring type
    public void ajc$before$com_velvetro_aspects_services_FlurryAspect$4$6273eeff(JoinPoint.StaticPart staticPart) {
        Signature signature = staticPart.getSignature();
        // Only initializer join points are handled. The first @FlurryConfiguration on the
        // declaring type wins, and location reporting is set at once.
        if (signature instanceof InitializerSignature) {
            Annotation[] annotations = signature.getDeclaringType().getAnnotations();
            if (DEBUG) Logger.d(TAG, signature.getDeclaringType().toString());
            if (DEBUG) Logger.d(TAG, annotations.toString());
            for (Annotation annotation : annotations) {
                if (DEBUG) Logger.d(TAG, annotation.getClass().toString());
                if (annotation instanceof FlurryConfiguration) {
                    FlurryConfiguration flurryConfigAnnotation = (FlurryConfiguration) annotation;
                    boolean reportLocation = flurryConfigAnnotation.reportLocation();
                    flurryKey = flurryConfigAnnotation.key();
                    logEnabled = flurryConfigAnnotation.logEnabled();
                    // Set location reporting
                    FlurryAgent.setReportLocation(reportLocation);
                    break;
                }
            }
        }
    }

    public void ajc$after$com_velvetro_aspects_services_FlurryAspect$5$6706f76c(JoinPoint joinPoint) {
        // Relies on the flag that AppAspect sets before Application onCreate; non-main processes
        // never initialize Flurry.
        if (!ProcessInfo.IS_MAIN_PROCESS) return;
        // Skip onCreate of '_'-suffixed generated subclasses
        if (!(joinPoint.getSignature() + "").endsWith("_.onCreate()")) {
            // Init the flurry
            Application application = (Application) joinPoint.getTarget();
            // Sets the log flag before init. The key is null if no configured type's initializer
            // has run yet.
            FlurryAgent.setLogEnabled(logEnabled);
            FlurryAgent.init(application, flurryKey);
        }
    }

    static Object ajc$around$com_velvetro_aspects_services_FlurryAspect$6$ade4ed75proceed(AroundClosure closure)
            throws Throwable {
        return closure.run(new Object[0]);
    }

    public Object ajc$around$com_velvetro_aspects_services_FlurryAspect$6$ade4ed75(AroundClosure closure,
            JoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            Annotation[] annotations = method.getAnnotations();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            Map<String, String> eventArgs = null;
            Object[] args = joinPoint.getArgs();
            // As in the Firebase advice, the last @FlurryArgs parameter holding a Map supplies the
            // event parameters.
            if (parameterAnnotations != null)
                for (int i = 0; i < parameterAnnotations.length; i++) {
                    Annotation[] paramAnnotations = parameterAnnotations[i];
                    for (Annotation annotation : paramAnnotations) {
                        if (annotation instanceof FlurryArgs) {
                            if (args[i] != null && args[i] instanceof Map)
                                eventArgs = (Map<String, String>) args[i];
                        }
                    }
                }
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof FlurryEvent) {
                        // The name is not checked here. An args map selects the logEvent overload
                        // that takes parameters, otherwise the name-only one is used.
                        String eventName = ((FlurryEvent) annotation).name();
                        if (eventArgs != null) {
                            FlurryAgent.logEvent(eventName, eventArgs);
                            if (DEBUG)
                                Logger.d(TAG, "Sent event " + eventName + "(" + eventArgs + ")");
                        } else {
                            FlurryAgent.logEvent(eventName);
                            if (DEBUG)
                                Logger.d(TAG, "Sent event " + eventName);
                        }
                        break;
                    }
                }
            }
        }
        // Always proceeds, whether or not an event was logged, and returns the original result.
        return ajc$around$com_velvetro_aspects_services_FlurryAspect$6$ade4ed75proceed(closure);

    }

    static void ajc$around$com_velvetro_aspects_services_FlurryAspect$7$4194f1fbproceed(String userId,
            AroundClosure closure) throws Throwable {
        org.aspectj.runtime.internal.Conversions.voidValue(closure.run(new Object[]{userId}));
    }

    public void ajc$around$com_velvetro_aspects_services_FlurryAspect$7$4194f1fb(String userId,
            AroundClosure closure) {
        // Replaces the original call because proceed is not called. The id is always logged in
        // DEBUG but sent only when non-empty.
        if (DEBUG) Logger.d(TAG, "User id " + userId);
        if (!TextUtils.isEmpty(userId)) {
            FlurryAgent.setUserId(userId);
        }
    }

    void ajc$pointcut$$annotatedWith$57f() {
    }

    void ajc$pointcut$$applicationOnCreate$437() {
    }

    void ajc$pointcut$$methodCalls$5be() {
    }

    void ajc$pointcut$$onActivityStarted$499() {
    }

    void ajc$pointcut$$onActivityStopped$50c() {
    }

    void ajc$pointcut$$setUserIdCalls$630() {
    }

    //endregion

}
