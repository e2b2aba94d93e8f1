/*
 * Remembers annotated network calls so they can be replayed after failures, and answers
 * connectivity queries. The call advice stores the target, Method and arguments in cache under the
 * integer from ANetworkCall. The error advice adds an integer to errors. The retry advice then
 * reinvokes, by reflection, each cached call whose key is in errors, and empties the set. A key is
 * replayed only if a call was cached under it before the retry runs, and each key keeps only its
 * latest call. The two around advices return device connectivity and the live errors set instead
 * of running their join points.
 */
package com.velvetro.aspects;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANetworkCall;
import com.velvetro.aspects.classes.MethodCallInfo;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NetworkAspect {

    private static final String TAG = "NetworkAspect";
    public static NetworkAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * Maps an ANetworkCall value to the most recent call made under it; put replaces an earlier
     * entry, so two methods sharing a value overwrite each other.
     */
    private final Map<Integer, MethodCallInfo> cache = new HashMap<>();
    /**
     * Ids reported as failed since the last retry pass. Being a set, an id reported twice queues
     * one replay. Not final because the inline setter can replace it.
     */
    private Set<Integer> errors = new HashSet<>();

    static {
        // A failure during singleton creation is kept rather than thrown, so aspectOf can report
        // the cause later through NoAspectBoundException.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    // Accessors used by woven code to reach the errors set
    public static Set ajc$inlineAccessFieldGet$com_velvetro_aspects_NetworkAspect$com_velvetro_aspects_NetworkAspect$errors(NetworkAspect aspect) {
        return aspect.errors;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_NetworkAspect$com_velvetro_aspects_NetworkAspect$errors(NetworkAspect aspect,
            Set errors) {
        aspect.errors = errors;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new NetworkAspect();
    }

    /**
     * Throws instead of returning null when the static initializer failed, carrying the recorded
     * cause.
     */
    public static NetworkAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_NetworkAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    void ajc$pointcut$$networkRetry$514() {
    }

    /**
     * Call errors and retry them
     */
    public void ajc$before$com_velvetro_aspects_NetworkAspect$1$dbec2b9b() {
        // Walks every queued id. An id with no cached call is skipped without logging but is still
        // dropped by the clear at the end.
        Iterator<Integer> iterator = errors.iterator();
        while (iterator.hasNext()) {
            Integer error = iterator.next();
            if (cache.containsKey(error)) {
                MethodCallInfo callInfo = cache.get(error);
                if (callInfo == null) {
                    continue;
                }
                if (VelvetroApplication.DEBUG)
                    Logger.d("NetworkAspect", "Retry for call " + callInfo);
                Object obj = callInfo.getObj();
                Method method = callInfo.getMethod();
                Object[] args = callInfo.getArgs();
                // A call cached with a null target, as getTarget gives for a static method, is
                // skipped rather than invoked.
                if (obj == null || method == null)
                    continue;
                // Each reflective failure is logged only in debug builds and swallowed, so one
                // failing replay does not stop the rest. The call stays in cache for later
                // retries.
                try {
                    method.invoke(obj, args);
                    continue;
                } catch (SecurityException e) {
                    if (VelvetroApplication.DEBUG)
                        Logger.e("NetworkAspect", "SecurityException", e);
                    continue;
                } catch (IllegalArgumentException e) {
                    if (VelvetroApplication.DEBUG)
                        Logger.e("NetworkAspect", "IllegalArgumentException", e);
                    continue;
                } catch (IllegalAccessException e) {
                    if (VelvetroApplication.DEBUG)
                        Logger.e("NetworkAspect", "IllegalAccessException", e);
                    continue;
                } catch (InvocationTargetException e) {
                    if (VelvetroApplication.DEBUG)
                        Logger.e("NetworkAspect", "InvocationTargetException", e);
                    continue;
                } catch (NoClassDefFoundError e) {
                    if (VelvetroApplication.DEBUG)
                        Logger.e("NetworkAspect", "NoClassDefFoundError", e);
                    continue;
                }
            }
        }
        // Every queued id is dropped whether or not its replay succeeded, so a failed id must be
        // reported again before it is retried.
        errors.clear();
    }


    void ajc$pointcut$$networkErrors$49a() {
    }

    /**
     * The id is queued even when no call has been cached for it; the cache lookup here only
     * decides what gets logged.
     */
    public void ajc$before$com_velvetro_aspects_NetworkAspect$2$dc227d12(int value) {
        if (cache.containsKey(value)) {
            MethodCallInfo methodCallInfo = cache.get(value);
            if (VelvetroApplication.DEBUG) {
                Logger.d("NetworkAspect", "ANetworkError for call " + methodCallInfo);
            }
        } else if (VelvetroApplication.DEBUG) {
            Logger.d("NetworkAspect", "ANetworkError for call " + value);
        }
        errors.add(value);
    }


    void ajc$pointcut$$networkCalls$429() {
    }

    public void ajc$before$com_velvetro_aspects_NetworkAspect$3$bb27c388(JoinPoint joinPoint) {
        // Methods without ANetworkCall are ignored, so only annotated join points get cached.
        ANetworkCall annotation = (ANetworkCall) findAnnotation(joinPoint, ANetworkCall.class);
        if (annotation == null) {
            return;
        }
        int annotationValue = annotation.vvalue();
        // Target and arguments are captured at call time and are what a later replay passes to
        // Method.invoke.
        Object obj = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (method != null) {
            cacheCall(obj, annotationValue, method, args);
        }
    }

    /**
     * Looks only at annotations on the resolved Method, not on its declaring class, and returns
     * null when the signature yields no Method.
     */
    public Annotation findAnnotation(JoinPoint joinPoint, Class<?> annotationType) {
        Annotation annotation = null;
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (method == null) {
            return null;
        }
        Annotation[] methodAnnotations = method.getAnnotations();
        annotation = AspectsUtils.findAnnotation(methodAnnotations, annotationType);
        return annotation;
    }

    public void cacheCall(Object obj, int errorId, Method method, Object[] args) {
        MethodCallInfo callInfo = new MethodCallInfo(obj, method, args);
        if (VelvetroApplication.DEBUG)
            Logger.d("NetworkAspect", "Cache call " + errorId + "methodName");
        // Overwrites any earlier call under the same id, so a retry replays only the latest one.
        cache.put(errorId, callInfo);
    }

    // Runs the original join point of the network availability advice
    static boolean ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834proceed(AroundClosure closure) {
        // Proceeds with no arguments and unboxes the result to a boolean.
        return Conversions.booleanValue(AspectsUtils.proceed(closure, new Object[0]));
    }

    public boolean ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834(AroundClosure closure) {
        // Does not proceed: the advised method's own result is replaced by whether the active
        // network is connected or connecting. A missing active network counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) VelvetroApplication.getInstanceAlt().getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null ? info.isConnectedOrConnecting() : false;
        return connected;
    }

    // Runs the original join point of the errors advice
    static Set ajc$around$com_velvetro_aspects_NetworkAspect$5$11af3435proceed(AroundClosure closure) {
        return (Set) AspectsUtils.proceed(closure, new Object[0]);
    }

    public Set<Integer> ajc$around$com_velvetro_aspects_NetworkAspect$5$11af3435(AroundClosure closure) {
        // Returns the aspect's own set object, so callers see and share the live retry queue.
        return errors;
    }
}
