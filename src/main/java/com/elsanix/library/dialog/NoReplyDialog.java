/*
 * Shows a fixed alert with the ad no-reply title and message and a single OK button that dismisses
 * it. It keeps no state and takes no arguments, so every instance looks the same.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;

public final class NoReplyDialog extends BaseDialog {
    public static NoReplyDialog newInstance() {
        // Unlike the other dialogs, no argument bundle is attached, since onCreateDialog reads
        // none.
        return new NoReplyDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_ad_no_reply_title)
                .setMessage(R.string.fragment_ad_no_reply_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }
}
