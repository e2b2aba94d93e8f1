/*
 * Relays an up tap to a single registered OnResultListener; like the other receivers, it runs
 * NotificationsAspect's after-advice on construction.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_up)
public class UpReceiver {
    /**
     * Descriptor for the constructor's join point, set by the static block before any instance is
     * built.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UpReceiver.java", UpReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.UpReceiver", "", "", ""), 0);
    }

    public UpReceiver() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public interface OnResultListener{
        void onUpTapped();
    }
    /**
     * Only one listener is held: setListener replaces it, and passing null clears it.
     */
    private OnResultListener listener;

    public OnResultListener getListener(){
        return listener;
    }

    public void  setListener(OnResultListener listener){
        this.listener = listener;
    }

    /**
     * sender is never read, and with no listener set the tap is dropped silently.
     */
    public void onUpTapped(Object sender){
        if (getListener() != null)
            getListener().onUpTapped();
    }

}
