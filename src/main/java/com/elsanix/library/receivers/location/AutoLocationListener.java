/*
 * Receiver whose success, error and timeout callbacks only write a debug log line. Each ignores
 * its argument and does nothing when DEBUG is false. Construction is reported to
 * NotificationsAspect.
 */
package com.elsanix.library.receivers.location;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_autolocation_listener)
public class AutoLocationListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AutoLocationListener.java", AutoLocationListener.class);
        // Built once in the static initializer, so every constructor call reuses the same static
        // part and only creates a new join point.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.location.AutoLocationListener", "", "", ""), 0);
    }

    public AutoLocationListener() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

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

    /**
     * Follows the same pattern as onSuccess and onError; a timeout is handled no differently here.
     */
    public void onTimeoutError(Object object) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onTimeoutError");
        }
    }
}
