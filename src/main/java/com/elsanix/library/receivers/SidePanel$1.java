/*
 * Waits on a background thread until SidePanel reports a front activity, then hands the result to
 * an ActivityPickListener. run() polls getFrontActivity. callListener then passes the activity, or
 * null, through MainThreadAspect's around advice, and the SidePanel$1$AjcClosure1 closure calls
 * callListenerBody. The static join point parts are built in the static initializer, before any
 * constructor or callListener call uses them.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$1 implements Runnable {
    private static JoinPoint.StaticPart ctorPoint;
    private static JoinPoint.StaticPart callListenerPoint;

    final SidePanel this$0;
    private final SidePanel.ActivityPickListener val$listener;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SidePanel.java", SidePanel$1.class);
        ctorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$1", "com.elsanix.library.receivers.SidePanel:com.elsanix.library.receivers.SidePanel$ActivityPickListener", "arg0:arg1", ""), 69);
        callListenerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callListener", "com.elsanix.library.receivers.SidePanel$1", "android.app.Activity:com.elsanix.library.receivers.SidePanel$ActivityPickListener", "activity:listener", "", "void"), 72);
    }

    SidePanel$1(SidePanel owner, SidePanel.ActivityPickListener activityPickListener) {
        this.this$0 = owner;
        this.val$listener = activityPickListener;
        JoinPoint joinPoint = Factory.makeJP(ctorPoint, this, this, owner, activityPickListener);
        // Passes a join point carrying the owner and the listener to NotificationsAspect's after
        // advice, once both fields are set.
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    @AMainThread
    private void callListener(Activity activity, SidePanel.ActivityPickListener listener) {
        MainThreadAspect aspectOf = MainThreadAspect.aspectOf();
        JoinPoint joinPoint = Factory.makeJP(callListenerPoint, this, this, activity, listener);
        // The body runs only if the around advice proceeds into the closure. The state array order
        // (this, activity, listener, joinPoint) must match the indices SidePanel$1$AjcClosure1
        // casts back.
        aspectOf.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$1$AjcClosure1(new Object[]{this, activity, listener, joinPoint}), joinPoint);
    }

    static final void callListenerBody(SidePanel$1 anonymousClass1, Activity activity, SidePanel.ActivityPickListener listener, JoinPoint joinPoint) {
        // A null listener makes the call a no-op. Otherwise a null activity, meaning none appeared
        // within the wait, reports fail instead of success.
        if (listener != null) {
            if (activity != null) {
                listener.success(activity);
            } else {
                listener.fail();
            }
        }
    }

    public void run() {
        // Start of the 2000 budget. If the activity appears at 350, the polls near 100, 200 and
        // 300 see null and the one near 400 finds it.
        long t1 = System.currentTimeMillis();
        Activity currentFrontActivity = this.this$0.getFrontActivity();
        // Waits up to two seconds for a front activity to appear.
        while (currentFrontActivity == null && System.currentTimeMillis() - t1 < 2000) {
            try {
                Thread.sleep(100);
                currentFrontActivity = this.this$0.getFrontActivity();
            } catch (InterruptedException e) {
                // An interruption does not end the wait. The activity is read again and the loop
                // condition still decides, and Thread.sleep has already cleared the interrupt flag
                // by the time it throws.
                if (VelvetroApplication.DEBUG) {
                    Logger.e(SidePanel.TAG, null, e);
                    currentFrontActivity = this.this$0.getFrontActivity();
                } else {
                    currentFrontActivity = this.this$0.getFrontActivity();
                }
            }
        }
        // Reached with a non-null activity, or with null once about 2000 has passed. A non-null
        // listener therefore gets success or fail.
        callListener(currentFrontActivity, this.val$listener);
    }
}
