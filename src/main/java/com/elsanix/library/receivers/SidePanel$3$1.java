/*
 * Defers opening a conversation. The runnable keeps the picked activity and, when run, calls
 * SidePanel.helpshiftConversation on the panel reached through its enclosing SidePanel$3.
 * SidePanel$3.successBody creates it and gives it to the breadcrumbs helper, so it runs only when
 * that helper runs it.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$3$1 implements Runnable {
    private static JoinPoint.StaticPart ctorPoint;

    final SidePanel$3 this$1;
    private final Activity val$activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SidePanel.java", SidePanel$3$1.class);
        ctorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$3$1", "com.elsanix.library.receivers.SidePanel$3:android.app.Activity", "arg0:arg1", ""), 201);
    }

    SidePanel$3$1(SidePanel$3 owner, Activity activity) {
        this.this$1 = owner;
        this.val$activity = activity;
        JoinPoint joinPoint = Factory.makeJP(ctorPoint, this, this, owner, activity);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public void run() {
        // this$1.this$0 walks from the listener to its panel. The activity captured at
        // construction is passed as is, even if another activity has come to the front meanwhile.
        this.this$1.this$0.helpshiftConversation(this.val$activity);
    }
}
