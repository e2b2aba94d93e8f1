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

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object signedIn_aroundBody101$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // The handling depends only on annotations read from the intercepted method's signature.
        // The method's own arguments supply only the values that fill the event.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A signature without a resolvable Method leaves both arrays null. The event is then
        // skipped, but the body at the end still runs.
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
        // The args array is indexed in step with parameterAnnotations. Parameter i's annotations
        // describe args[i].
        Object[] args = joinPoint.getArgs();
        // SwrveArg values are collected in declaration order. That order decides which %s in the
        // event name each value fills.
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        // Only one style of argument binding is allowed per method, either one SwrveArgs map or
        // any number of SwrveArg strings. Mixing them sets conflict, and then nothing is sent.
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A SwrveArgs seen after any SwrveArg drops through to the conflict branch
                    // below.
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // If the SwrveArgs parameter holds a non-Map or null, the flag is
                            // still set but argsMap stays null. A later SwrveArg then still counts
                            // as a conflict, and the event falls back to the bare name.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                // This break leaves only this parameter's annotations. Later
                                // parameters are still scanned, so a SwrveArg further along is
                                // still caught as a conflict.
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        // Annotations of other types on a parameter are ignored.
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // The cast throws ClassCastException when a SwrveArg parameter holds a
                            // non-String, before any event is sent. A null value is added as is,
                            // and String.format later renders it as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    // This point is reached only when a SwrveArgs follows a SwrveArg, or a
                    // SwrveArg follows a SwrveArgs.
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    // Scanning stops at the first conflict. The body still runs at the end; only
                    // the event is dropped.
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent found is used. Each branch below breaks after one call, so at
        // most one event goes out per invocation.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // A map takes precedence. The name is used unformatted here, so a %s in it
                    // stays literal.
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The event name is used as a format pattern. For example, "browsed_%s_%s"
                        // with ["cars", "trucks"] gives "browsed_cars_trucks". Extra values are
                        // ignored. Too few throws MissingFormatArgumentException, and a literal
                        // percent sign in the name must be written as %%.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    // With no SwrveArgs map and no SwrveArg values, the name goes unchanged to the
                    // one-argument call.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The intercepted body runs after the event handling, never before. It runs on every path,
        // including a conflict and a missing method. The return is null because the advised method
        // returns void.
        signedIn_aroundBody100(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object startedPosting_aroundBody109$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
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
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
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
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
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
        // The body runs after the event handling on every path, including a conflict.
        startedPosting_aroundBody108(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewOriginalAdInApp_aroundBody209$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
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
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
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
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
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
        // The body runs after the event handling on every path, including a conflict.
        viewOriginalAdInApp_aroundBody208(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewOriginalAd_aroundBody205$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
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
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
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
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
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
        // The body runs after the event handling on every path, including a conflict.
        viewOriginalAd_aroundBody204(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewedPosting_aroundBody61$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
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
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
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
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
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
        // The body runs after the event handling on every path, including a conflict.
        viewedPosting_aroundBody60(swrve, point);
        return null;
    }

    private static final void adBlockerFound_aroundBody180(Swrve swrve, JoinPoint point) {}

    private static final void adBlockerNotFound_aroundBody184(Swrve swrve, JoinPoint point) {}

    private static final void adDetailsLinkOpened_aroundBody172(Swrve swrve, JoinPoint point) {}

    private static final void adFailed_aroundBody152(Swrve swrve, JoinPoint point) {}

    private static final void adFailed_aroundBody156(Swrve swrve, String value, JoinPoint point) {}

    private static final void adLoaded_aroundBody144(Swrve swrve, JoinPoint point) {}

    private static final void adLoaded_aroundBody148(Swrve swrve, String value, JoinPoint point) {}

    private static final void adRequested_aroundBody136(Swrve swrve, JoinPoint point) {}

    private static final void adRequested_aroundBody140(Swrve swrve, String value, JoinPoint point) {}

    private static final void autolocationDetected_aroundBody72(Swrve swrve, Map params, JoinPoint point) {}

    private static final void bannerAdTapped_aroundBody20(Swrve swrve, JoinPoint point) {}

    private static final void browsedCatSubcat_aroundBody48(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void browsedCat_aroundBody44(Swrve swrve, String category, JoinPoint point) {}

    private static final void completedPosting_aroundBody112(Swrve swrve, JoinPoint point) {}

    private static final void didSearchInCatSubcat_aroundBody36(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void didSearchInCat_aroundBody32(Swrve swrve, String category, JoinPoint point) {}

    private static final void didSearchWithFilters_aroundBody40(Swrve swrve, JoinPoint point) {}

    private static final void emailShareState_aroundBody168(Swrve swrve, String value, JoinPoint point) {}

    private static final void enabledSearchAgent3Daily_aroundBody92(Swrve swrve, JoinPoint point) {}

    private static final void enabledSearchAgentDaily_aroundBody88(Swrve swrve, JoinPoint point) {}

    private static final void enabledSearchAgentHourly_aroundBody96(Swrve swrve, JoinPoint point) {}

    private static final void engagedWithCatSubcat_aroundBody56(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void engagedWithCat_aroundBody52(Swrve swrve, String category, JoinPoint point) {}

    private static final void event_aroundBody4(Swrve swrve, String eventName, JoinPoint point) {}

    private static final void favoriteAdded_aroundBody76(Swrve swrve, JoinPoint point) {}

    private static final void favoriteRemoved_aroundBody80(Swrve swrve, JoinPoint point) {}

    private static final void galleryOpened_aroundBody252(Swrve swrve, JoinPoint point) {}

    private static final void hasIntercontinentalLocs_aroundBody192(Swrve swrve, JoinPoint point) {}

    private static final void imageRemovalThrough_aroundBody164(Swrve swrve, String value, JoinPoint point) {}

    private static final void inAppBrowserOpenedForBrokenHost_aroundBody228(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody224(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForClUrl_aroundBody212(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody220(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForYtUrl_aroundBody216(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpened_aroundBody196(Swrve swrve, JoinPoint point) {}

    private static final void ipBlockedErr_aroundBody132(Swrve swrve, JoinPoint point) {}

    private static final void ipBlockedWeb_aroundBody128(Swrve swrve, JoinPoint point) {}

    private static final void ipBlocked_aroundBody124(Swrve swrve, JoinPoint point) {}

    private static final void mopubBannerImpression_aroundBody8(Swrve swrve, JoinPoint point) {}

    private static final void mopubNativeImpression_aroundBody16(Swrve swrve, JoinPoint point) {}

    private static final void multiUploading_aroundBody160(Swrve swrve, String value, JoinPoint point) {}

    private static final void nativeAdTapped_aroundBody28(Swrve swrve, JoinPoint point) {}

    private static final void noClientId_aroundBody176(Swrve swrve, JoinPoint point) {}

    private static final void notRegisteredPushToken_aroundBody68(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserCl_aroundBody232(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserRandom_aroundBody240(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserYt_aroundBody236(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowser_aroundBody200(Swrve swrve, JoinPoint point) {}

    private static final void originaleAdImpression_aroundBody12(Swrve swrve, JoinPoint point) {}

    private static final void originaleAdTapped_aroundBody24(Swrve swrve, JoinPoint point) {}

    private static final void personalsCategoryTapped_aroundBody188(Swrve swrve, JoinPoint point) {}

    private static final void prohibitedTapped_aroundBody244(Swrve swrve, JoinPoint point) {}

    private static final void recallTapped_aroundBody248(Swrve swrve, JoinPoint point) {}

    private static final void registeredPushToken_aroundBody64(Swrve swrve, JoinPoint point) {}

    private static final void replyToAdWithTemplate_aroundBody120(Swrve swrve, Map params, JoinPoint point) {}

    private static final void replyToAd_aroundBody116(Swrve swrve, Map params, JoinPoint point) {}

    private static final void savedSearchAdded_aroundBody84(Swrve swrve, JoinPoint point) {}

    private static final void sentCanShowCampMessage_aroundBody0(Swrve swrve, JoinPoint point) {}

    private static final void sentSupportTicket_aroundBody104(Swrve swrve, JoinPoint point) {}

    /**
     * These bodies are empty, so the event handling in the advice is the only work done. A body
     * added here would run after the event is handled, not before.
     */
    private static final void signedIn_aroundBody100(Swrve swrve, JoinPoint point) {}

    private static final void startedPosting_aroundBody108(Swrve swrve, JoinPoint point) {}

    private static final void viewOriginalAdInApp_aroundBody208(Swrve swrve, JoinPoint point) {}

    private static final void viewOriginalAd_aroundBody204(Swrve swrve, JoinPoint point) {}

    private static final void viewedPosting_aroundBody60(Swrve swrve, JoinPoint point) {}

    /**
     * The instance is created on first access to INSTANCE, when this holder class is initialized.
     * JVM class initialization runs once, so concurrent first callers all get the same instance
     * without locking.
     */
    private static class SingletonHolder {
        public static final Swrve INSTANCE = new Swrve();
    }
}
