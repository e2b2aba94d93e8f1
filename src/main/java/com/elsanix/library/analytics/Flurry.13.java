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

    // Logs the @FlurryEvent of the advised method (with its @FlurryArgs map, if any), then runs the original body.
    private static final Object pnKeywordsReceived_aroundBody325$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        // The cast assumes the join point is a method signature; any other signature kind throws
        // ClassCastException, and neither the event nor the original body runs.
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null Method means no annotations can be read; then no event is sent, but the original
        // body is still called at the end.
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
        // args are read from advisedPoint, while the body is called with point; the code assumes
        // both describe the same call.
        Object[] args = advisedPoint.getArgs();
        // i is declared here so the annotation loop below can start from it; it is always 0 on
        // entry.
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            // Assumes args and parameterAnnotations have the same length, which holds for a plain
            // method-execution join point; a mismatch would throw ArrayIndexOutOfBoundsException
            // before the original body runs.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The instanceof check already rejects null, so the separate null test adds
                    // nothing; a @FlurryArgs parameter holding a non-Map value is skipped, and the
                    // event is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        // This break only leaves the loop over one parameter's annotations; the
                        // outer loop goes on, so if several parameters carry @FlurryArgs, the last
                        // non-null Map wins.
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        // Only the first @FlurryEvent found is used, because both branches below break out of the
        // loop; an advised method with no @FlurryEvent sends nothing.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A @FlurryArgs map that is present but empty still takes this branch and is
                    // passed as an empty parameter map, not as a bare event.
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        // The debug log reads the map after logEvent, so it shows whatever
                        // contents the map holds at that point.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        // The original body runs after the event is logged, so the event is recorded even if the
        // body then throws; the proceed closure is never used.
        pnKeywordsReceived_aroundBody324(flurry, point);
        // The advised method returns void, so null is the only possible result here.
        return null;
    }

    private static final Object postFormIssues_aroundBody57$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // For this method the only argument is params; when it carries @FlurryArgs and
                    // is a non-null Map, its entries go out as event parameters, otherwise the
                    // event is sent with no parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        // The same params reference the event was built from is passed to the original body, so
        // any change the body makes to the map happens after the event was sent.
        postFormIssues_aroundBody56(flurry, params, point);
        return null;
    }

    private static final Object prohibitedTapped_aroundBody281$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        prohibitedTapped_aroundBody280(flurry, point);
        return null;
    }

    /**
     * Same pattern for recallTapped; there are no arguments, so only a bare event can be sent.
     */
    private static final Object recallTapped_aroundBody285$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        recallTapped_aroundBody284(flurry, point);
        return null;
    }

    /**
     * Same pattern for registeredPushToken; there are no arguments, so the event never carries
     * parameters.
     */
    private static final Object registeredPushToken_aroundBody121$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        registeredPushToken_aroundBody120(flurry, point);
        return null;
    }

    private static final Object replyTemplateAdded_aroundBody153$advice(Flurry flurry, int index, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        // The index is passed through unchanged; the logged event does not include it.
        replyTemplateAdded_aroundBody152(flurry, index, point);
        return null;
    }

    /**
     * Same as replyTemplateAdded: an int argument cannot supply a parameter map, so only the bare
     * event name is sent.
     */
    private static final Object replyTemplateRemoved_aroundBody157$advice(Flurry flurry, int index, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        replyTemplateRemoved_aroundBody156(flurry, index, point);
        return null;
    }

    /**
     * Same pattern for saNotificationOpened; there are no arguments, so the event is always sent
     * without parameters.
     */
    private static final Object saNotificationOpened_aroundBody129$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        saNotificationOpened_aroundBody128(flurry, point);
        return null;
    }

    /**
     * Like postFormIssues, the params Map is the only argument that can supply event parameters; a
     * null params sends the bare event name instead.
     */
    private static final Object searchAdded_aroundBody101$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        searchAdded_aroundBody100(flurry, params, point);
        return null;
    }

    private static final Object searchRemoved_aroundBody105$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        searchRemoved_aroundBody104(flurry, params, point);
        return null;
    }

    /**
     * Same pattern for searchSelected; with no arguments, only the bare event name is sent.
     */
    private static final Object searchSelected_aroundBody109$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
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
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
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
        searchSelected_aroundBody108(flurry, point);
        return null;
    }
}
