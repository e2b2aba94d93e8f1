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
 * Around advice for the Swrve event methods: each one reads the Swrve annotations of the
 * intercepted call, sends the matching event and then runs the original method body.
 */
public final class Swrve {

    /**
     * Runs before mopubBannerImpressionBody, so the event goes out first. If the event step
     * throws, for example on a bad cast or a bad format string, the body does not run. The aspect
     * and closure parameters are not read here. The method always returns null.
     */
    private static final Object mopubBannerImpressionAdvice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        // The method comes from methodPoint's signature, not point's. Both its annotations and its
        // parameter annotations are read from it.
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        // When method is null, both arrays stay null. In that case no event is built, but the body
        // below still runs.
        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        // args[i] is paired with aparams[i] by position. The loop below assumes both arrays have
        // the same length.
        final Object[] args = methodPoint.getArgs();
        // error is set when SwrveArgs and SwrveArg both appear across the parameters of one call.
        // Once set, the event step is skipped.
        boolean error = false;
        List<String> array = new ArrayList<>();
        // Holds the latest Map argument marked with SwrveArgs. If several such parameters carry a
        // Map, the last one wins.
        Map map = null;

        if(aparams != null) {
            // was records that a SwrveArg was collected, and map_was records that a SwrveArgs was
            // seen. Each flag makes the other annotation kind an error from then on, whichever
            // comes first.
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    // A SwrveArgs after any SwrveArg falls through to the error below.
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            // map_was is set even when the argument is not a Map. A later SwrveArg
                            // is then still rejected, even though no map was kept.
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                // A Map is found, so the remaining annotations of this parameter
                                // are skipped and the scan moves on to the next one.
                                break;
                            }
                            // A null or non-Map argument under SwrveArgs is ignored. A later
                            // parameter can still supply the map.
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws ClassCastException for a non-String argument. A null
                            // argument is added as null and is later formatted as "null".
                            String text = (String) args[i];
                            // Values are kept in parameter order. That order fills the %s slots of
                            // the event name.
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        // Annotations other than the two Swrve ones are skipped and never count as
                        // an error.
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                // On a mix the scan stops at this parameter, and no event is built at all.
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        // Only the first SwrveEvent on the method is used, because of the break below. A method
        // without one gets no event but still runs its body.
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // A map takes priority. Any collected SwrveArg values are then ignored, and
                    // the name is not formatted.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The name is a format string. With name "open_%s_%s" and values ["a",
                        // "b"], the result is "open_a_b". Extra values are ignored. Fewer values
                        // than placeholders make String.format throw
                        // MissingFormatArgumentException.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // The intercepted body always runs unless an exception was thrown above, including when
        // error is set.
        mopubBannerImpressionBody(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice. The event is handled first, then
     * mopubNativeImpressionBody runs, and null is returned.
     */
    private static final Object mopubNativeImpressionAdvice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // As in the banner advice, only a Map argument is kept. Anything else
                            // under SwrveArgs is skipped but still blocks later SwrveArg values.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument, and that stops the body
                            // below from running.
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The collected values fill the %s slots in parameter order. Too few
                        // values throws here.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was built.
        mopubNativeImpressionBody(swrve, point);
        return null;
    }

    /**
     * Same steps as the other advice methods. value is passed on to multiUploadingBody unchanged
     * and plays no part in building the event. The annotations are read from methodPoint, and its
     * args are scanned independently of value.
     */
    private static final Object multiUploadingAdvice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument. A null argument formats
                            // as "null".
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // A map takes priority over any collected SwrveArg values.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // This works as in the banner advice. For example, "upload_%s" with ["3"]
                        // becomes "upload_3".
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step and receives the same value that this advice received.
        multiUploadingBody(swrve, value, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in nativeAdTappedBody and a null return.
     */
    private static final Object nativeAdTappedAdvice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // Only a Map argument is kept. A non-Map argument still sets map_was.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // Too few values for the placeholders throws here, and the body below is
                        // then skipped.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether the event was sent, skipped because of a mix, or skipped because there was
        // no SwrveEvent.
        nativeAdTappedBody(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in noClientIdBody and a null return.
     */
    private static final Object noClientIdAdvice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // A non-Map argument under SwrveArgs is skipped, but it still blocks
                            // later SwrveArg values.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The values fill the %s slots in parameter order. A mismatch in count
                        // throws only when there are too few values.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step unless that step threw.
        noClientIdBody(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in notRegisteredPushTokenBody and a null
     * return.
     */
    private static final Object notRegisteredPushTokenAdvice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // Only a Map is kept. If several parameters carry a Map, the last one
                            // overrides the earlier ones.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The formatted name replaces the raw name both for the log line and for
                        // the call below.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was built.
        notRegisteredPushTokenBody(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in openExternalFromInAppBrowserClBody and
     * a null return.
     */
    private static final Object openExternalFromInAppBrowserClAdvice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument before any event is built.
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // The map wins over any SwrveArg values, and the name is used unformatted.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The values fill the %s slots of the name in parameter order.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step. An exception thrown while building the event prevents it from
        // running.
        openExternalFromInAppBrowserClBody(swrve, point);
        return null;
    }
}
