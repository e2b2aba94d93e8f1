/*
 * Opens the store page for the current front activity's package when rateThisApp is called. That
 * method does no work directly: it builds a join point carrying the sender and hands a closure
 * with the instance, sender and join point to MainThreadAspect's around advice. The method carries
 * @AMainThread with delay DELAY_BEFORE_ACTION, and the work itself is in rateThisApp_aroundBody0.
 * That body gets the activity through getFrontActivity, which never reads the frontActivity field:
 * it runs a field accessor advice that looks up a shared value by the field's resource id. Static
 * join point parts for the constructor, the method execution and the field read are built once in
 * the class initializer.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_rate_this_app)
public class RateThisApp {
    /**
     * Static parts: tjp_0 for the constructor, tjp_1 for reads of frontActivity and tjp_2 for
     * executions of rateThisApp. All three are set in ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RateThisApp.java", RateThisApp.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.RateThisApp", "", "", ""), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rateThisApp", "com.elsanix.library.receivers.RateThisApp", "java.lang.Object", "sender", "", "void"), 0);
        // The field signature declares frontActivity as java.lang.Object, matching the field's
        // declared type rather than Activity.
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.RateThisApp", "java.lang.Object"), 0);
    }

    public RateThisApp() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }
    private static final String TAG = RateThisApp.class.getSimpleName();
    private static final int DELAY_BEFORE_ACTION = 400;

    // value is supplied by the field accessor aspect on each read
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    /**
     * Casts whatever the advice returns to Activity, so a non-Activity value stored under the
     * field id would throw ClassCastException here; a null value passes the cast.
     */
    public Activity getFrontActivity() {
        return (Activity) frontActivity_aroundBody1$advice(Factory.makeJP(ajc$tjp_1, this, this), FieldAccessorAspect.aspectOf(), null);
    }

    @AMainThread(delay = DELAY_BEFORE_ACTION)
    public void rateThisApp(Object sender) {
        // The sender is included as the join point's argument, so the around advice sees the
        // arguments of the call.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, sender);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new RateThisApp$AjcClosure1(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void rateThisApp_aroundBody0(RateThisApp ajc$this, Object sender, JoinPoint joinPoint) {
        // The activity is looked up when the body runs rather than when rateThisApp was called.
        Activity ownerActivity = ajc$this.getFrontActivity();
        // When Compatibility.isActivityAlive rejects the activity, nothing happens; the request is
        // dropped, not retried.
        if(Compatibility.isActivityAlive(ownerActivity)) {
            String uriStr = "market://details?id=" + ownerActivity.getPackageName();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Rate app uri: " + uriStr);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException. Catching it makes the request fail quietly, and the error
            // is logged only when DEBUG is set.
            try {
                ownerActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
    }

    // Field accessor advice for reads of frontActivity: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object frontActivity_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation gives id -1, which skips every cache and goes straight to
        // assignDefValue with null.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak entry wins even if its referent has been collected: reference.get() is then
            // null, assignDefValue decides the result, and neither FieldsStatesStorage nor the
            // strong cache is consulted.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // Persistent fields check FieldsStatesStorage before the strong cache; non-persistent
            // fields go straight to the strong cache.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
