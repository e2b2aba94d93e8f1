/*
 * Builds a new dialog per requestInput call, with a titled text field, on the context given at
 * construction, and reports the field's text through ResultCallback when OK is tapped.
 */
package com.helpshift.support.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** Asks the user for a value the conversation needs and hands it back. */
public class SupportController {
    private final Context context;

    public SupportController(Context context) {
        this.context = context;
    }

    public void requestInput(String title, String placeholder, final ResultCallback callback) {
        final EditText input = new EditText(context);
        input.setHint(placeholder);
        // Only OK calls back, with the text as typed, possibly empty. Cancel has no listener and
        // just dismisses the dialog, so the caller hears nothing.
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public interface ResultCallback {
        void onResult(String value);
    }
}
