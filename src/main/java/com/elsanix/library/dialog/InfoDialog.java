/*
 * Shows a single-button alert whose title and message come from string resource ids given to
 * newInstance. The ids are kept in the fragment's arguments bundle so onCreateDialog can read them
 * back each time the dialog is built or rebuilt. When format arguments were supplied, the message
 * text is resolved through ResourcesManager and filled in with String.format; otherwise the
 * resource id goes to the builder directly.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class InfoDialog extends BaseDialog {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
    private static final String EXTRA_ARGS = "EXTRA_ARGS";

    private int title;
    private int description;
    private String[] args;

    public static InfoDialog newInstance(int title, int description, String... args) {
        InfoDialog infoDialog = new InfoDialog();
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TITLE, title);
        extras.putInt(EXTRA_DESCRIPTION, description);
        // Empty or null varargs leave EXTRA_ARGS out of the bundle, so getStringArray later
        // returns null and the plain-message branch is taken.
        if (args != null && args.length > 0) {
            extras.putStringArray(EXTRA_ARGS, args);
        }
        infoDialog.setArguments(extras);
        return infoDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        title = getArguments().getInt(EXTRA_TITLE);
        description = getArguments().getInt(EXTRA_DESCRIPTION);
        args = getArguments().getStringArray(EXTRA_ARGS);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.common_ok,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

        if (args != null && args.length > 0) {
            ResourcesManager resourcesManager = ResourcesManager.getInstance();
            String res = resourcesManager.getString(description);
            // An empty or null resolved string drops the arguments and falls back to the raw
            // resource id; otherwise a text such as "Found %1$s posts" with args {"3"} becomes
            // "Found 3 posts".
            if (!TextUtils.isEmpty(res)) {
                builder.setMessage(String.format(res , args));
            } else {
                builder.setMessage(description);
            }

        } else {
            builder.setMessage(description);
        }
        return builder.create();
    }
}
