package com.elsanix.library.analytics;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.services.SwrveAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.swrve.sdk.SwrveSDK;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Swrve analytics event hooks. Each advice reads the {@link SwrveEvent} annotation of the
 * advised method and its {@link SwrveArgs} / {@link SwrveArg} parameters, sends the event,
 * then runs the original method body.
 */
public final class Swrve {

    /**
     * Advice for openExternalFromInAppBrowserRandom. It builds and sends at most one Swrve event
     * from the advised method's annotations, then always runs the original body through
     * openExternalFromInAppBrowserRandom_aroundBody240. The original body runs even when no event
     * is sent, whether from a conflict, a missing method or a missing SwrveEvent. The return value
     * is always null.
     */
    private static final Object openExternalFromInAppBrowserRandom_aroundBody241$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // The cast assumes the join point is a method execution or call. Any other signature kind
        // throws ClassCastException before the original body runs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null method yields null annotations and null parameter annotations. No event is sent,
        // but the body still runs below.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // Parameter annotations are indexed by position into this array. This relies on getArgs
        // returning one entry per declared parameter, in order.
        Object[] args = joinPoint.getArgs();
        // SwrveArg values are collected here in parameter order. They fill the format specifiers
        // of the event name later, so reordering parameters changes the sent name.
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            // The outer loop walks the parameters. The inner loop walks each parameter's
            // annotations. A break inside the inner loop only moves on to the next parameter. Only
            // the conflict check below leaves the outer loop.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A SwrveArgs parameter is accepted only while no SwrveArg has been seen yet.
                    // If a SwrveArg came earlier, control falls through to the conflict flag.
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value, including null, does not become the map. It still
                            // sets hasArgsMap, so a later SwrveArg parameter is reported as a
                            // conflict. Without any SwrveArg, the event goes out under its bare
                            // name. With several Map-valued SwrveArgs parameters, the last one
                            // wins.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                // Skips any other annotations on this same parameter once its map
                                // is taken.
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        // Annotations other than the two Swrve ones are ignored.
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        // A SwrveArg is accepted only while no SwrveArgs has been seen. The two
                        // modes are mutually exclusive in either order.
                        if (!hasArgsMap) {
                            // The cast throws ClassCastException for a non-String argument, and no
                            // event or body call follows. A null argument is added as-is and later
                            // formats as "null".
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                // On a conflict, the loop stops with map possibly already set. The !conflict guard
                // below still blocks sending in that case.
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        // Without a conflict, the first SwrveEvent annotation on the method decides the event. Any
        // later SwrveEvent annotations are never reached because every branch breaks.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // Priority order is the map first, then positional SwrveArg values, then the
                    // bare name. Because of the mutual exclusion above, the map and the list are
                    // never both filled.
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            // The log lines are built only in debug builds. Appending the map
                            // calls its toString.
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // The event name is used as a format string. For example, a name
                        // "search_%s_%s" with values "cars" and "berlin" becomes
                        // "search_cars_berlin". Extra values beyond the specifiers are ignored.
                        // Fewer values than specifiers throws MissingFormatArgumentException, and
                        // the original body is then skipped. A literal percent sign in the name
                        // must be written as %%.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    // Reached when there is neither a map nor any SwrveArg value. This includes
                    // the case of a SwrveArgs parameter whose value was not a Map.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The original body runs only after the event has been sent. Its result is not passed
        // back, so callers of the advised method get null.
        openExternalFromInAppBrowserRandom_aroundBody240(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice, including the
     * conflict and priority rules. Afterwards it runs openExternalFromInAppBrowserYt_aroundBody236
     * and returns null.
     */
    private static final Object openExternalFromInAppBrowserYt_aroundBody237$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        openExternalFromInAppBrowserYt_aroundBody236(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs openExternalFromInAppBrowser_aroundBody200 and returns null.
     */
    private static final Object openExternalFromInAppBrowser_aroundBody201$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        openExternalFromInAppBrowser_aroundBody200(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs originaleAdImpression_aroundBody12 and returns null.
     */
    private static final Object originaleAdImpression_aroundBody13$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        originaleAdImpression_aroundBody12(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs originaleAdTapped_aroundBody24 and returns null.
     */
    private static final Object originaleAdTapped_aroundBody25$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        originaleAdTapped_aroundBody24(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs personalsCategoryTapped_aroundBody188 and returns null.
     */
    private static final Object personalsCategoryTapped_aroundBody189$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        personalsCategoryTapped_aroundBody188(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs prohibitedTapped_aroundBody244 and returns null.
     */
    private static final Object prohibitedTapped_aroundBody245$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        prohibitedTapped_aroundBody244(swrve, point);
        return null;
    }
}
