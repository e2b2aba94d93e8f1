/*
 * Shows the error string passed to newInstance under a request-failed title, with OK as its only
 * button and no listener. The text is kept in the fragment arguments and read back when the dialog
 * is built. Unlike the without-retry variant, closing it notifies no one.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.elsanix.library.R;

/**
 * Shows why a request failed.
 */
public final class RequestFailedDialog extends BaseDialog {

    private static final String EXTRA_ERROR = "EXTRA_ERROR";

    public static RequestFailedDialog newInstance(String error) {
        RequestFailedDialog dialog = new RequestFailedDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_ERROR, error);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_request_failed_title)
                .setMessage(getArguments().getString(EXTRA_ERROR))
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
