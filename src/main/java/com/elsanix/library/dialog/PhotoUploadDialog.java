/*
 * Confirms leaving the photo upload. newInstance stores the action id in the arguments, and Leave
 * reads it back and calls leavePhotoUpload. That method only builds a join point carrying the id
 * and hands it to NotificationsAspect's before advice, under the receiver key named in @ANotify.
 * Cancel closes the dialog without notifying anyone.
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
 * Asks whether to leave the photo upload while images are still uploading; leaving hands the
 * pending action back to the upload page through leavePhotoUpload.
 */
public final class PhotoUploadDialog extends BaseDialog {

    private static final String EXTRA_ACTION_ID = "EXTRA_ACTION_ID";
    /**
     * Static part for leavePhotoUpload, set in the static initializer so it exists before the
     * first join point is made. Its signature names an Integer parameter, which matches the boxed
     * id.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoUploadDialog.java", PhotoUploadDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "leavePhotoUpload",
                "com.elsanix.library.dialog.PhotoUploadDialog", "java.lang.Integer", "actionId", "", "void"), 0);
    }

    public static PhotoUploadDialog newInstance(int actionId) {
        PhotoUploadDialog dialog = new PhotoUploadDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ACTION_ID, actionId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getInt gives 0 for a missing key, but newInstance always sets this key, so the id here
        // is the one passed in.
        final int actionId = getArguments().getInt(EXTRA_ACTION_ID);
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_photo_upload_message)
                .setPositiveButton(R.string.common_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The notification goes out before dismiss, so the receivers hear of the
                        // leave while the dialog is still open.
                        leavePhotoUpload(actionId);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }

    @ANotify(vvalue = R.string.receiver_leave_photo_upload)
    private void leavePhotoUpload(Integer actionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, actionId);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
