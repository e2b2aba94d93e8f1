/*
 * Relays a virtual-transition notification to one optional listener and drops it when none is set;
 * the sender is ignored. The constructor hands a join point for its own execution to
 * NotificationsAspect right after the instance is built.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_virtual_transition)
public final class VirtualTransitionReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VirtualTransitionReceiver.java", VirtualTransitionReceiver.class);
        // The empty parameter-type and name strings describe the no-argument constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.VirtualTransitionReceiver", "", "", ""), 0);
    }

    public VirtualTransitionReceiver() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    private OnResultListener listener;

    public interface OnResultListener {
        void onVirtualTransition();
    }

    public OnResultListener getListener() {
        return listener;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void onVirtualTransition(Object sender) {
        // With no listener the call does nothing; a listener set later only receives later
        // notifications.
        if(getListener() != null)
            getListener().onVirtualTransition();
    }


}
