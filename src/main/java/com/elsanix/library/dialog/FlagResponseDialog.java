/*
 * Shows the body string passed to newInstance as the message of an alert that has the flag
 * dialog's title and only an OK button. The text is kept in the fragment arguments, so it is still
 * there when the fragment is recreated.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.elsanix.library.R;

/**
 * Shows the site's answer to a flagged ad.
 */
public final class FlagResponseDialog extends BaseDialog {

    private static final String EXTRA_BODY = "EXTRA_BODY";

    public static FlagResponseDialog newInstance(String body) {
        FlagResponseDialog dialog = new FlagResponseDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_BODY, body);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_flag_title)
                .setMessage(getArguments().getString(EXTRA_BODY))
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
