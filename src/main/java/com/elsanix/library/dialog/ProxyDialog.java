/*
 * Shows a checkbox and host and port fields, prefilled from the user preferences, and writes all
 * three back on Save. Cancel writes nothing. The views are built in code and stacked in a vertical
 * LinearLayout.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.interfaces.UserPreferences_;
import com.velvetro.utils.common.helpers.SimpleTypeParser;

/**
 * Edits the HTTP proxy the app's requests go through: on/off, host and port, kept in the user
 * preferences.
 */
public final class ProxyDialog extends BaseDialog {

    public static ProxyDialog newInstance() {
        return new ProxyDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Save listener captures prefs, so the values shown and the values written go through
        // the same preferences object.
        final UserPreferences_ prefs = Prefs.getInstance().getUserPreferences();
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final CheckBox enabled = new CheckBox(getActivity());
        enabled.setText(R.string.dialog_proxy_enabled);
        enabled.setChecked(prefs.proxyEnabled().get());
        final EditText host = new EditText(getActivity());
        host.setHint(R.string.dialog_proxy_host);
        host.setText(prefs.proxyHost().get());
        final EditText port = new EditText(getActivity());
        port.setHint(R.string.dialog_proxy_port);
        port.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A stored port of 0 or less shows as an empty field with only the hint, rather than as
        // "0".
        if (prefs.proxyPort().get() > 0) port.setText(String.valueOf(prefs.proxyPort().get()));
        layout.addView(enabled);
        layout.addView(host);
        layout.addView(port);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_proxy_title)
                .setView(layout)
                .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The host is trimmed, so surrounding spaces are never stored. The number
                        // input type keeps the port field to digits.
                        prefs.proxyHost().put(host.getText().toString().trim());
                        // 0 is passed as tryParseInt's second argument, and a stored 0 shows as an
                        // empty field on the next open, while "8080" is stored and shown as 8080.
                        prefs.proxyPort().put(SimpleTypeParser.tryParseInt(port.getText().toString().trim(), 0));
                        prefs.proxyEnabled().put(enabled.isChecked());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }
}
