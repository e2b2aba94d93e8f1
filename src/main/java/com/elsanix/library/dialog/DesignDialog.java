/*
 * Shows a one-time choice about material design that cannot be cancelled. OK stores true and
 * Cancel stores false in the user preference isMaterialDesignEnabled; either button then calls
 * approveDesign, which builds a join point and passes it to NotificationsAspect's before advice.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DesignDialog extends BaseDialog {
    /**
     * Static description of approveDesign's execution, built once when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DesignDialog.java", DesignDialog.class);
        // The modifier string "1" matches java.lang.reflect.Modifier.PUBLIC; the empty parameter
        // strings match a method with no arguments returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "approveDesign", "com.elsanix.library.dialog.DesignDialog", "", "", "", "void"), 0);
    }


    public static DesignDialog newInstance() {
        DesignDialog dialog = new DesignDialog();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(R.string.dialog_design_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // OK saves true before approveDesign runs, so the preference is already
                        // set when the notification goes out.
                        Prefs.getInstance().getUserPreferences().isMaterialDesignEnabled().put(true);
                        approveDesign();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel still records a choice, false, instead of leaving the preference
                        // untouched.
                        Prefs.getInstance().getUserPreferences().isMaterialDesignEnabled().put(false);
                        approveDesign();
                        dialog.dismiss();
                    }
                })
                .create();
        // Turned off both here and on the Dialog, so back or outside taps cannot close it; only
        // the two buttons can.
        setCancelable(false);
        dialog.setCancelable(false);
        return dialog;
    }

    // The notification itself is woven in by NotificationsAspect through @ANotify.
    @ANotify(vvalue = R.id.aspect_notif_design_dialog)
    public void approveDesign() {
        // With no method arguments, the join point holds only this as caller and target.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
