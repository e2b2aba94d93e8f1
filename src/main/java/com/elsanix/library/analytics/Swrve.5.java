package com.elsanix.library.analytics;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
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
 * Events are sent from advice around each advised method rather than from inside the method
 * bodies. A failing body is either swallowed (SkipExceptionsAspect) or run after the event
 * (SwrveAspect).
 */
public final class Swrve {

    /**
     * The private constructor makes SingletonHolder the only source of instances.
     */
    private Swrve() {}

    public static Swrve getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily. The
        // JVM's class initialisation guarantees a single instance without locking.
        return SingletonHolder.INSTANCE;
    }

    // The advice bodies below run the woven method body and swallow any exception it throws.

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody227$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Only Exception is caught, so Errors from the body still propagate.
        try {
            inAppBrowserOpenedForBrokenUrl_aroundBody226(swrve, joinPoint);
            // Null is returned because the advised methods return nothing. Callers therefore see
            // the same result whether the body succeeded or failed.
            return null;
        } catch (Exception e) {
            // The failure goes only to the stack trace output. The caller is never told the body
            // failed.
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody215$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForClUrl_aroundBody214(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody223$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForRandomUrl_aroundBody222(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody219$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForYtUrl_aroundBody218(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpened_aroundBody199$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpened_aroundBody198(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedErr_aroundBody135$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedErr_aroundBody134(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedWeb_aroundBody131$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedWeb_aroundBody130(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlocked_aroundBody127$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlocked_aroundBody126(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object mopubBannerImpression_aroundBody11$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            mopubBannerImpression_aroundBody10(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object mopubNativeImpression_aroundBody19$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            mopubNativeImpression_aroundBody18(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The extra String is passed through unchanged to the body, in the same position as in the
     * advised call.
     */
    private static final Object multiUploading_aroundBody163$advice(Swrve swrve, String value, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            multiUploading_aroundBody162(swrve, value, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object nativeAdTapped_aroundBody31$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdTapped_aroundBody30(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object noClientId_aroundBody179$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            noClientId_aroundBody178(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object notRegisteredPushToken_aroundBody71$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            notRegisteredPushToken_aroundBody70(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserCl_aroundBody235$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserCl_aroundBody234(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserRandom_aroundBody243$advice(Swrve swrve,
            JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserRandom_aroundBody242(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserYt_aroundBody239$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserYt_aroundBody238(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowser_aroundBody203$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowser_aroundBody202(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object originaleAdImpression_aroundBody15$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            originaleAdImpression_aroundBody14(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object originaleAdTapped_aroundBody27$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            originaleAdTapped_aroundBody26(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object personalsCategoryTapped_aroundBody191$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            personalsCategoryTapped_aroundBody190(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object prohibitedTapped_aroundBody247$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            prohibitedTapped_aroundBody246(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object recallTapped_aroundBody251$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            recallTapped_aroundBody250(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object registeredPushToken_aroundBody67$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            registeredPushToken_aroundBody66(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Map argument is handed to the body as is. It is neither read nor copied here.
     */
    private static final Object replyToAdWithTemplate_aroundBody123$advice(Swrve swrve, Map map, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            replyToAdWithTemplate_aroundBody122(swrve, map, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Map is forwarded untouched to the body, which runs inside the same catch-all as the
     * other SkipExceptionsAspect advice.
     */
    private static final Object replyToAd_aroundBody119$advice(Swrve swrve, Map map, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            replyToAd_aroundBody118(swrve, map, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object savedSearchAdded_aroundBody87$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            savedSearchAdded_aroundBody86(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object sentCanShowCampMessage_aroundBody3$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            sentCanShowCampMessage_aroundBody2(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object sentSupportTicket_aroundBody107$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            sentSupportTicket_aroundBody106(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object signedIn_aroundBody103$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            signedIn_aroundBody102(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object startedPosting_aroundBody111$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            startedPosting_aroundBody110(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAdInApp_aroundBody211$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInApp_aroundBody210(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAd_aroundBody207$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAd_aroundBody206(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewedPosting_aroundBody63$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPosting_aroundBody62(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The event name comes from the SwrveEvent annotation on the advised method, and the
     * parameters' SwrveArg or SwrveArgs annotations add its arguments. The event is sent before
     * the method body runs.
     */
    private static final Object adBlockerFound_aroundBody181$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        // When no Method can be resolved, both arrays stay null. No event is sent in that case,
        // but the body still runs at the end.
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        // This flag is set only when SwrveArgs and SwrveArg are mixed. An unmatched annotation or
        // an empty argument list leaves it false.
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            // The two flags make SwrveArgs and SwrveArg mutually exclusive within one method.
            // Whichever kind appears first, the other kind on any later parameter suppresses the
            // event.
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            // This break only leaves the loop over this parameter's annotations.
                            // The check after that loop then stops the scan of the remaining
                            // parameters.
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            // The first Map found on a parameter ends the scan of that parameter's
                            // annotations. A later parameter that also carries SwrveArgs with a
                            // Map replaces argsMap, so the last such Map wins. If the argument is
                            // not a Map, argsMap keeps its earlier value, which may be null.
                            // computedNamedArgs is still set, so any SwrveArg on a later parameter
                            // still counts as a conflict.
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        // Strings are collected in parameter order, which is the order the format
                        // specifiers consume them in.
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    // The diagnostic is logged only in debug builds. In other builds a suppressed
                    // event gives no sign at all.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The event name is used as a format pattern and the collected strings
                            // fill its specifiers in parameter order. For example, a name of
                            // "search_%s_%s" with arguments "cars" and "used" gives
                            // "search_cars_used". Extra arguments are ignored. If there are fewer
                            // arguments than specifiers, String.format throws
                            // MissingFormatArgumentException, and that exception leaves this
                            // advice before the method body runs. A null argument is formatted as
                            // the text "null".
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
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
                        // Only the first SwrveEvent annotation on the method is used.
                        break;
                    }
                }
            }
        }
        // The method body runs only after the event has been sent or skipped, so events are
        // recorded before the body's own effects. The body still runs when dontSendSwrveEvent is
        // true or no SwrveEvent annotation is found. This advice has no try/catch, so an exception
        // from the body reaches the caller.
        adBlockerFound_aroundBody180(swrve, joinPoint);
        return null;
    }

    /**
     * This follows the same event-building rules as adBlockerFound: first SwrveEvent only, map
     * before strings, and mixed argument annotations suppress the event.
     */
    private static final Object adBlockerNotFound_aroundBody185$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            // Same annotation-to-argument matching as in adBlockerFound: indexes line up with
            // getArgs, and the first annotation kind seen rules out the other.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The name is a format pattern here too. For example, "open_%s" with
                            // "link" gives "open_link", and missing arguments throw before the
                            // body runs.
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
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
        }
        // The method body runs only after the event has been sent or skipped. It runs even when
        // the event was suppressed, and any exception it throws is not caught here.
        adBlockerNotFound_aroundBody184(swrve, joinPoint);
        return null;
    }

    /**
     * This follows the same event-building rules as the other SwrveAspect advice. The body always
     * runs afterwards, and its exceptions are not swallowed.
     */
    private static final Object adDetailsLinkOpened_aroundBody173$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            // Same scan as the other SwrveAspect advice: a mixed use of SwrveArgs and SwrveArg
            // stops the scan and suppresses the event.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The format specifiers in the name are filled from the SwrveArg
                            // strings in parameter order. For example, "detail_%s" with "photo"
                            // gives "detail_photo".
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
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
        }
        // The method body runs last and always runs, whether or not an event went out. Exceptions
        // from it propagate to the caller.
        adDetailsLinkOpened_aroundBody172(swrve, joinPoint);
        return null;
    }

    /**
     * INSTANCE is initialised once, when this class is first referenced from getInstance.
     */
    private static class SingletonHolder {
        public static final Swrve INSTANCE = new Swrve();
    }

}
