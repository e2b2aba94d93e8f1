/*
 * Runs a sign-in callback and recovers from two specific sign-in failures. If the callback throws
 * SignInException with status 2 or 6, a password dialog opens for the last selected mail address
 * and the same callback is passed on through attachCallback; any other status is rethrown.
 * attachCallback routes through MainThreadAspect's around advice, whose closure ends in
 * attachCallback_aroundBody0, which fires NotificationsAspect's before advice.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.manager.DialogsManager;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_catch_signin_status)
public final class WaitForPassword extends BasePitStop {
    /**
     * Static join-point descriptor for attachCallback, shared by every instance and set once at
     * class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any attachCallback call, because Factory.makeJP reads ajc$tjp_0.
        ajc$preClinit();
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, final Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        try {
            callback.run();
        } catch (SignInException e) {
            int status = e.getStatus();
            // Statuses 2 and 6 break out of the switch to reach the dialog; every other status
            // propagates unchanged to the caller of takeControl.
            switch (status) {
                case 2:
                case 6:
                    break;
                default:
                    throw e;
            }
            String address = Prefs.getInstance().getUserPreferences().lastSelectedMail().get();
            DialogsManager.showPasswordDialog(address);
            attachCallback(callback);
        }
    }

    @ANotify(vvalue = R.string.receiver_password_dialog)
    @AMainThread(delay = 200)
    private void attachCallback(Runnable callback) {
        // Empty on purpose; the woven aspects act on this call: 200 ms later on the main thread the
        // callback is handed to the password dialog's receiver.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, callback);
        // The around advice gets a closure holding this, the callback and the join point, so it
        // can run the method body later.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new WaitForPassword$AjcClosure1(new Object[]{this, callback, joinPoint}), joinPoint);
    }

    static final void attachCallback_aroundBody0(WaitForPassword ajc$this, Runnable callback, JoinPoint joinPoint) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForPassword.java", WaitForPassword.class);
        // Describes attachCallback as a private method taking one Runnable named callback and
        // returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "attachCallback", "com.elsanix.library.pitstop.WaitForPassword",
                "java.lang.Runnable", "callback", "", "void"), 44);
    }

}
