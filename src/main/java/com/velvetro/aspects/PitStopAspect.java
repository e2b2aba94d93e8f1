/*
 * Lets a processor class take over an APitStop method call and decide whether and when the
 * original body runs. Classes marked APitStopTarget record themselves in cache by target id when
 * statically initialized. When an APitStop method is called, the around advice finds the processor
 * class for the annotation's value and instantiates it. It then hands the processor the call's id,
 * a Context, the caller object, a Runnable that proceeds with the original call, and the
 * arguments. The advice returns null on every path. If an APitStopId argument was present, the
 * processor is held weakly under that id, so a later advised call with the same id interrupts it.
 */
package com.velvetro.aspects;

import android.content.Context;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.ObjectProviderInterface;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public class PitStopAspect {

    private static final String TAG = "PitStopAspect";
    public static PitStopAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    // Target id to processor cache
    private Map<Integer, Class> cache = new HashMap<>();
    // Called pitstop id cache to process after interrupting
    private Map<Integer, WeakReference<PitStopAccessor>> pitstops = new HashMap<>();

    static {
        // Failures are kept so aspectOf can report them later.
        try {
            ajc$postClinit();
        } catch (Throwable e1) {
            ajc$initFailureCause = e1;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PitStopAspect();
    }

    public static PitStopAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_PitStopAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    void ajc$pointcut$$annotatedWith$4fa() {}

    public void ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(JoinPoint.StaticPart staticPart) {
        Annotation[] as;
        Signature s = staticPart.getSignature();
        // Only static-initializer join points register processors, and only the first
        // APitStopTarget on a class counts. A later class with the same value replaces the earlier
        // one in cache.
        if (s instanceof InitializerSignature) {
            as = s.getDeclaringType().getAnnotations();
            for(Annotation annotation : as) {
                if(annotation instanceof APitStopTarget) {
                    int value = ((APitStopTarget) annotation).vvalue();
                    cache.put(value, s.getDeclaringType());
                    break;
                }
            }

        }
    }


    /**
     * Finds the APitStopId parameter of the called method; if several exist, the last one's value
     * is used.
     */
    public void ajc$after$com_velvetro_aspects_PitStopAspect$2$eb8e6bf(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        Annotation[][] parameterAnnotations = ((MethodSignature) joinPoint.getSignature()).getMethod().getParameterAnnotations();
        Integer id = null;
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation parameterAnnotation : parameterAnnotations[i]) {
                if (parameterAnnotation instanceof APitStopId) {
                    id = (Integer) args[i];
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG, "APitStopId: " + id);
                }
            }
        }

        // Interrupts and forgets the pending processor for this id only while it is still
        // reachable through the weak reference.
        if (id != null && pitstops.containsKey(id)) {
            WeakReference<PitStopAccessor> methodCallInfoRef = pitstops.get(id);
            if (methodCallInfoRef != null) {
                PitStopAccessor methodCallInfo = methodCallInfoRef.get();
                if (methodCallInfo != null) {
                    methodCallInfo.interrupt();
                    pitstops.remove(id);
                }
            }
        }
    }

    /**
     * Method calls
     */
    void ajc$pointcut$$methodCalls$419() {}

    void ajc$pointcut$$methodCalls2$481() {}

    // Runs the original join point of the pitstop advice
    static Object ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75proceed(AroundClosure closure) {
        return AspectsUtils.proceed(closure, new Object[0]);
    }

    /**
     * The closure is wrapped in an ObjectProviderInterface, so the processor can run the original
     * call later through callProceed.
     */
    public Object ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(AroundClosure closure,
            JoinPoint joinPoint) {
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                return PitStopAspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75proceed(closure);
            }
        });
    }

    public final Object methodCallsInternal(final JoinPoint joinPoint, final ObjectProviderInterface objectProvider) {
        Object[] args = joinPoint.getArgs();
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // Without a resolved Method the call is logged via Logger.f and the original body is not
        // run.
        if (method == null) {
            Logger.f("npe_failures.txt", "npe: " + TAG, 50);
            return null;
        }
        final String methodName = method.getName();
        // callProceed is the only path to the original method body; nothing runs until the
        // processor invokes it.
        final Runnable callProceed = new Runnable() {
            @Override
            public void run() {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Call pitstop method " + methodName);
                }
                objectProvider.iproceed();
            }
        };

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        int target = 0;
        Integer id = null;
        int i;
        int n;
        int j;
        APitStop annotation;
        // As in the after advice, the last APitStopId parameter wins, and id stays null when there
        // is none.
        for (i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] paramAnnotations = parameterAnnotations[i];
            n = paramAnnotations.length;

            for (j = 0; j < n; ++j) {
                Annotation parameterAnnotation = paramAnnotations[j];
                if (parameterAnnotation instanceof APitStopId) {
                    id = (Integer) args[i];
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG, "APitStopId: " + id);
                }
            }
        }

        // The first APitStop on the method supplies the target id.
        if (methodAnnotations != null && methodAnnotations.length > 0) {
            n = methodAnnotations.length;
            for (i = 0; i < n; i++) {
                Annotation methodAnnotation = methodAnnotations[i];
                if (methodAnnotation instanceof APitStop) {
                    annotation = (APitStop) methodAnnotation;
                    target = annotation.vvalue();
                    break;
                }
            }
        }


        // A missing APitStop or a non-positive value suppresses the call. Example: APitStop value
        // 0 returns null without proceeding, so the original body never runs.
        if (target <= 0) {
            return null;
        }

        // An unregistered target also returns null without proceeding, so the call is dropped if
        // the processor class has not yet been initialized.
        if (cache.containsKey(target)) {
            Class proc = cache.get(target);
            if (proc != null) {
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "Processor has found");
                Object processorActivity = null;
                try {
                    // Needs an accessible no-argument constructor. On failure the stack trace is
                    // printed and processorActivity stays null.
                    processorActivity = proc.newInstance();
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG, proc.toString() + " instantiated successfully");
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs after an instantiation failure. In that case,
                    // and for a class that is not a PitStopAccessor, only the debug log happens.
                    if (processorActivity != null && processorActivity instanceof PitStopAccessor) {
                        final Object obj = joinPoint.getThis();
                        final Context context = AspectsUtils.joinPointContext(obj);
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "Take control to instantiated processor");
                        final PitStopAccessor pitStopAccessor = (PitStopAccessor) processorActivity;
                        if (id != null && pitStopAccessor != null) {
                            // Held weakly, so this map does not keep the processor alive; a second
                            // call with the same id replaces the earlier entry.
                            pitstops.put(id, new WeakReference<>(pitStopAccessor));
                        }
                        ObjectsArray objects = new ObjectsArray(joinPoint.getArgs());
                        pitStopAccessor.takeControl(id, context, obj, callProceed, objects);
                    } else if (VelvetroApplication.DEBUG)
                        Logger.d(TAG, "Processor is not applicable");
                }
            } else if (VelvetroApplication.DEBUG)
                Logger.d(TAG, "Processor has not found");
        }

        // The advised call's caller receives null here; any value produced when callProceed later
        // runs is discarded.
        return null;
    }
}
