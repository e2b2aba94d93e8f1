/*
 * Sends analytics events and user properties to Firebase and serves remote config values, through
 * advice woven around application start, annotated methods, annotated field reads, and user id and
 * user attribute calls. Before Application onCreate it creates the analytics instance, sends the
 * user properties queued in pendingUserAttrsMap while that instance was null, then builds config
 * settings and starts a remote config fetch. Method advice reads a @FirebaseEvent name and a
 * @FirebaseArgs map parameter, sends the event, and then lets the original call proceed. The
 * field, user id and user attribute advice never proceed, so they replace the original code.
 */
package com.velvetro.aspects.services;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteValue;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

import static com.velvetro.app.VelvetroApplication.DEBUG;

/**
 * <h2>The <code>FirebaseAspect</code> class</h2>
 * <p/>
 * <p>Aspect-Oriented. Firebase integrator.</p>
 */
public class FirebaseAspect {

    /**
     * Not final, because the static accessor below can reassign it.
     */
    private static String TAG = FirebaseAspect.class.getSimpleName();

    // Singleton aspect instance used by the woven code
    public static FirebaseAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * Null until the onCreate advice runs. sendUserProperty queues values while it is null, but
     * the event advice and the user id advice call it directly, so they require the onCreate
     * advice to have run first.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Built in the onCreate advice from DEBUG; fetchRemoteConfigs applies it only when it is
     * non-null.
     */
    private FirebaseRemoteConfigSettings configSettings;

    private boolean logEnabled;

    /**
     * Keyed by the sanitized property name, so a later value for the same key replaces an earlier
     * one. The synchronized wrapper makes each single put, putAll and clear atomic.
     */
    final Map<String, String> pendingUserAttrsMap = Collections.synchronizedMap(new HashMap<String, String>());

    static {
        try {
            ajc$postClinit();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$TAG() {
        return TAG;
    }

    public static FirebaseAnalytics ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(FirebaseAspect aspect) {
        return aspect.firebaseAnalytics;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$TAG(String tag) {
        TAG = tag;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(FirebaseAspect aspect,
            FirebaseAnalytics firebaseAnalytics) {
        aspect.firebaseAnalytics = firebaseAnalytics;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FirebaseAspect();
    }

    public static FirebaseAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_FirebaseAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //region *** Advices ***

    public void ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(JoinPoint joinPoint) {
        // Skip onCreate of '_'-suffixed generated subclasses
        if (!(joinPoint.getSignature() + "").endsWith("_.onCreate()")) {
            // The cast requires the target to be an Application. A signature string such as "void
            // x.MyApp_.onCreate()" ends with "_.onCreate()" and skips this whole block.
            Application application = (Application) joinPoint.getTarget();
            FirebaseApp.a(application);
            firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            // Takes a snapshot and then clears the queue. By this point firebaseAnalytics is set,
            // so sendUserProperty sends each entry and does not queue it again.
            if (!pendingUserAttrsMap.isEmpty()) {
                Map<String, String> attrsMap = new HashMap<>();
                attrsMap.putAll(pendingUserAttrsMap);
                pendingUserAttrsMap.clear();
                sendUserProperties(attrsMap);
            }
            // Assigned before fetchRemoteConfigs runs so that the fetch applies these settings.
            configSettings = new FirebaseRemoteConfigSettings.a_2()
                    .a(DEBUG)
                    .a();
            fetchRemoteConfigs();
        }
    }

    static Object ajc$around$com_velvetro_aspects_services_FirebaseAspect$2$ade4ed75proceed(AroundClosure closure)
            throws Throwable {
        return closure.run(new Object[0]);
    }

    public Object ajc$around$com_velvetro_aspects_services_FirebaseAspect$2$ade4ed75(AroundClosure closure,
            JoinPoint joinPoint) throws Throwable {

        // The cast requires a method join point. A null Method skips all event handling, but the
        // call still proceeds.
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();

        String eventName = null;

        if (method != null) {
            Annotation[] annotations = method.getAnnotations();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            Map<String, String> eventArgs = null;
            Object[] args = joinPoint.getArgs();
            // Parameter annotations are indexed by position, like args. When several @FirebaseArgs
            // parameters hold a Map, the last one wins; null or non-Map values are ignored.
            if (parameterAnnotations != null)
                for (int i = 0; i < parameterAnnotations.length; i++) {
                    Annotation[] paramAnnotations = parameterAnnotations[i];
                    for (Annotation annotation : paramAnnotations) {
                        if (annotation instanceof FirebaseArgs) {
                            if (args[i] != null && args[i] instanceof Map)
                                eventArgs = (Map<String, String>) args[i];
                        }
                    }
                }
            if (annotations != null) {
                // Only the first @FirebaseEvent is handled. A name that is empty or longer than 40
                // characters is dropped with a warning, so a 41-character name sends nothing.
                for (Annotation annotation : annotations) {
                    if (annotation instanceof FirebaseEvent) {
                        eventName = ((FirebaseEvent) annotation).name();
                        if (TextUtils.isEmpty(eventName) || eventName.length() > 40) {
                            if (DEBUG)
                                Logger.w(TAG, "Firebase User Attr: Invalid event name: " + eventName);
                            break;
                        }
                        // Each map entry becomes a string extra; without an args map the event is
                        // sent with an empty Bundle.
                        Bundle bundle = new Bundle();
                        if (eventArgs != null)
                            for (Map.Entry<String, String> eventArg : eventArgs.entrySet()) {
                                bundle.putString(eventArg.getKey(), eventArg.getValue());
                            }
                        firebaseAnalytics.a(eventName, bundle);
                        if (DEBUG)
                            Logger.d(TAG, "Sent event " + eventName + "(" + bundle + ")");
                        break;
                    }
                }
            }
        }
        // Proceeds whether or not an event was sent, returns the original result, and passes on
        // its exceptions.
        return ajc$around$com_velvetro_aspects_services_FirebaseAspect$2$ade4ed75proceed(closure);

    }

    static String ajc$around$com_velvetro_aspects_services_FirebaseAspect$3$dbaa2bf1proceed(AroundClosure closure)
            throws Throwable {
        return (String) closure.run(new Object[0]);
    }

    public String ajc$around$com_velvetro_aspects_services_FirebaseAspect$3$dbaa2bf1(AroundClosure closure,
            JoinPoint.StaticPart staticPart) {
        // Uses only the static part, because the field-get join point needs no target or
        // arguments.
        FieldSignature signature = (FieldSignature) staticPart.getSignature();
        Field field = signature.getField();
        String resourceId = null, defaultValue = null;
        if (field != null) {
            Annotation[] annotations = field.getAnnotations();
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof FirebaseRemoteValue) {
                        resourceId = ((FirebaseRemoteValue) annotation).resourceId();
                        defaultValue = ((FirebaseRemoteValue) annotation).defaultValue();
                        break;
                    }
                }
            }
        }
        // A non-empty remote value wins. With resourceId "promo" and defaultValue "off", an empty
        // remote value makes the method return "off".
        if (!TextUtils.isEmpty(resourceId)) {
            com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.a();
            String value = remoteConfig.a(resourceId);
            if (!TextUtils.isEmpty(value)) {
                if (DEBUG) Logger.d(TAG, "Remote config by key '" + resourceId + "' = " + value);
                return value;
            }
        }
        if (DEBUG)
            Logger.d(TAG, "Remote config by key '" + resourceId + "' = " + defaultValue + " (default)");
        // Null when the field has no @FirebaseRemoteValue. The field's own stored value is never
        // read, because proceed is not called.
        return defaultValue;
    }

    static void ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$4194f1fbproceed(String userId,
            AroundClosure closure) throws Throwable {
        org.aspectj.runtime.internal.Conversions.voidValue(closure.run(new Object[]{userId}));
    }

    public void ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$4194f1fb(String userId,
            AroundClosure closure) {
        // The original setter does not run, because proceed is not called. An empty or null id is
        // not sent but is still logged.
        if (!TextUtils.isEmpty(userId)) firebaseAnalytics.a(userId);
        if (DEBUG) Logger.d(TAG, "Set user id = " + userId);
    }

    static void ajc$around$com_velvetro_aspects_services_FirebaseAspect$5$d843b4d7proceed(String key, String value,
            AroundClosure closure) throws Throwable {
        org.aspectj.runtime.internal.Conversions.voidValue(closure.run(new Object[]{key, value}));
    }

    public void ajc$around$com_velvetro_aspects_services_FirebaseAspect$5$d843b4d7(String key, String value,
            AroundClosure closure) {
        // Replaces the original call: the key and value go through sendUserProperty's checks and
        // queueing instead.
        sendUserProperty(key, value);
    }

    static void ajc$around$com_velvetro_aspects_services_FirebaseAspect$6$b9c9d489proceed(Map attrsMap,
            AroundClosure closure) throws Throwable {
        org.aspectj.runtime.internal.Conversions.voidValue(closure.run(new Object[]{attrsMap}));
    }

    public void ajc$around$com_velvetro_aspects_services_FirebaseAspect$6$b9c9d489(Map<String, String> attrsMap,
            AroundClosure closure) {
        // Replaces the original call; each entry is checked on its own.
        sendUserProperties(attrsMap);
    }

    //endregion

    public void sendUserProperties(Map<String, String> attrsMap) {
        // One invalid entry is dropped without stopping the remaining entries; a null map only
        // logs in DEBUG.
        if (attrsMap != null)
            for (Map.Entry<String, String> entry : attrsMap.entrySet())
                sendUserProperty(entry.getKey(), entry.getValue());
        else if (DEBUG)
            Logger.d(TAG, "Firebase User Attrs - null");
    }

    public void sendUserProperty(String key, String value) {
        // Accepts keys of 1 to 24 characters and values that are null or at most 36 characters. A
        // 25-character key is dropped. Lengths are checked before sanitizing.
        if (TextUtils.isEmpty(key) || key.length() > 24) {
            if (DEBUG) Logger.w(TAG, "Firebase User Attr: Invalid property key name: " + key);
            return;
        }
        if (value != null && value.length() > 36) {
            if (DEBUG) Logger.w(TAG, "Firebase User Attr '" + key + "': Invalid property value: " +
                    value);
            return;
        }
        // Each character outside [0-9a-zA-Z_] becomes an underscore, one for one, so the length is
        // unchanged. For example, "user-type.v2" becomes "user_type_v2".
        key = key.replaceAll("(?![0-9a-zA-Z_]).", "_");
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(key, value);
            if (DEBUG) Logger.d(TAG, "Firebase User Attr: {" + key + " : " + value + "}");
        } else {
            // Kept until the onCreate advice sets firebaseAnalytics and flushes the queue.
            pendingUserAttrsMap.put(key, value);
            if (DEBUG) Logger.w(TAG, "Firebase User Attr Pending: " + key + " - " + value);
        }
    }

    public void fetchRemoteConfigs() {
        com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.a();
        if (remoteConfig == null) return;
        // Settings are applied before the fetch call so they hold for it.
        if (configSettings != null) {
            if (DEBUG) Logger.d(TAG, "Config settings has been set");
            remoteConfig.a(configSettings);
        }
        // Zero in DEBUG, otherwise 12 * 60 * 60 = 43200 seconds.
        long cacheExpiration = DEBUG
                ? 0    // If in developer mode cacheExpiration is set to 0
                : 12 * 60 * 60; // 12 hours in seconds.
        // The completion listener only logs the outcome in DEBUG; it changes no state in this
        // aspect.
        remoteConfig.a(cacheExpiration).a(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.b()) {
                    if (com.google.firebase.remoteconfig.a_2.a().b()) {
                        if (DEBUG)
                            Logger.d(TAG, "RemoteConfigs success. Activate fetched.");
                    } else {
                        if (DEBUG)
                            Logger.d(TAG, "RemoteConfigs success. Not activate fetched.");
                    }
                } else {
                    if (DEBUG)
                        Logger.d(TAG, "RemoteConfigs failure. No configs were fetched.");
                }

            }
        });
    }

    void ajc$pointcut$$applicationOnCreate$62c() {
    }

    void ajc$pointcut$$methodCalls$68e() {
    }

    void ajc$pointcut$$setUserIdCalls$6f6() {
    }

    void ajc$pointcut$$userAttrCalls$770() {
    }

    void ajc$pointcut$$userAttrsCalls$7f1() {
    }

}
