package com.elsanix.library.receivers.location;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Each callback only logs in debug builds and takes no other action.
 */
@AReceiver(vvalue = R.string.receiver_autolocation_listener)
public class AutoLocationListener {

    private static final String TAG = AutoLocationListener.class.getSimpleName();

    public void onSuccess(Object object) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onSuccess");
        }
    }

    public void onError(Object object) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onError");
        }
    }

    public void onTimeoutError(Object object) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onTimeoutError");
        }
    }
}
