/*
 * Base dialog fragment that reports cancel and dismiss to an optional tagged listener and exposes
 * the current front activity. The activity is read from the frontActivity field through
 * FieldAccessorAspect. getFrontActivity builds a field-get join point and runs the accessor
 * advice, which looks the value up by the resource id in the field's annotation. DialogInterfaceEx
 * turns dismiss into close(tag) and ignores cancel.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.aspects.FieldAccessorAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseDialog extends DialogFragment {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseDialog.java", BaseDialog.class);
        // Static join point for reads of frontActivity, created once and shared by every
        // getFrontActivity call.
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.dialog.BaseDialog", "java.lang.Object"), 0);
    }


    /**
     * Listener bound to a non-empty tag; a null or empty tag throws RuntimeException in the
     * constructor. Subclasses implement close, which receives that tag when the dialog is
     * dismissed.
     */
    public static abstract class DialogInterfaceEx implements DialogInterface {
        private String tag;

        private String getTag() {
            return tag;
        }

        public DialogInterfaceEx(String tag) {
            if (TextUtils.isEmpty(tag)) {
                throw new RuntimeException("TAG can not be null");
            }

            this.tag = tag;
        }

        @Override
        public void dismiss() {
            close(getTag());
        }

        @Override
        public void cancel() {
        }

        public abstract void close(String tag);
    }

    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    /**
     * Casts whatever the advice returns to Activity. The field is never assigned in this class, so
     * the value comes only from the aspect's caches, the stored states or the default.
     */
    protected Activity getFrontActivity() {
        return (Activity) frontActivity_aroundBody1$advice(Factory.makeJP(ajc$tjp_0, this, this), FieldAccessorAspect.aspectOf(), null);
    }

    private DialogInterfaceEx onCloseListener;

    public DialogInterfaceEx getOnCloseListener() {
        return onCloseListener;
    }

    public void setOnCloseListener(DialogInterfaceEx onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (getOnCloseListener() != null) {
            getOnCloseListener().cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (getOnCloseListener() != null) {
            getOnCloseListener().dismiss();
        }
    }

    /**
     * Resolves the string through the shared ResourcesManager instance rather than the fragment's
     * own resources.
     */
    protected String getSafeString(int resId) {
        return ResourcesManager.getInstance().getString(resId);
    }

    // Field accessor advice for reads of frontActivity: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object frontActivity_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation gives id -1, which skips every lookup and yields the default for -1
        // with a null value.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak-cache hit returns even when its referent has been cleared, passing null to
            // assignDefValue.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
