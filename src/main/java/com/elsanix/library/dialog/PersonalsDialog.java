/*
 * Shows a notice about personals images with a single OK button; when the user taps OK, it records
 * that the notice was shown and notifies listeners. The message is a format string filled with a
 * second string resource. The OK handler stores the preference flag first, then calls
 * continueWithPersonals, then dismisses the dialog. The body of continueWithPersonals only passes
 * a join point to NotificationsAspect's before advice under the personals approval receiver
 * resource.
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

public final class PersonalsDialog extends BaseDialog {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the single static join point for continueWithPersonals once, when the class is
     * initialized.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalsDialog.java", PersonalsDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "continueWithPersonals", "com.elsanix.library.dialog.PersonalsDialog",
                "", "", "", "void"), 42);
    }

    public static PersonalsDialog newInstance() {
        return new PersonalsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built fresh on every creation; with no other button, OK is the only path that records
        // the flag and sends the notification.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(String.format(getSafeString(R.string.fragment_categories_personals_imgs_message), getSafeString(R.string.common_google)))
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the notification, so a listener reacting to
                        // it already sees the notice marked as shown.
                        Prefs.getInstance().getUserPreferences().personalsDialogShowed().put(true);
                        continueWithPersonals();
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @ANotify(vvalue = R.string.receiver_personals_approval)
    private void continueWithPersonals() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
