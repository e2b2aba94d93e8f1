package com.elsanix.library.receivers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_rate_this_app)
public class RateThisApp {
    private static final String TAG = RateThisApp.class.getSimpleName();
    /**
     * Delay in milliseconds before rateThisApp runs on the main thread.
     */
    private static final int DELAY_BEFORE_ACTION = 400;

    // value is supplied by the field accessor aspect on each read
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    public Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    /**
     * Runs on the main thread after the delay; the front activity is read at run time, not at the
     * call.
     */
    @AMainThread(delay = DELAY_BEFORE_ACTION)
    public void rateThisApp(Object sender) {
        Activity ownerActivity = getFrontActivity();
        // Skips everything if the front activity is gone, so a call made during teardown does
        // nothing.
        if(Compatibility.isActivityAlive(ownerActivity)) {
            String uriStr = "market://details?id=" + ownerActivity.getPackageName();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Rate app uri: " + uriStr);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
            try {
                ownerActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
    }

}
