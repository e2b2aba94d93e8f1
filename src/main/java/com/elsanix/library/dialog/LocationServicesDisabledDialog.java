/*
 * Tells the user that location services are disabled and offers two buttons: one opens the system
 * location source settings screen through Settings.ACTION_LOCATION_SOURCE_SETTINGS, the other just
 * closes the dialog.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.elsanix.library.R;

public final class LocationServicesDisabledDialog extends BaseDialog {

    public static LocationServicesDisabledDialog newInstance() {
        return new LocationServicesDisabledDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(R.string.dialog_loc_services_disabled)
                .setPositiveButton(R.string.dialog_loc_services_disabled_go_to_settings_button_text,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses first, then launches the settings screen with an
                                // implicit intent carrying no extras; no result is requested, so
                                // nothing here learns whether location was turned on.
                                dialog.dismiss();
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton(R.string.common_skip,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Skip only dismisses; nothing is recorded or launched.
                                dialog.dismiss();
                            }
                        }).create();
    }
}
