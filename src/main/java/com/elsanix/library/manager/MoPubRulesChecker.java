/*
 * Decides, once a content source task has finished, whether to run a caller's show or hide
 * callback, based on the user's disable-ads preference. check stores the callbacks weakly, then
 * reads the shared status through the field accessor advice and passes it to onStatusChanged,
 * which is public and can also be called with a status directly. Only FINISHED acts: disableAds
 * true runs hide, otherwise show runs. A callback that was collected or cleared by cancel is
 * skipped, so callers must keep their Runnables reachable themselves.
 */
package com.elsanix.library.manager;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_content_task_listener)
final public class MoPubRulesChecker {
    /**
     * Join point descriptions built once in the static initializer: tjp_0 for reads of status and
     * tjp_1 for constructor execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Must run before any instance exists, because the constructor and check pass these static
        // parts to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoPubRulesChecker.java", MoPubRulesChecker.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "status", "com.elsanix.library.manager.MoPubRulesChecker", "java.lang.Object"), 0);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.manager.MoPubRulesChecker", "", "", ""), 0);
    }


    private final static String TAG = MoPubRulesChecker.class.getSimpleName();

    // Read through the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object status;

    private WeakReference<Runnable> showRef;
    private WeakReference<Runnable> hideRef;

    public MoPubRulesChecker() {
        // Hands the constructor-execution join point to NotificationsAspect's after advice once
        // the instance is built.
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_1, this, this));
    }

    /**
     * After this, onStatusChanged finds both references null and runs nothing until check stores
     * new callbacks.
     */
    public void cancel() {
        showRef = null;
        hideRef = null;
    }

    /**
     * A null argument keeps the previously stored reference instead of clearing it, so check(null,
     * hide) still runs an earlier show.
     */
    public void check(Runnable show, Runnable hide) {
        if (show != null) {
            showRef = new WeakReference<>(show);
        }
        if (hide != null) {
            hideRef = new WeakReference<>(hide);
        }
        // The value comes from the advice, not the field itself, and is cast to
        // ContentSourceTaskStatus; a stored value of another type throws ClassCastException here.
        onStatusChanged(this, (ContentSourceTaskStatus) status_aroundBody1$advice(Factory.makeJP(ajc$tjp_0, this, this), FieldAccessorAspect.aspectOf(), null));
    }

    public void onStatusChanged(Object signal,
                                ContentSourceTaskStatus status) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "MoPubRulesChecker.onStatusChanged: status = " + status);
        }
        // Any other status, including null, does nothing.
        if (ContentSourceTaskStatus.FINISHED == status) {
            boolean disableAds = Prefs.getInstance().getUserPreferences().disableAds().get();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "MoPubRulesChecker.check: disableAds = " + disableAds);
            }

            Runnable show = null;
            Runnable hide = null;
            // Each reference is read once into a local, so a collection between the null check and
            // run cannot cause a NullPointerException.
            if (hideRef != null) {
                hide = hideRef.get();
            }
            if (showRef != null) {
                show = showRef.get();
            }

            if (disableAds) {
                if (hide != null) {
                    hide.run();
                }
            } else {
                if (show != null) {
                    show.run();
                }
            }
        }
    }

    // Field accessor advice for reads of status: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object status_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation yields id -1, which skips every cache and goes straight to the
        // default.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak cache entry wins even if its referent was collected; assignDefValue then
            // receives null.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
