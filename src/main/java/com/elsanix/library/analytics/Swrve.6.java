package com.elsanix.library.analytics;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.services.SwrveAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.swrve.sdk.as;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven advice bodies: each one builds a Swrve event from the annotations of the
 * intercepted method and its parameters, sends it, and then runs the original body.
 */
public final class Swrve {

    /**
     * Advice for the no-argument adFailed join point. The event is sent before the original body
     * runs, and the body runs even when no event is sent. The method always returns null.
     */
    private static final Object adFailed_aroundBody153$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // getMethod() gives the declared method, so the annotations read below are the ones
        // written on the intercepted method.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        // With no parameter annotations, argsValues stays null and the event falls through to the
        // plain-name case.
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            // Parameters are scanned in declaration order. SwrveArg values are therefore added to
            // stringArgs in that order, which is the order the format placeholders receive them.
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    // A SwrveArgs parameter counts as seen even when its value is not a Map, such
                    // as null. A SwrveArg met afterwards still counts as mixing the two
                    // annotations.
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // If several SwrveArgs parameters hold a Map, each one replaces
                            // argsValues, so the last one in declaration order is sent.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                // This break only leaves the annotation loop for this parameter.
                                // Later parameters are still checked, so a SwrveArg after this one
                                // still stops the event.
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // The cast throws ClassCastException if a SwrveArg parameter is not a
                            // String. A null value is added as-is.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        // Only the first SwrveEvent annotation is used. A Map from SwrveArgs takes priority over
        // SwrveArg strings, and with neither the name is sent unchanged.
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "ad_%s_failed" with the
                        // argument "banner" becomes "ad_banner_failed". Extra arguments are
                        // ignored, but too few for the placeholders throw
                        // MissingFormatArgumentException.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body is called only after the event handling, so an exception thrown above
        // prevents it from running.
        adFailed_aroundBody152(swrve, point);
        return null;
    }

    /**
     * Advice for adFailed with one String argument. The matching rules are the same as the
     * no-argument variant, and the value is passed unchanged to the original body.
     */
    private static final Object adFailed_aroundBody157$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // A null value or one that is not a Map still marks SwrveArgs as seen,
                            // but sends no map.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Throws ClassCastException for a non-String parameter annotated with
                            // SwrveArg.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        // The map takes priority over formatted strings, and formatted strings over the bare name.
        // Only the first SwrveEvent is used.
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // Too few arguments for the pattern's placeholders throw before anything
                        // is sent, and the original body is then skipped.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs whether or not an event was sent.
        adFailed_aroundBody156(swrve, value, point);
        return null;
    }

    /**
     * Advice for the no-argument adLoaded join point. It sends the event from the method's
     * annotations first, then runs the original body and returns null.
     */
    private static final Object adLoaded_aroundBody145$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // The last Map-valued SwrveArgs parameter in declaration order wins.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Strings are collected in parameter order to fill the format pattern
                            // left to right.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // For example, "loaded_%s" with "top" becomes "loaded_top". A pattern
                        // needing more arguments than were collected throws.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // Runs even if the event was suppressed.
        adLoaded_aroundBody144(swrve, point);
        return null;
    }

    /**
     * Advice for adLoaded with one String argument. The value is forwarded unchanged to the
     * original body after event handling.
     */
    private static final Object adLoaded_aroundBody149$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // SwrveArgs on a value that is not a Map, including null, still counts
                            // for the mixing check.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // A non-String value here throws ClassCastException and skips both the
                            // event and the body.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    // Only the first SwrveEvent is sent. The map form wins over the string form.
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after the event in every non-throwing path.
        adLoaded_aroundBody148(swrve, value, point);
        return null;
    }

    /**
     * Advice for the no-argument adRequested join point. The event is built from annotations and
     * sent, then the original body runs. It returns null.
     */
    private static final Object adRequested_aroundBody137$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                // Leaves only this parameter's annotations. A later SwrveArg still
                                // triggers the mixing rule.
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Added in declaration order, which is the order of the format
                            // placeholders.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // Extra arguments beyond the pattern's placeholders are ignored, and
                        // missing ones throw.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // Called regardless of whether an event was sent.
        adRequested_aroundBody136(swrve, point);
        return null;
    }

    /**
     * Advice for adRequested with one String argument. It follows the same rules and forwards the
     * value to the original body.
     */
    private static final Object adRequested_aroundBody141$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // If more than one parameter carries SwrveArgs with a Map, the later
                            // one overwrites argsValues.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // ClassCastException for a non-String SwrveArg parameter. Null is
                            // accepted and formats as "null".
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // For example, "req_%s_%s" with "a" and "b" becomes "req_a_b".
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after event handling, including when the event was suppressed.
        adRequested_aroundBody140(swrve, value, point);
        return null;
    }

    /**
     * Advice for autolocationDetected with a Map argument. If that parameter carries SwrveArgs,
     * the map is sent with the event name. The map is then passed unchanged to the original body.
     */
    private static final Object autolocationDetected_aroundBody73$advice(Swrve swrve, Map map, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // A null map still counts as SwrveArgs being seen, but the event then
                            // goes out as a bare name.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    // The map is handed to the send call as the event's payload.
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body always runs after the event handling, unless an exception was thrown
        // above.
        autolocationDetected_aroundBody72(swrve, map, point);
        return null;
    }
}
