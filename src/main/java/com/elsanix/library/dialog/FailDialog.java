/*
 * Builds a plain "could not be done" alert with one OK button. getDialog never returns null: when
 * the fragment holds no dialog of its own, it builds a new one through onCreateDialog on each
 * call. onCreateDialog uses the application object as context when no activity is attached.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;

/**
 * Tells the user that the action could not be done. It is also handed out as a plain Dialog, without
 * being shown as a fragment, when the activity a dialog was meant for is gone.
 */
public final class FailDialog extends BaseDialog {

    public static FailDialog newInstance() {
        return new FailDialog();
    }

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        return dialog != null ? dialog : onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity() != null ? getActivity() : CraigslistApplication_.getInstance())
                .setMessage(R.string.dialog_fail_message)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
