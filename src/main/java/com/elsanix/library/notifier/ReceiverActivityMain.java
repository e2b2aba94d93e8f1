/*
 * Turns a call to hideKeyboard into a notification only: the method builds a join point from a
 * static part prepared at class load and passes it to the NotificationsAspect before-advice, with
 * no other work.
 */
package com.elsanix.library.notifier;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;

public final class ReceiverActivityMain {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any call, because hideKeyboard reads ajc$tjp_0 to build its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiverActivityMain.java", ReceiverActivityMain.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideKeyboard", "com.elsanix.library.notifier.ReceiverActivityMain", "", "", "", "void"), 11);
    }


    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard(){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }
}
