/*
 * Asks the user to confirm leaving a posting screen, choosing the draft or plain message from a
 * shared "current post created" flag. The flag is read and written through FieldAccessorAspect:
 * the getter returns whatever the aspect holds for the annotation's string id, and the setter runs
 * the aspect's before advice with the new value before storing it in the field. Choosing Leave
 * clears the flag, dismisses, and calls leavePostingDialog with the page type read from the
 * arguments; NotificationsAspect advice then sends the notification. The static join point
 * descriptors must exist, built by the class initializer, before any of these calls.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;

public final class LeavePostingDialog extends BaseDialog {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the descriptors for leavePostingDialog's execution and for gets and sets of
     * isCurrentPostCreated; the static block runs it at class load, so they are set before any
     * instance creates a join point from them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LeavePostingDialog.java", LeavePostingDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "leavePostingDialog", "com.elsanix.library.dialog.LeavePostingDialog", "java.lang.String", "pageType", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "isCurrentPostCreated", "com.elsanix.library.dialog.LeavePostingDialog", "java.lang.Object"), 0);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("2", "isCurrentPostCreated", "com.elsanix.library.dialog.LeavePostingDialog", "java.lang.Object"), 0);
    }


    private static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";

    private String pageType;

    /**
     * persistent = true lets the reading advice consult FieldsStatesStorage when the weak cache
     * has no entry for this id.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;

    public static LeavePostingDialog newInstance(String pageType) {
        LeavePostingDialog leavePostingDialog = new LeavePostingDialog();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PAGE_TYPE, pageType);
        leavePostingDialog.setArguments(extras);
        return leavePostingDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        pageType = getArguments().getString(EXTRA_PAGE_TYPE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(isCurrentPostCreated() ? R.string.dialog_leave_posting_draft : R.string.dialog_leave_posting)
                .setPositiveButton(R.string.common_leave, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is cleared before leavePostingDialog runs, so it is already
                        // false when the notification goes out.
                        setCurrentPostCreated(false);
                        dialog.dismiss();
                        leavePostingDialog(pageType);
                    }
                }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    // The notification is sent by NotificationsAspect before this method runs.
    @ANotify(vvalue = R.string.receiver_leave_posting_dialog)
    public void leavePostingDialog(String pageType) {
        // The join point carries pageType as its argument for the notification advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, pageType);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    private boolean isCurrentPostCreated() {
        Object created = isCurrentPostCreated_aroundBody1$advice(Factory.makeJP(ajc$tjp_1, this, this), FieldAccessorAspect.aspectOf(), null);
        // Anything other than a Boolean, including null when nothing is cached or stored, counts
        // as false.
        return created instanceof Boolean && (Boolean) created;
    }

    public void setCurrentPostCreated(boolean isCurrentPostCreated) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(isCurrentPostCreated, Factory.makeJP(ajc$tjp_2, this, this, isCurrentPostCreated));
        this.isCurrentPostCreated = isCurrentPostCreated;
    }

    // Field accessor advice for reads of isCurrentPostCreated: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object isCurrentPostCreated_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation gives id -1, which skips every lookup and goes straight to
        // assignDefValue with null.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak cache entry wins even when its referent has been cleared; then null is passed
            // to assignDefValue instead of falling through to storage or the strong cache.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
