/*
 * Shares a text built from the app-name template and the share link through the current front
 * activity. The public shareThisApp(Object) hands off to background advice, which calls the
 * private shareThisApp. That method also passes through background advice, builds the text and
 * calls share, whose body runs under main-thread advice. The front activity is never read from its
 * field directly; advice resolves it from caches kept by the field accessor aspect and from stored
 * field states. Each step checks that the activity is alive and stops silently if it is not.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.manager.SignatureBuilder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_share)
public class ShareReceiver {

    private static final String TAG = ShareReceiver.class.getSimpleName();
    /**
     * Static parts for the constructor, the frontActivity read, both shareThisApp executions and
     * the share execution; all are filled in by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    /**
     * Read only through getFrontActivity's advice, which resolves the value by the annotation's
     * key rather than from this field.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    static {
        ajc$preClinit();
    }

    public ShareReceiver() {
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_0, this, this));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareReceiver.java", ShareReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ShareReceiver", "", "", ""), 21);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.ShareReceiver", "java.lang.Object"), 29);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareThisApp", "com.elsanix.library.receivers.ShareReceiver", "java.lang.Object", "sender", "", "void"), 33);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shareThisApp", "com.elsanix.library.receivers.ShareReceiver", "", "", "", "void"), 38);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "share", "com.elsanix.library.receivers.ShareReceiver", "java.lang.String:java.lang.String", "text:title", "", "void"), 52);
    }

    private static final Object frontActivity_aroundBody0(ShareReceiver self, ShareReceiver target, JoinPoint joinPoint) {
        return target.frontActivity;
    }

    public Activity getFrontActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        // The same join point is passed twice; the advice uses the last one to find the field's
        // annotation. If the resolved value is not an Activity, the cast throws
        // ClassCastException.
        return (Activity) frontActivity_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    @ABackground
    public void shareThisApp(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, sender);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, sender, joinPoint};
        // The advice decides whether and where the closure runs, so the share may happen after
        // this method returns.
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ShareReceiver$AjcClosure3(state), joinPoint);
    }

    static final void shareThisApp_aroundBody2(ShareReceiver receiver, Object sender, JoinPoint joinPoint) {
        // Delegates to the private shareThisApp, which goes through the background advice a second
        // time.
        receiver.shareThisApp();
    }

    @ABackground
    private void shareThisApp() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ShareReceiver$AjcClosure5(state), joinPoint);
    }

    static final void shareThisApp_aroundBody4(ShareReceiver receiver, JoinPoint joinPoint) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Try share app");
        }
        // The front activity is looked up fresh; a null or dead activity ends the step without
        // sharing.
        Activity context = receiver.getFrontActivity();
        if (Compatibility.isActivityAlive(context)) {
            // The share text comes from SignatureBuilder's toString after the app-name template
            // and link resources are set.
            String appSignature = new SignatureBuilder(context).appNameTemplate(R.string.common_template_check_app).appLink(R.string.app_share_app_link).toString();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "App share text: " + appSignature);
            }

            // The title is null, and share passes it as both title arguments.
            receiver.share(appSignature, null);
        }
    }

    @AMainThread
    private void share(String text, String title) {
        // The body runs only through the main-thread advice, with text and title kept in the
        // closure state.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, text, title);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, text, title, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ShareReceiver$AjcClosure7(state), joinPoint);
    }

    static final void share_aroundBody6(ShareReceiver receiver, String text, String title, JoinPoint joinPoint) {
        // The activity is resolved again because it may have changed or died between the
        // background step and this one.
        Activity context = receiver.getFrontActivity();
        if (Compatibility.isActivityAlive(context)) {
            // Null or empty text does nothing, and nothing is logged.
            if (!TextUtils.isEmpty(text)) {
                // The boolean result only affects debug logging; a failed share is otherwise
                // silent.
                if (OpenActivityHelper.shareText(context, text, title, title)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Successful share");
                    }
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Can't share");
                    }
                }
            }
        }
    }

    // Resolves the annotated field from the accessor aspect's caches and the stored field states
    private static final Object frontActivity_aroundBody1$advice(ShareReceiver self, ShareReceiver target,
            JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // Without an annotation the key is -1, which skips every cache lookup and ends in
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key;
        if (accessor != null) {
            key = accessor.vvalue();
        } else {
            key = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 1 when there is no annotation or persistent() is true; it is 0 only when
        // the annotation says the field is not persistent.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // The lookup order is the weak cache, then stored states (only when persistent), then the
        // strong cache, and finally the special activity-state key.
        if (key > 0) {
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(key);
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                // A cached weak reference whose target has been collected yields
                // assignDefValue(key, null).
                return aspect.assignDefValue(key, reference != null ? reference.get() : activity);
            }
            Object value;
            if (persistent != 0 && (value = FieldsStatesStorage.getInstance().get(key)) != null) {
                return aspect.assignDefValue(key, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(key);
            if (value != null) {
                return aspect.assignDefValue(key, value);
            }
            // For the state key, the current front activity's class name selects its state. For
            // example, a class name missing from activitiesStates gives UNDEFINED, and this result
            // bypasses assignDefValue.
            if (key == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Fallback for a missing key or a key with no value in any cache.
        return aspect.assignDefValue(key, null);
    }
}
