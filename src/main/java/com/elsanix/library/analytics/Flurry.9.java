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

public final class Flurry implements CommonAnalyticsEvents {

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object autolocationDetected_aroundBody73$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The signature is cast to MethodSignature without a check, so this advice only works at
        // method join points; any other kind of join point would throw ClassCastException before
        // the body runs.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null Method leaves both annotation arrays null. In that case no event is sent, but the
        // body at the end still runs.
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
        // The args are indexed by parameter position below, so this array must line up one-to-one
        // with the parameter annotation arrays.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            // Every parameter is scanned. The break below only leaves the inner loop, so if
            // several parameters carry @FlurryArgs with a Map value, the last one wins.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A null or non-Map argument on an @FlurryArgs parameter is skipped and leaves
                    // eventArgs as it was. An empty Map is still non-null, so it is sent as an
                    // empty parameter set.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first @FlurryEvent found is used. Both branches break, so at most one event
            // is logged per call. A method without @FlurryEvent logs nothing.
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // The parameter overload is chosen only when a map was found. Otherwise the
                    // plain name-only call below is used.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // The map's toString is built only when DEBUG is set, so release builds
                        // skip the string work.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The event is logged before the body runs. It is therefore recorded even if the body then
        // throws.
        autolocationDetected_aroundBody72(flurry, map, joinPoint);
        // The result of the body is not passed on, and null is always returned to the caller.
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object buyUnlimitedVersion_aroundBody37$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The same cast rule applies here: a non-method join point fails with ClassCastException.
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
        // This method takes no Map of its own. Any @FlurryArgs map can only come from the join
        // point's args, matched by parameter index.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            // The last matching @FlurryArgs parameter overrides earlier ones, because the break
            // exits only the inner loop.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        // With no annotations there is no event, yet the body is still invoked afterwards.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so an exception thrown by it does not undo the sent event.
        buyUnlimitedVersion_aroundBody36(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object categorySelected_aroundBody49$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // If this lookup yields null, the advice degrades to running the body with no event.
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
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The instanceof test also filters out null. A Map argument without
                    // @FlurryArgs is never used as event parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // The first @FlurryEvent ends the search, so a second one on the same method is
                // ignored.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The original map argument is forwarded unchanged to the body, whether or not it was also
        // sent as event parameters.
        categorySelected_aroundBody48(flurry, map, joinPoint);
        // Always null, regardless of what the body computes.
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object clHttpResponse_aroundBody29$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // This lookup relies on the join point being a method execution or call.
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
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // An @FlurryArgs argument is only read here, never copied, so later changes
                    // the body makes to that map do not affect this call's logged event.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A null map selects the name-only overload. An empty map selects the
                    // parameter overload.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body sees the same arguments it was called with, and the advice passes them straight
        // through.
        clHttpResponse_aroundBody28(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object didLoadMoreSearchResults_aroundBody89$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Both arrays come from the same Method. They are therefore either both present or both
        // null.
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
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Indexing args by paramIndex assumes the args array is at least as long as
                    // the parameter list. A shorter array would throw
                    // ArrayIndexOutOfBoundsException here.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Annotations are checked in the order getAnnotations returns them, and only the
                // first FlurryEvent counts.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs only after the logging call returns. If FlurryAgent throws, the body does
        // not run.
        didLoadMoreSearchResults_aroundBody88(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object didLoadSearchResults_aroundBody85$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // A missing Method means no event is logged, but the body is still reached.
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
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // When several @FlurryArgs maps are present, the one on the highest-index
                    // parameter is the one sent.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // Logging with parameters and without them are exclusive paths, and exactly
                    // one runs per matched event.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The map argument is forwarded to the body unchanged.
        didLoadSearchResults_aroundBody84(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object failedToRegisterPushToken_aroundBody125$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The same rule applies: a method-level @FlurryEvent is required for anything to be
        // logged.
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
        int i = 0;
        // This starts as null and stays null unless an @FlurryArgs parameter holds a Map.
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // With no map, only the event name is sent.
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body always runs, whether an event was logged or not.
        failedToRegisterPushToken_aroundBody124(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object favoriteAdded_aroundBody93$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Method lookup and annotation reflection happen on every call; nothing is cached between
        // calls.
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
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Map-valued arguments are used only if their parameter is marked @FlurryArgs.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // A second @FlurryEvent on the same method is never reached, because of the break.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event is sent, so ordering guarantees the event precedes any
        // side effects of the body.
        favoriteAdded_aroundBody92(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object favoriteRemoved_aroundBody97$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Null-safe in this respect: with no Method, both arrays stay null and the loops are
        // skipped.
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
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        // Events without a name-map pair fall through to the name-only call.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The caller receives null, not the body's result.
        favoriteRemoved_aroundBody96(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object featuredItemTapped_aroundBody321$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The join point's signature must be a MethodSignature, or this cast fails.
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
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // An argument that is null or not a Map keeps the previous choice, which is
                    // null if none matched earlier.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Only the first FlurryEvent annotation is honoured.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body is invoked exactly once, after logging.
        featuredItemTapped_aroundBody320(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object galleryOpened_aroundBody289$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Reflection runs per invocation, so its cost is paid on every call.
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
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Like the other advices, the last @FlurryArgs Map parameter takes precedence.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A non-null map, even an empty one, is sent with the event.
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs last, and its outcome does not affect the event already logged.
        galleryOpened_aroundBody288(flurry, joinPoint);
        return null;
    }
}
