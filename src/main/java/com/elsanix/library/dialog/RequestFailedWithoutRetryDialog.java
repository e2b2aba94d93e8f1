/*
 * Shows a request error with a single OK button and announces when it closes. onDismiss calls
 * errorDialogWithoutRetryDismissed. That method only builds a join point with no arguments and
 * passes it to NotificationsAspect's before advice, under the receiver key named in @ANotify. The
 * join-point static part is made in the static initializer, so it exists before any dismissal.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows why a request failed, with no retry; when it closes, the error-dialog receivers hear
 * errorDialogWithoutRetryDismissed.
 */
public final class RequestFailedWithoutRetryDialog extends BaseDialog {

    private static final String EXTRA_ERROR = "EXTRA_ERROR";
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RequestFailedWithoutRetryDialog.java", RequestFailedWithoutRetryDialog.class);
        // The empty parameter strings match the method's empty parameter list, and the join point
        // below is likewise built without arguments.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "errorDialogWithoutRetryDismissed",
                "com.elsanix.library.dialog.RequestFailedWithoutRetryDialog", "", "", "", "void"), 0);
    }

    public static RequestFailedWithoutRetryDialog newInstance(String error) {
        RequestFailedWithoutRetryDialog dialog = new RequestFailedWithoutRetryDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_ERROR, error);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_request_failed_title)
                .setMessage(getArguments().getString(EXTRA_ERROR))
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first, so the fragment finishes its own dismiss handling before the
        // receivers are told. This override runs for OK, back presses and outside taps alike, so
        // every way of closing notifies.
        super.onDismiss(dialog);
        errorDialogWithoutRetryDismissed();
    }

    @ANotify(vvalue = R.string.receiver_error_dialog_without_retry_dismissed)
    private void errorDialogWithoutRetryDismissed() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
