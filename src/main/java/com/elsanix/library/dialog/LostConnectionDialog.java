/*
 * Shows a network alert with a fixed connection-error message and one OK button that only
 * dismisses it.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;

public final class LostConnectionDialog extends BaseDialog {

    public static LostConnectionDialog newInstance() {
        return new LostConnectionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No arguments are read, so newInstance needs no bundle and every instance shows the same
        // title and message.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_network)
                .setMessage(R.string.connectivity_error_message_408)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }
}
