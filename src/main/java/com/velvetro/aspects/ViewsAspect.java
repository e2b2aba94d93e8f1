/*
 * Intercepts annotated methods so that work on views happens before the intercepted method is
 * allowed to run. For methods marked AViewsVisibility, it reads the listed view ids and
 * visibilities and sends each change to receivers through ReceiversHelper on the main thread. The
 * intercepted method then continues either at once or through a BarrierRunnable sized to the list.
 * For methods marked ACircularRevealAnimation, it starts a circular reveal on a view found in the
 * calling Activity or Fragment, and the method continues from the animator's end listener. A
 * single shared instance is created when the class loads and is returned by aspectOf.
 */
package com.velvetro.aspects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.AspectsUtils;
import com.velvetro.aspects.annotations.ACircularRevealAnimation;
import com.velvetro.aspects.annotations.AViewVisibility;
import com.velvetro.aspects.annotations.AViewsVisibility;
import com.velvetro.aspects.annotations.AXCoordinate;
import com.velvetro.aspects.annotations.AYCoordinate;
import com.velvetro.aspects.classes.BarrierRunnable;
import com.velvetro.aspects.classes.ReceiversHelper;
import com.velvetro.aspects.classes.ViewsVisibilityRunType;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewsAspect {
    /**
     * Used only as the log tag for the debug output of the reveal advice.
     */
    private static final String TAG = "ViewsAspect";

    /**
     * No-op callback given to every per-view change in FAST mode, where the caller's continuation
     * is run directly instead of through the views.
     */
    final Runnable STUB_CALLBACK = new Runnable() {
        @Override
        public void run() {
        }
    };

    //*** Views ***//

    void ajc$pointcut$$changeViewsVisibilityCalls$521() {
    }

    /**
     * Assumes the join point's signature is a MethodSignature; any other signature makes the cast
     * throw ClassCastException.
     */
    public Method getMethod(JoinPoint joinPoint) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        return signature.getMethod();
    }

    /**
     * A support Fragment yields its own getActivity(), which is null while detached. An Activity
     * is used directly. Any other object, or a join point with no this, yields null.
     */
    public Activity getActivity(JoinPoint joinPoint) {
        Object obj = joinPoint.getThis();

        if (obj == null) {
            return null;
        }

        Activity activity = null;

        if (obj instanceof Fragment) {
            activity = ((Fragment) obj).getActivity();
        } else if (obj instanceof Activity) {
            activity = (Activity) obj;
        }

        return activity;
    }

    /**
     * Only the first AViewsVisibility annotation on the method is handled, because the trailing
     * break leaves the loop after it. When there is no such annotation, callback is never run.
     */
    public void changeViewsVisibility(JoinPoint joinPoint, Runnable callback) {
        Method method = getMethod(joinPoint);
        if (method == null) {
            return;
        }

        Annotation[] annotations = method.getAnnotations();
        for (Annotation annotation : annotations) {
            if (!(annotation instanceof AViewsVisibility)) {
                continue;
            }
            AViewsVisibility aViewsVisibility = (AViewsVisibility) annotation;
            AViewVisibility[] visibilities = aViewsVisibility.vvalue();
            ViewsVisibilityRunType runType = aViewsVisibility.runType();
            // An empty list still releases the caller at once, so the intercepted method runs
            // without any broadcast.
            if (visibilities == null || visibilities.length == 0) {
                callback.run();
                return;
            }

            //*** Depending on run type: proceed right away or after every view has reported its change ***//
            switch (runType) {
                case FAST: {
                    //*** Change visibility for all views with "empty" callback ***//
                    for (AViewVisibility aViewVisibility : visibilities) {
                        changeViewsVisibility(aViewVisibility.viewId(), aViewVisibility.visibility(), STUB_CALLBACK);
                    }
                    //*** And then unlocks calling method with its callback ***//
                    callback.run();
                }
                break;
                case LAZY: {
                    // With three entries, the barrier is built with the callback and a count of 3,
                    // and that same barrier is passed to each of the three broadcasts. The
                    // caller's callback is not run directly here.
                    int callbacksCount = visibilities != null ? visibilities.length : 0;
                    BarrierRunnable barrierRunnable = new BarrierRunnable(callback, callbacksCount);
                    for (AViewVisibility aViewVisibility : visibilities) {
                        changeViewsVisibility(aViewVisibility.viewId(), aViewVisibility.visibility(), barrierRunnable);
                    }
                }
                break;
                default:
                    break;
            }
            break;
        }

    }

    /**
     * Sends one broadcast to receivers registered under R.string.receiver_view_visibility, naming
     * the onViewVisibilityChanged handler. The view id, visibility and callback are passed as its
     * arguments, so the callback travels to the receivers rather than being run here.
     */
    public void changeViewsVisibility(final int viewId, final int visibility, final Runnable callback) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ReceiversHelper.getInstance().notifyReceivers(VelvetroApplication.getInstanceAlt(),
                        R.string.receiver_view_visibility,
                        "onViewVisibilityChanged",
                        new Object[]{viewId, visibility, callback}
                );
            }
        };

        // Runs inline when the current thread is on the main looper, and otherwise posts to
        // UI_HANDLER. A posted broadcast happens after this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            VelvetroApplication.UI_HANDLER.post(runnable);
        }
    }

    /**
     * Continues the intercepted method through AspectsUtils.proceed, passing an empty argument
     * array.
     */
    static Object ajc$around$com_velvetro_aspects_ViewsAspect$1$1eb91d26proceed(AroundClosure aroundClosure) {
        return AspectsUtils.proceed(aroundClosure, new Object[0]);
    }

    /**
     * Returns null to the caller straight away, because the intercepted method may run later
     * inside the callback. The value proceed returns there is dropped.
     */
    public Object ajc$around$com_velvetro_aspects_ViewsAspect$1$1eb91d26(final AroundClosure aroundClosure, JoinPoint joinPoint) {
        changeViewsVisibility(joinPoint, new Runnable() {
            @Override
            public void run() {
                ajc$around$com_velvetro_aspects_ViewsAspect$1$1eb91d26proceed(aroundClosure);
            }
        });

        return null;
    }

    //*** Animation ***//

    void ajc$pointcut$$circularRevealAnimationCalls$5a4() {
    }

    static Object ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(AroundClosure aroundClosure) {
        return AspectsUtils.proceed(aroundClosure, new Object[0]);
    }

    /**
     * Runs the intercepted method unchanged whenever the reveal cannot be set up: below API 21,
     * with no method, with no positive view id and duration, with no host Activity, or when the
     * view is not found.
     */
    public Object ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748de(final AroundClosure aroundClosure, JoinPoint joinPoint) {
        //*** This feature supported only on 5.0 (API 21) version or above ***//
        if (android.os.Build.VERSION.SDK_INT < 21) {
            return ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(aroundClosure);
        }

        Method method = getMethod(joinPoint);
        if (method == null) {
            return ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(aroundClosure);
        }
        Annotation[] annotations = method.getAnnotations();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        //*** Looking for animation annotation ***//
        int viewId = 0;
        long duration = 0;
        // Takes the first ACircularRevealAnimation found. Without one, viewId and duration stay 0
        // and the check below skips the animation.
        for (Annotation annotation : annotations) {
            if (annotation instanceof ACircularRevealAnimation) {
                ACircularRevealAnimation aCircularRevealAnimation = (ACircularRevealAnimation) annotation;
                viewId = aCircularRevealAnimation.viewId();
                duration = aCircularRevealAnimation.duration();
                break;
            }
        }

        //*** Looking for coordinates annotations ***//
        int cx = 0;
        int cy = 0;
        // Parameter annotations line up with args by index, so the AXCoordinate or AYCoordinate on
        // parameter i takes its value from args[i]. Only Integer arguments are used; any other
        // type leaves the coordinate at 0. When several parameters carry the same marker, the last
        // one wins.
        Object[] args = joinPoint.getArgs();
        for (int i = 0, len = parameterAnnotations.length; i < len; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof AXCoordinate) {
                    if (args[i] instanceof Integer) {
                        cx = (Integer) args[i];
                    }
                } else if (annotation instanceof AYCoordinate) {
                    if (args[i] instanceof Integer) {
                        cy = (Integer) args[i];
                    }
                }
            }
        }

        // Both values must be positive; a view id or duration of zero or less means no animation.
        if (viewId > 0 && duration > 0) {
            Activity activity = getActivity(joinPoint);
            if (activity != null) {
                View view = activity.findViewById(viewId);
                if (view == null) {
                    return ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(aroundClosure);
                }
                int finalRadius = 1280;

                // The reveal grows from radius 0 at (cx, cy), measured in the view's own
                // coordinates, out to finalRadius.
                Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
                animator.setDuration(duration);
                // The intercepted method runs only when the animation ends, and its return value
                // is dropped there, while the advice itself returns null right after start.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(aroundClosure);
                    }
                });
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Reveal " + view + " circular, radius: " + finalRadius + ", visibility: " + view.getVisibility());
                }
                animator.start();
                return null;
            }
        }

        return ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748deproceed(aroundClosure);
    }

    //*** Get Height of status bar (in px) ***//

    static int ajc$around$com_velvetro_aspects_ViewsAspect$3$a6bfdfacproceed(AroundClosure aroundClosure) {
        return org.aspectj.runtime.internal.Conversions.intValue(AspectsUtils.proceed(aroundClosure, new Object[0]));
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when
     * that resource is absent, which leaves result at 0; result is also 0 when no application
     * instance exists. The intercepted method is never called, so this value replaces its result.
     */
    public int ajc$around$com_velvetro_aspects_ViewsAspect$3$a6bfdfac(AroundClosure aroundClosure) {
        VelvetroApplication instance = VelvetroApplication.getInstanceAlt();

        int result = 0;
        if (instance != null) {
            int resourceId = instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = instance.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return result;
    }

    //*** Aspect logic ***//

    private static Throwable initFailureCause;
    public static ViewsAspect ajc$perSingletonInstance;

    static {
        // Builds the shared instance when the class loads. Any throwable is stored in
        // initFailureCause instead of failing class loading, and aspectOf reports it later.
        try {
            initInstance();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static void initInstance() {
        ajc$perSingletonInstance = new ViewsAspect();
    }

    /**
     * When the instance was never created, throws NoAspectBoundException with the stored
     * initialization failure as its cause.
     */
    public static ViewsAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com_velvetro_aspects_ViewsAspect", initFailureCause);
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
