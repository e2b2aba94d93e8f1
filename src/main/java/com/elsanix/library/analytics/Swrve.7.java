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

public final class Swrve {

    // Sends the @SwrveEvent of the advised method (built from its @SwrveArg or @SwrveArgs
    // parameters), then runs the original method body.
    private static final Object bannerAdTapped_aroundBody21$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The advised method is read from the join point signature, so the event name and argument
        // markers come from annotations on that method and not on this advice.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null method leaves both annotation arrays null, and then no event is built or sent,
        // but the original body still runs below.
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
        // Arguments line up by index with parameterAnnotations, so args[paramIndex] is the value
        // of the parameter whose annotations are being scanned.
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        // The two flags make the two markers mutually exclusive: once any parameter has @SwrveArg,
        // a later @SwrveArgs sets conflict, and the reverse is also true.
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A @SwrveArgs value is used as the payload only when it is a Map. Any other
                    // value, including null, still sets hasArgs, so a later @SwrveArg counts as a
                    // conflict even though no payload was taken.
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                // This break leaves only the inner loop for this parameter. The
                                // scan then goes on to later parameters, where a second Map under
                                // @SwrveArgs would replace this payload.
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        // Each @SwrveArg value is appended in parameter order, and that order
                        // fixes which format slot it fills later. Example: parameters "cars" then
                        // "sedan" give the list [cars, sedan].
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    // Control only reaches here when one marker is found after the other has
                    // already been seen.
                    conflict = 1;
                    break;
                }
                // A conflict stops the whole scan, and the conflict == 0 check below then
                // suppresses the event entirely. The original method still runs.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        // Only the first @SwrveEvent on the method is used, because every branch below ends with a
        // break.
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // A payload takes priority over the @SwrveArg list. In practice the list is
                    // then always empty, since the two markers cannot both be collected without a
                    // conflict.
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // The event name acts as a format string, and the collected values fill
                        // its %s slots in order. Example: "browsed_%s_%s" with [cars, sedan] gives
                        // "browsed_cars_sedan". Extra values are ignored by String.format.
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    // With neither a payload nor any @SwrveArg value, the event name is passed as
                    // it is, with no formatting.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after the event step on every path, including a conflict or a
        // missing method. Its result is not passed back, because the advice always returns null.
        bannerAdTapped_aroundBody20(swrve, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object browsedCatSubcat_aroundBody49$advice(Swrve swrve, String category,
            String subcategory, JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same flow as the bannerAdTapped advice. The event is resolved from annotations on the
        // advised method, then the original body runs.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            // Here category and subcategory are the likely @SwrveArg parameters. They fill the
            // event name's format slots in declaration order, so category fills the first slot and
            // subcategory the second.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            // Each value is cast to String, so this path expects @SwrveArg
                            // parameters to be declared as Strings.
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                // Mixing @SwrveArgs and @SwrveArg on this method sends no event at all, but
                // browsing still proceeds through the original body.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: a name "browse_%s_%s" with category "jobs" and subcategory "it"
                        // gives "browse_jobs_it".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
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
        // The original body receives the same category and subcategory that were passed in. The
        // event step does not alter them.
        browsedCatSubcat_aroundBody48(swrve, category, subcategory, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object browsedCat_aroundBody45$advice(Swrve swrve, String category, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same flow as the other advices, with a single possible @SwrveArg value, which is
        // category.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            // With one @SwrveArg, only the first format slot of the event name is
                            // filled. Example: "browse_%s" with "jobs" gives "browse_jobs".
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        // A conflict or a null method skips this block, so the event is suppressed while
        // browsedCat still runs.
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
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
        // The original body always runs last, after any event has already been passed on.
        browsedCat_aroundBody44(swrve, category, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object completedPosting_aroundBody113$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // This method takes no parameters besides the join point, so parameterAnnotations is empty
        // and the event name is used unformatted.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            // With zero parameters this loop does not run, and eventPayload stays null.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    // This is the only sending path reachable here unless the advised method
                    // declares annotated parameters.
                    as.a(eventName);
                    break;
                }
            }
        }
        // The posting body runs after the event, so the event is issued even if that body then
        // throws.
        completedPosting_aroundBody112(swrve, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchInCatSubcat_aroundBody37$advice(Swrve swrve, String category,
            String subcategory, JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same flow as browsedCatSubcat. Category and subcategory fill the format slots in
        // declaration order.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                // A conflict leaves the search untracked, but the search itself still runs through
                // the original body.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: a name "search_%s_%s" with "cars" and "sedan" gives
                        // "search_cars_sedan".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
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
        // The original arguments are forwarded unchanged to the woven body.
        didSearchInCatSubcat_aroundBody36(swrve, category, subcategory, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchInCat_aroundBody33$advice(Swrve swrve, String category,
            JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same flow as browsedCat, with category as the only possible @SwrveArg value.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: "search_%s" with category "homes" gives "search_homes".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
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
        // The original body runs whether or not an event was produced.
        didSearchInCat_aroundBody32(swrve, category, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchWithFilters_aroundBody41$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // There are no parameters beyond the join point, so only the bare event name can be sent.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    // With no annotated parameters, this plain-name path is the one taken.
                    as.a(eventName);
                    break;
                }
            }
        }
        // The search body runs after the event step, and its result is not returned.
        didSearchWithFilters_aroundBody40(swrve, joinPoint);
        return null;
    }
}
