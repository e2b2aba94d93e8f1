package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each private static $advice method below wraps one analytics method of this class. It sends a
 * Flurry event named by that method's FlurryEvent annotation, then runs the method body. All of
 * them follow the same rules, which are spelled out in full on the first one.
 */
public final class Flurry implements CommonAnalyticsEvents {

    /**
     * Runs around hasIntercontinentalLocs. The event is sent before the body runs, so it is logged
     * even if the body later throws. If the body throws, the exception propagates out of this
     * method after the event has gone.
     */
    private static final Object hasIntercontinentalLocs_aroundBody229$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        // The cast assumes the join point is a method execution. A join point of another kind
        // would throw ClassCastException here.
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        // With no resolvable method, both annotation arrays stay null. The body still runs, but no
        // event is sent.
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        // The arguments are indexed by the same position as parameterAnnotations. This relies on
        // getArgs returning one entry per declared parameter.
        final Object[] objs = advicePoint.getArgs();

        // Stays null unless a FlurryArgs-annotated parameter holds a non-null Map. In that case
        // the event is sent without parameters.
        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        // This break leaves only the inner loop over one parameter's annotations.
                        // The outer scan keeps going, so if several parameters qualify, the last
                        // one wins.
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            // Only the first FlurryEvent annotation is used. A method without one sends nothing,
            // but its body still runs.
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        // The map is handed over as it is. Its keys and values must already be
                        // whatever FlurryAgent.logEvent expects.
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            // Appears only in debug builds. The args Map is turned into a string
                            // here, so its contents show up in the log.
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // Stops after the first matching annotation, so each call sends at most one
                    // event.
                    break;
                }
            }
        }

        // run the original method body
        hasIntercontinentalLocs_aroundBody228(flurry, point);
        // The wrapped methods return nothing, so null is the only result.
        return null;
    }

    /**
     * Runs around imageDidLoad. The event is sent first, then the body runs, and it follows the
     * same rules as hasIntercontinentalLocs.
     */
    private static final Object imageDidLoad_aroundBody137$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A parameter with FlurryArgs that is null, or that is not a Map, is skipped
                    // rather than rejected.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // Only one event is sent per call, even if more than one annotation matches.
                    break;
                }
            }
        }

        // run the original method body
        imageDidLoad_aroundBody136(flurry, point);
        // Always null, because the wrapped method is void.
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForBrokenHost. The event is logged before the body runs, and
     * it is not retracted if the body fails.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody265$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // The last qualifying Map parameter decides the event parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // The first FlurryEvent annotation decides the event name.
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForBrokenHost_aroundBody264(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForBrokenUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody261$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // If nothing qualifies, args stays null and the event goes out without
                    // parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForBrokenUrl_aroundBody260(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForClUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForClUrl_aroundBody249$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // Both the null check and the Map check must pass before the value is used as
                    // event parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForClUrl_aroundBody248(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForRandomUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody257$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A FlurryArgs value that is not a Map is ignored without any error.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForRandomUrl_aroundBody256(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForYtUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForYtUrl_aroundBody253$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // When more than one parameter qualifies, the later parameter replaces the
                    // earlier one.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForYtUrl_aroundBody252(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpened, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpened_aroundBody233$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // With no qualifying parameter, the event is sent by name only.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpened_aroundBody232(flurry, point);
        return null;
    }

    /**
     * Runs around ipBlockedErr. This is the only wrapped method here, along with ipBlockedWeb,
     * that takes a Map. If its parameter carries FlurryArgs, that map becomes the event
     * parameters. The same map is then passed unchanged to the body below.
     */
    private static final Object ipBlockedErr_aroundBody21$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // Here objs[i] is the same map as the map argument, whenever the first
                    // parameter is the annotated one.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        // If the body changes the map afterwards, the event already sent is not
                        // affected, because logging happens first. Whether Flurry keeps a
                        // reference to the map depends on FlurryAgent.
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedErr_aroundBody20(flurry, map, point);
        // The map must be forwarded together with flurry and point so that the body sees the
        // caller's argument.
        return null;
    }

    /**
     * Runs around ipBlockedInBg, which takes no arguments. That means no FlurryArgs parameter can
     * exist, and the event is always sent by name only when annotated.
     */
    private static final Object ipBlockedInBg_aroundBody25$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedInBg_aroundBody24(flurry, point);
        return null;
    }

    /**
     * Runs around ipBlockedWeb. It matches ipBlockedErr: the map may supply the event parameters
     * and is then forwarded unchanged to the body.
     */
    private static final Object ipBlockedWeb_aroundBody17$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A null map sends the event without parameters. The body still receives the
                    // null map.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedWeb_aroundBody16(flurry, map, point);
        // Null is returned whether or not an event was sent.
        return null;
    }
}
