package com.elsanix.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * Base dialog that forwards cancel and dismiss to an optional close listener.
 */
public class BaseDialog extends DialogFragment {

    /**
     * Listener that turns dismiss into close(tag); cancel does nothing by default.
     */
    public static abstract class DialogInterfaceEx implements DialogInterface {
        private String tag;

        private String getTag() {
            return tag;
        }

        public DialogInterfaceEx(String tag) {
            // The tag must be non-empty, since it is what close() uses to tell which dialog
            // closed.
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

    protected Activity getFrontActivity() {
        return (Activity) frontActivity;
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
     * Reads strings through ResourcesManager.
     */
    protected String getSafeString(int resId) {
        return ResourcesManager.getInstance().getString(resId);
    }

}
