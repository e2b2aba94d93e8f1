/*
 * Acts on a push notification's JSON payload by opening a deep link in a chosen activity and
 * reporting a named event to Swrve. proceed hands its body to PitStopAspect's around-hook through
 * a closure, so the body runs only if that hook invokes it. The activity for the link comes from
 * two static fields. Reads of those fields are resolved by lookups keyed by each field's
 * annotation id, checking a weak-reference cache, then persisted state, then a strong-reference
 * cache. The join-point descriptors for these reads and for proceed are built once in the static
 * initializer.
 */
package com.elsanix.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.analytics.Swrve;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwrvePushNotificationPayloadProcessor {
    private static final String         TAG = SwrvePushNotificationPayloadProcessor.class.getSimpleName();
    /**
     * Supplied at construction and may be null; when it is null the body does nothing except debug
     * logging.
     */
    private final        JSONObject     jsonObject;

    /**
     * Descriptors for the frontActivity read, the backActivity read and the execution of proceed,
     * in that order, filled in by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    public SwrvePushNotificationPayloadProcessor(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    /**
     * Builds a join point for the field read and resolves it through the accessor lookup. The
     * result is cast to Activity, so a stored value of another type throws ClassCastException.
     */
    private static Activity getFrontActivity() {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_0, null, null);
        return (Activity) frontActivity_aroundBody1$advice(tjp, FieldAccessorAspect.aspectOf(), null, tjp);
    }

    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private static Object backActivity;

    private static Activity getBackActivity() {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_1, null, null);
        return (Activity) backActivity_aroundBody3$advice(tjp, FieldAccessorAspect.aspectOf(), null, tjp);
    }

    /**
     * Prefers the front activity only when its class name contains MainActivity. Otherwise,
     * including when the front activity is null, it falls back to the back activity, which may
     * itself be null. Example: a front activity of class com.x.SettingsActivity returns the back
     * activity.
     */
    private static Activity getActivity() {
        Activity frontActivity = getFrontActivity();

        if (frontActivity != null && frontActivity.getClass().getName().contains("MainActivity")) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Return front activity");
            }
            return frontActivity;
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Return back activity instead of front one");
        }
        return getBackActivity();
    }

    @APitStop(vvalue = R.id.field_push_notification_payload_activity)
    public void proceed() throws JSONException {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_2, this, this);
        PitStopAspect aspectOf = PitStopAspect.aspectOf();
        // The order must match the casts in the closure's run method: processor at index 0, join
        // point at index 1.
        Object[] state = {this, tjp};
        // The body runs only if the around-hook proceeds with the closure.
        aspectOf.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new SwrvePushNotificationPayloadProcessor$AjcClosure5(state), tjp);
    }

    /**
     * Static body of proceed, reached through the closure with the processor passed in explicitly
     * instead of as this.
     */
    static final void proceed_aroundBody4(SwrvePushNotificationPayloadProcessor swrvePushNotificationPayloadProcessor, JoinPoint joinPoint) {
        try {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, swrvePushNotificationPayloadProcessor.jsonObject != null ? "JSON exist" : "JSON is null");
            }

            if (swrvePushNotificationPayloadProcessor.jsonObject != null) {
                String link = null;

                if (swrvePushNotificationPayloadProcessor.jsonObject.has("deeplink")) {
                    link = swrvePushNotificationPayloadProcessor.jsonObject.getString("deeplink");
                } else if (swrvePushNotificationPayloadProcessor.jsonObject.has("_sd")) {
                    link = swrvePushNotificationPayloadProcessor.jsonObject.getString("_sd");
                }

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Link: " + link);
                }

                // If getActivity returns null the link is not opened.
                if (!TextUtils.isEmpty(link)) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Uses the standard VIEW action, so any component that handles the link's
                        // scheme can receive it. If none does, startActivity throws
                        // ActivityNotFoundException, which the outer catch rethrows.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    }
                }

                // The event is sent whether or not a link was opened.
                if (swrvePushNotificationPayloadProcessor.jsonObject.has("event")) {
                    String event = swrvePushNotificationPayloadProcessor.jsonObject.getString("event");
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Event is not empty. Sending '" + event + "' event");
                    }
                    Swrve.getInstance().event(event);
                }

            }
        } catch (Throwable e) {
            // Any throwable, including a JSONException from getString, propagates unchanged
            // instead of being wrapped.
            throw rethrow$(e);
        }
    }

    private static final Object frontActivity_aroundBody0(JoinPoint joinPoint) {
        return frontActivity;
    }

    /**
     * Resolves the frontActivity read by the annotation id. A cached weak reference wins first.
     * Next comes persisted state, when the annotation is persistent or missing, and then the
     * strong-reference cache. For the front-activity-state id, with nothing cached, it returns the
     * front activity's stored state or UNDEFINED. Every other path goes through assignDefValue.
     */
    private static final Object frontActivity_aroundBody1$advice(JoinPoint proceedingJoinPoint, FieldAccessorAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinpoint) {
        Object ajc$returnf = null;
        AFieldAccessor annotation = FieldAccessorAspect.extractFieldAnnotation(joinpoint);
        // A missing annotation gives id -1, which skips every lookup, so the result is
        // assignDefValue(-1, null).
        int id = annotation != null ? annotation.vvalue() : -1;

        boolean weak = annotation != null ? annotation.weakReference() : false;
        boolean persistent = annotation == null || annotation.persistent();

        if (id > 0) {
            WeakReference<?> ajc$weakRefObject = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(id);
            if (ajc$weakRefObject != null) {
                // A non-null reference whose referent has been cleared still returns here, passing
                // null to assignDefValue without trying the other stores.
                return ajc$aspectInstance.assignDefValue(id, ajc$weakRefObject != null ? ajc$weakRefObject.get() : null);
            } else {
                if (persistent) {
                    Object persistentVal = FieldsStatesStorage.getInstance().get(id);
                    if (persistentVal != null) {
                        return ajc$aspectInstance.assignDefValue(id, persistentVal);
                    }
                }
                Object ajc$strongRefObject = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(ajc$aspectInstance).get(id);
                if (ajc$strongRefObject != null) {
                    return ajc$aspectInstance.assignDefValue(id, ajc$strongRefObject);
                } else {
                    // Only this id has a fallback once all stores miss. It reads the front
                    // activity's weak entry and looks up that activity's class name in the states
                    // map.
                    if (id == R.string.field_front_activity_state) {
                        WeakReference<?> frontActivity = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(R.string.field_front_activity);
                        Activity activity = null;
                        if (frontActivity != null)
                            activity = (Activity) frontActivity.get();
                        if (activity != null) {
                            String activityClassName = activity.getClass().getName();
                            ActivityStateType activityState = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(ajc$aspectInstance).get(activityClassName);
                            return activityState != null ? activityState : ActivityStateType.UNDEFINED;
                        } else {
                            return ActivityStateType.UNDEFINED;
                        }
                    }
                }

            }
        }

        // Reached when the id is not positive, or when no store held a value and the id has no
        // fallback.
        return ajc$aspectInstance.assignDefValue(id, ajc$returnf);
    }

    private static final Object backActivity_aroundBody2(JoinPoint joinPoint) {
        return backActivity;
    }

    /**
     * Uses the same lookup order as the frontActivity accessor, applied to the backActivity read.
     * The front-activity-state fallback depends only on the id, not on which field is read.
     */
    private static final Object backActivity_aroundBody3$advice(JoinPoint proceedingJoinPoint, FieldAccessorAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinpoint) {
        Object ajc$returnf = null;
        AFieldAccessor annotation = FieldAccessorAspect.extractFieldAnnotation(joinpoint);
        int id = annotation != null ? annotation.vvalue() : -1;

        boolean weak = annotation != null ? annotation.weakReference() : false;
        boolean persistent = annotation == null || annotation.persistent();

        if (id > 0) {
            WeakReference<?> ajc$weakRefObject = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(id);
            if (ajc$weakRefObject != null) {
                return ajc$aspectInstance.assignDefValue(id, ajc$weakRefObject != null ? ajc$weakRefObject.get() : null);
            } else {
                if (persistent) {
                    Object persistentVal = FieldsStatesStorage.getInstance().get(id);
                    if (persistentVal != null) {
                        return ajc$aspectInstance.assignDefValue(id, persistentVal);
                    }
                }
                Object ajc$strongRefObject = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(ajc$aspectInstance).get(id);
                if (ajc$strongRefObject != null) {
                    return ajc$aspectInstance.assignDefValue(id, ajc$strongRefObject);
                } else {
                    if (id == R.string.field_front_activity_state) {
                        WeakReference<?> frontActivity = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(R.string.field_front_activity);
                        Activity activity = null;
                        if (frontActivity != null)
                            activity = (Activity) frontActivity.get();
                        if (activity != null) {
                            String activityClassName = activity.getClass().getName();
                            ActivityStateType activityState = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(ajc$aspectInstance).get(activityClassName);
                            return activityState != null ? activityState : ActivityStateType.UNDEFINED;
                        } else {
                            return ActivityStateType.UNDEFINED;
                        }
                    }
                }

            }
        }

        return ajc$aspectInstance.assignDefValue(id, ajc$returnf);
    }

    /**
     * Runs once from the static initializer, so the descriptors exist before any getter or proceed
     * builds a join point.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SwrvePushNotificationPayloadProcessor.java", SwrvePushNotificationPayloadProcessor.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("a", "frontActivity", "com.elsanix.library.SwrvePushNotificationPayloadProcessor", "java.lang.Object"), 37);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("a", "backActivity", "com.elsanix.library.SwrvePushNotificationPayloadProcessor", "java.lang.Object"), 41);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "proceed", "com.elsanix.library.SwrvePushNotificationPayloadProcessor", "", "", "org.json.JSONException", "void"), 55);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is. The RuntimeException return type only lets callers write throw
        // rethrow$(e).
        throw (T) thrown;
    }
}
