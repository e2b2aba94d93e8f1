/*
 * Routes notifications between annotated methods and receiver objects through ReceiversHelper.
 * When a class carrying ReceiversConfiguration is statically initialized, each listed
 * AReceiverInit class is instantiated and kept. After construction of an AReceiver class, the
 * object from the join point is registered under the annotation's id and type. When an ANotify
 * method is called, the receivers for its id get the target, the method name and optionally the
 * arguments, and a Runnable argument marked ANotifyCallback is run afterwards. On the main thread,
 * notifying moves to a background task and the callback runs only if that task did not fault; on
 * other threads both run inline.
 */
package com.velvetro.aspects;

import android.os.Looper;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ANotifyCallback;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;
import com.velvetro.aspects.classes.ReceiverType;
import com.velvetro.aspects.classes.ReceiversHelper;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.common.kotlin.Continuation;
import com.velvetro.common.kotlin.ContinuationResult;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;

public class NotificationsAspect {

    private static final String TAG = "NotificationsAspect";
    public static NotificationsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * One slot per configured entry. Instances are packed at the front, so null or failed entries
     * leave trailing null slots.
     */
    private Object[] longLivingReceivers;

    static {
        // Failures are kept so aspectOf can report them instead of class loading failing.
        try {
            ajc$postClinit();
        } catch (Throwable e1) {
            ajc$initFailureCause = e1;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new NotificationsAspect();
    }

    public static NotificationsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_NotificationsAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    /**
     * Init all long-living receivers
     */
    public void ajc$before$com_velvetro_aspects_NotificationsAspect$1$f0de0ff7(JoinPoint.StaticPart staticPart) {
        AReceiverInit[] receivers = null;
        Signature dereference = staticPart.getSignature();
        // Only static-initializer join points are handled; other signatures leave the receivers
        // untouched.
        if ((dereference instanceof InitializerSignature)) {
            Annotation as[] = dereference.getDeclaringType().getAnnotations();
            int count = as.length;
            int index = 0;
            for (; index < count; index++) {
                Annotation a = as[index];
                // Only the first ReceiversConfiguration on the class is used.
                if (a instanceof ReceiversConfiguration) {
                    receivers = ((ReceiversConfiguration) a).vvalue();
                    break;
                }

            }


            if (receivers != null) {
                // Replaces any array from a previously initialized configured class, so only the
                // latest configuration's instances are held.
                longLivingReceivers = new Object[receivers.length];
                int i = 0;
                AReceiverInit[] inits = receivers;
                int initCount = inits.length;
                for (int initIndex = 0; initIndex < initCount; initIndex++) {
                    AReceiverInit r = inits[initIndex];
                    if (r != null) {
                        try {
                            if (r.vvalue() != null) {
                                // newInstance needs an accessible no-argument constructor, and i
                                // advances only on success. Example: three entries where the
                                // second throws gives [a, c, null].
                                longLivingReceivers[i] = r.vvalue().newInstance();
                                i++;
                            }
                        } catch (InstantiationException e) {
                            if (VelvetroApplication.DEBUG)
                                Logger.e("NotificationsAspect", null, e);
                        } catch (IllegalAccessException e) {
                            if (VelvetroApplication.DEBUG)
                                Logger.e("NotificationsAspect", null, e);
                        } catch (VerifyError e) {
                            if (VelvetroApplication.DEBUG)
                                Logger.e("NotificationsAspect", null, e);
                        }
                    }
                }

            }
        }
    }


    void ajc$pointcut$$annotatedWith$5d1() {
    }

    void ajc$pointcut$$annotatedWithRecConf$62c() {
    }

    void ajc$pointcut$$notifyCalls$6e1() {
    }



    public final void notifyCallsInternal(JoinPoint joinPoint) {
        // Methods without ANotify are left alone.
        ANotify annotation = (ANotify) findAnnotation(joinPoint, ANotify.class);
        if (annotation == null) {
            return;
        }
        Object target = joinPoint.getTarget();
        int id = annotation.vvalue();

        Runnable callback = null;
        String methodName = annotation.methodName();
        Object[] args = joinPoint.getArgs();
        // The callback parameter is searched for whenever the Method resolves. methodName falls
        // back to the method's name only when it is empty.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (TextUtils.isEmpty(methodName) || method != null) {
            if (method != null) {
                if (TextUtils.isEmpty(methodName)) {
                    methodName = method.getName();
                }
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                int i = 0;
                // Scans every parameter. If several ANotifyCallback parameters hold Runnables, the
                // last one wins; a marked parameter holding a non-Runnable or null is ignored.
                while (i < parameterAnnotations.length) {
                    Annotation[] annotations = parameterAnnotations[i];
                    int count = annotations.length;
                    for (int index = 0; index < count; index++) {
                        Annotation parameterAnnotation = annotations[index];
                        if (parameterAnnotation instanceof ANotifyCallback) {
                            if (args[i] instanceof Runnable) {
                                callback = (Runnable) args[i];
                                if (VelvetroApplication.DEBUG)
                                    Logger.d("NotificationsAspect", "ANotify callback: " + callback);
                            }
                        }
                    }
                    i++;
                }
            } else {
                // Reached only when there is neither a resolved Method nor a configured method
                // name, so no notification is sent at all.
                Logger.f("npe_failures.txt", "npe: " + TAG, 50);
                return;
            }
        }


        if (callback != null) {
            // On the main thread, notifying runs in the background and the callback waits for it;
            // on other threads both happen inline on the calling thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                final Runnable callbackFinal = callback;
                final String methodNameFinal = methodName;
                final int idFinal = id;
                // When includeArgs is false, receivers get null instead of the argument array.
                final Object[] argsFinal = !annotation.includeArgs() ? null : args;
                BackgroundAspectCoreKt.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() {
                        ReceiversHelper.getInstance().notifyReceivers(target, idFinal, methodNameFinal, argsFinal);
                        return null;
                    }
                }, new Continuation<ContinuationResult<Void>>() {
                    @Override
                    public void then(ContinuationResult<Void> task) {
                        // The callback is skipped when the background notification faulted, so it
                        // runs only after a completed delivery.
                        if (callbackFinal != null && !task.isFaulted())
                            callbackFinal.run();
                    }
                });
            } else {
                // The callback runs after notifyReceivers returns, on the same thread.
                ReceiversHelper.getInstance().notifyReceivers(target, id, methodName, !annotation.includeArgs() ? null : args);
                callback.run();
            }
        } else {
            // Without a callback, receivers are notified synchronously on whatever thread called
            // the advised method, including the main thread.
            ReceiversHelper.getInstance().notifyReceivers(target, id, methodName, !annotation.includeArgs() ? null : args);
        }
    }

    public void ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(JoinPoint joinPoint) {
        notifyCallsInternal(joinPoint);
    }

    /**
     * Reads annotations from the resolved Method only, returning null when the signature yields
     * none.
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


    void ajc$pointcut$$constructorCalls$6a9() {
    }

    public void ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(JoinPoint joinPoint) {
        Signature dereference = joinPoint.getSignature();
        // Only constructor join points can register receivers.
        if (!(dereference instanceof ConstructorSignature)) {
            return;
        }
        Annotation annotation = null;
        Annotation as[] = dereference.getDeclaringType().getAnnotations();
        Annotation candidates[] = as;
        int count = candidates.length;
        for (int index = 0; index < count; index++) {
            Annotation a = candidates[index];
            // The first AReceiver on the declaring class is used; later ones are ignored.
            if (a instanceof AReceiver) {
                annotation = a;
                break;
            }
        }

        if (annotation == null) {
            return;
        }
        AReceiver receiverAnnotation = (AReceiver) annotation;
        int id = receiverAnnotation.vvalue();
        ReceiverType type = receiverAnnotation.type();
        // The annotation is read from the constructor's declaring class, while the registered
        // object is whatever getThis returns for this join point.
        Object obj = joinPoint.getThis();
        ReceiversHelper.getInstance().registerReceiver(id, type, obj);
    }


}
