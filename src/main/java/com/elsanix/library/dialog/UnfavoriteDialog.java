/*
 * Asks yes or no before removing an ad from the favourites. newInstance stores the ad, and it
 * stores the action id only when one is given. Yes removes the ad through the favourites provider
 * and then, if an id was stored, broadcasts it to the main activity receiver through
 * NotificationsAspect. No just closes the dialog.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirms removing an ad from the favourites; when an action id came with it, the main activity
 * gets that action once the ad is removed.
 */
public final class UnfavoriteDialog extends BaseDialog {

    private static final String EXTRA_AD = "EXTRA_AD";
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UnfavoriteDialog.java", UnfavoriteDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "broadcastAction",
                "com.elsanix.library.dialog.UnfavoriteDialog", "java.lang.Integer", "actionId", "", "void"), 0);
    }

    public static UnfavoriteDialog newInstance(Ad ad, Integer action) {
        UnfavoriteDialog dialog = new UnfavoriteDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_AD, ad);
        // A null action leaves the key out entirely, and that absence is how onCreateDialog tells
        // "no action" apart from an action of 0.
        if (action != null) args.putInt(EXTRA_ACTION, action);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Ad ad = getArguments().getParcelable(EXTRA_AD);
        // containsKey is needed because getInt returns 0 for a missing key. newInstance(ad, null)
        // gives null here, while newInstance(ad, 0) gives 0 and still broadcasts.
        final Integer action = getArguments().containsKey(EXTRA_ACTION) ? getArguments().getInt(EXTRA_ACTION) : null;
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_unfavorite_message)
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContentProvidersHelper.fads().unfavorite(ad);
                        // The ad is removed before the broadcast, so receivers that act on it find
                        // the favourites already without it.
                        if (action != null) broadcastAction(action);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_no, null)
                .create();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void broadcastAction(Integer actionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, actionId);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
