/*
 * Listener for the drawer's help-with-this-app entry, receiving the outcome of
 * SidePanel.pickFrontActivity. success and fail each wrap their body in an AjcClosure and pass it,
 * with a join point from the static parts, to MainThreadAspect's around advice. On success it
 * queues a SidePanel$2$1 that opens the FAQs for the picked activity. On fail it shows a
 * connectivity error toast.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.elsanix.library.R;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$2 implements SidePanel.ActivityPickListener {
    private static JoinPoint.StaticPart ctorPoint;
    private static JoinPoint.StaticPart successPoint;
    private static JoinPoint.StaticPart failPoint;

    final SidePanel this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SidePanel.java", SidePanel$2.class);
        ctorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$2", "com.elsanix.library.receivers.SidePanel", "arg0", ""), 117);
        successPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "success", "com.elsanix.library.receivers.SidePanel$2", "android.app.Activity", "activity", "", "void"), 120);
        failPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fail", "com.elsanix.library.receivers.SidePanel$2", "", "", "", "void"), 131);
    }

    SidePanel$2(SidePanel sidePanel) {
        this.this$0 = sidePanel;
        JoinPoint joinPoint = Factory.makeJP(ctorPoint, this, this, sidePanel);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    @AMainThread
    public void success(Activity activity) {
        MainThreadAspect aspectOf = MainThreadAspect.aspectOf();
        JoinPoint joinPoint = Factory.makeJP(successPoint, this, this, activity);
        // The state order (this, activity, joinPoint) must match the casts in
        // SidePanel$2$AjcClosure1.run.
        aspectOf.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$2$AjcClosure1(new Object[]{this, activity, joinPoint}), joinPoint);
    }

    static final void successBody(SidePanel$2 anonymousClass2, Activity activity, JoinPoint joinPoint) {
        // The activity reaches helpshiftFAQs only through this runnable, so the FAQs open only
        // once HelpshiftBreadCrumbsHelper runs it.
        HelpshiftBreadCrumbsHelper.fillUpBreadCrumbs(new SidePanel$2$1(anonymousClass2, activity));
    }

    @AMainThread
    public void fail() {
        MainThreadAspect aspectOf = MainThreadAspect.aspectOf();
        JoinPoint joinPoint = Factory.makeJP(failPoint, this, this);
        // The state holds only this and the join point, matching the two casts in
        // SidePanel$2$AjcClosure3.run.
        aspectOf.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$2$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void failBody(SidePanel$2 anonymousClass2, JoinPoint joinPoint) {
        // fail is reached when no front activity was found within the pick wait, but the toast
        // shows the default connectivity error string.
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
    }
}
