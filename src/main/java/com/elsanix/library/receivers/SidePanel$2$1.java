/*
 * Defers opening the FAQs screen. The runnable keeps the picked activity and, when run, calls
 * SidePanel.helpshiftFAQs on the panel reached through its enclosing SidePanel$2.
 * SidePanel$2.successBody creates it and hands it to the breadcrumbs helper, so it runs only when
 * that helper runs it.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$2$1 implements Runnable {
    private static JoinPoint.StaticPart ctorPoint;

    final SidePanel$2 this$1;
    private final Activity val$activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SidePanel.java", SidePanel$2$1.class);
        ctorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$2$1", "com.elsanix.library.receivers.SidePanel$2:android.app.Activity", "arg0:arg1", ""), 121);
    }

    SidePanel$2$1(SidePanel$2 owner, Activity activity) {
        this.this$1 = owner;
        this.val$activity = activity;
        JoinPoint joinPoint = Factory.makeJP(ctorPoint, this, this, owner, activity);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public void run() {
        // this$1.this$0 walks from the listener to its panel. The activity stored at construction
        // is passed unchanged, even if the front activity has changed since then.
        this.this$1.this$0.helpshiftFAQs(this.val$activity);
    }
}
