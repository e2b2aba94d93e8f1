/*
 * Shows an alert saying automatic location failed; the user can close it only with one of its
 * buttons. The extended flag, stored in the arguments by newInstance and read back in
 * onCreateDialog, decides the button set. When true, a positive button leads to
 * showMaterialFavoriteLocationsPage, which passes a join point to NotificationsAspect, and a
 * cancel button is added. When false, only an OK button is shown.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NoLocationsDialog extends BaseDialog {
    /**
     * Static descriptor of showMaterialFavoriteLocationsPage's execution, set up during class
     * initialization through ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NoLocationsDialog.java", NoLocationsDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.dialog.NoLocationsDialog", "", "", "", "void"), 0);
    }

    private static final String EXTRA_EXTENDED = "EXTRA_EXTENDED";

    private boolean extended;

    public static NoLocationsDialog newInstance(boolean extended) {
        NoLocationsDialog dialog = new NoLocationsDialog();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_EXTENDED, extended);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments rather than from a constructor, so a fragment recreated by the
        // system after a configuration change shows the same variant.
        extended = getArguments().getBoolean(EXTRA_EXTENDED);

        // Disabled on both the fragment and the builder, so back presses and outside touches do
        // not close the dialog.
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_fav_auto_location_failed_title)
                .setMessage(R.string.dialog_auto_location_failed_message)
                .setCancelable(false);

        // For example, newInstance(true) gives the add-location and cancel buttons, while
        // newInstance(false) falls through to the single OK button.
        if (extended) {
            return builder.setPositiveButton(R.string.view_search_add_location_hint, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is dismissed before the notification call runs.
                    dialogInterface.dismiss();

                    showMaterialFavoriteLocationsPage();
                }
            }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create();
        }

        return builder.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
    }

    //*********** NOTIFICATIONS ***************
    // The notification is sent by NotificationsAspect, woven in through @ANotify.
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMaterialFavoriteLocationsPage() {
        // Pairs the static descriptor with this instance as both this and target, and passes the
        // join point to the aspect's before advice. The method has no other effect.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
