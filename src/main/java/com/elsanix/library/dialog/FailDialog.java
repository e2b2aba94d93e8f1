package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.elsanix.library.R;

/**
 * Tells the user that the action could not be done. It is also handed out as a plain Dialog, without
 * being shown as a fragment, when the activity a dialog was meant for is gone; it is then built on
 * the activity of the caller that shows it.
 */
public final class FailDialog extends BaseDialog {

    private Activity activity;

    public static FailDialog newInstance(Activity activity) {
        FailDialog dialog = new FailDialog();
        dialog.activity = activity;
        return dialog;
    }

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        return dialog != null ? dialog : onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity() != null ? getActivity() : activity)
                .setMessage(R.string.dialog_fail_message)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
