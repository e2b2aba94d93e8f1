/*
 * Asks the user to confirm turning personals on. Yes writes personalsEnabled as true and then
 * announces true. No announces false and leaves the preference as it was. Both go through
 * onPersonalsStateChanged, which passes a join point carrying the Boolean to NotificationsAspect's
 * before advice, under the personals-watcher receiver key. Only the two buttons announce anything;
 * closing the dialog by a back press or an outside tap sends nothing.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Warns before personals are turned on from a switcher; agreeing stores the choice and tells the
 * personals watchers, declining leaves personals off.
 */
public final class WarningPersonalsDialog extends BaseDialog {

    private static final String EXTRA_SWITCHER_ID = "EXTRA_SWITCHER_ID";
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WarningPersonalsDialog.java", WarningPersonalsDialog.class);
        // Signature for onPersonalsStateChanged's join point, with a Boolean parameter that
        // matches the boxed true or false passed in.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onPersonalsStateChanged",
                "com.elsanix.library.dialog.WarningPersonalsDialog", "java.lang.Boolean", "personalsOn", "", "void"), 0);
    }

    public static WarningPersonalsDialog newInstance(int switcherId) {
        WarningPersonalsDialog dialog = new WarningPersonalsDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SWITCHER_ID, switcherId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_warning_personals_message)
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The preference is written before the announcement, so a watcher that
                        // reads personalsEnabled on hearing true already finds it set.
                        Prefs.getInstance().getUserPreferences().personalsEnabled().put(true);
                        onPersonalsStateChanged(true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining writes no preference, so a value that is already true stays
                        // true and watchers still hear false.
                        onPersonalsStateChanged(false);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @ANotify(vvalue = R.string.receiver_personals_state_watcher)
    private void onPersonalsStateChanged(Boolean personalsOn) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, personalsOn);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
