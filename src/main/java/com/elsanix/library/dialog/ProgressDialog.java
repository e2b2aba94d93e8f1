/*
 * Builds an indeterminate platform progress dialog with the loading text from getSafeString.
 * setCancelable(false) is called on the fragment, so back presses and outside taps leave the
 * dialog open until code dismisses it.
 */
package com.elsanix.library.dialog;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Indeterminate progress shown while a request runs; it cannot be cancelled by the user and is
 * closed through DialogsManager.dismissProgressDialog.
 */
public final class ProgressDialog extends BaseDialog {

    public static ProgressDialog newInstance() {
        return new ProgressDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getSafeString(com.elsanix.library.R.string.common_loading));
        setCancelable(false);
        return dialog;
    }
}
