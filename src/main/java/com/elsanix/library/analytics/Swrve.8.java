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

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object emailShareState_aroundBody169$advice(Swrve swrve, String state, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The advice reads the join point passed to it, not the outer joinPoint, so annotations
        // come from the method the advice is bound to.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        // With no resolvable method, both annotation arrays stay null. No event is sent, but the
        // wrapped body below still runs.
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        // This is indexed by parameter position, matching the args array below. Entry i lists the
        // annotations on parameter i.
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        // hasArg and hasArgs make the two styles exclusive. Once one style is seen, meeting the
        // other sets isError for the whole call.
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    // A SwrveArgs parameter is honoured only if no SwrveArg came before it.
                    // Otherwise it falls through to the error branch.
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        // Only a Map value supplies attributes. A non-Map or null value still
                        // claims the SwrveArgs style, but leaves parameterMap null.
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            // This leaves only the inner loop. Later parameters are still scanned,
                            // so a SwrveArg after this one becomes an error.
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // SwrveArg parameters must hold Strings, since the cast throws otherwise.
                        // Values are kept in parameter order for format below.
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        // This is reached only when the other style was already claimed, for
                        // example a SwrveArg followed later by a SwrveArgs.
                        isError = true;
                        break;
                    }
                }

                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    // On a conflict no event is sent at all, neither partial args nor map. The
                    // body at the end still runs.
                    break;
                }
            }
        }

        // Only the first SwrveEvent annotation is used, because of the break below.
        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    // A map wins over positional args. The two cannot both be set, since mixing
                    // them is rejected above.
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The event name acts as a format pattern. For example, a name of
                        // "view_%s_%s" with args "cars", "used" sends "view_cars_used". Too few
                        // args for the pattern makes format throw.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        // This path covers no annotated parameters, and also a SwrveArgs value
                        // that was not a Map.
                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs whether or not an event was sent. The sending code above does not stop it
        // unless it throws.
        emailShareState_aroundBody168(swrve, state, joinPoint);
        // The result is always null, which matches a void intercepted method.
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgent3Daily_aroundBody93$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read the same way as in emailShareState. Only the SwrveEvent name and
        // any annotated parameters decide what is sent.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // This method takes no arguments of its own, so a SwrveEvent here normally yields the
        // plain-name path.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict between SwrveArgs and SwrveArg drops the event, but the body below
                // still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The name is used as a format pattern. Each SwrveArg value fills one
                        // placeholder, in parameter order.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after the event, whatever happened to the event.
        enabledSearchAgent3Daily_aroundBody92(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgentDaily_aroundBody89$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read as in the other advice methods. With a null method, no event is
        // sent.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A mixed-annotation conflict skips sending, and the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "agent_%s" with the arg "daily" sends "agent_daily".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs whether or not an event was sent.
        enabledSearchAgentDaily_aroundBody88(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgentHourly_aroundBody97$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read as above. The first SwrveEvent annotation found supplies the
        // name.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict skips only the event, not the body.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The pattern and the args must agree, otherwise format throws before
                        // anything is sent.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling in every non-throwing case.
        enabledSearchAgentHourly_aroundBody96(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object engagedWithCatSubcat_aroundBody57$advice(Swrve swrve, String category, String subcat,
            JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // The two String parameters appear here in declaration order. A SwrveArg on each fills the
        // name pattern in that order.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    // SwrveArgs only counts when no SwrveArg was seen earlier in the parameter
                    // list.
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // Each SwrveArg value is added in parameter order. For example, category
                        // "cars" then subcat "used" give args ["cars", "used"].
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // Mixing styles drops the event but keeps the body call.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "engaged_%s_%s" with ["cars", "used"] sends
                        // "engaged_cars_used".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // Category and subcat are passed through unchanged.
        engagedWithCatSubcat_aroundBody56(swrve, category, subcat, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object engagedWithCat_aroundBody53$advice(Swrve swrve, String category, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // A single category argument means at most one format arg.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // A null category is added as null. format then renders it as "null" in
                        // the event name.
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict skips the event, and the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "engaged_%s" with "cars" sends "engaged_cars".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling in every non-throwing case.
        engagedWithCat_aroundBody52(swrve, category, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object event_aroundBody5$advice(Swrve swrve, String event, JoinPoint joinPoint, SwrveAspect aspect,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // Here the event string is itself a method argument. It reaches Swrve only if that
        // parameter carries SwrveArg and the SwrveEvent name has a placeholder.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // A null event value is added as null, and the formatted name shows
                        // "null".
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict drops the event, but the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, a name of "%s" with the arg "login" sends just "login".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling, so the body's own work happens even when no event is
        // sent.
        event_aroundBody4(swrve, event, joinPoint);
        return null;
    }
}
