/*
 * Forwards a personals on/off change to one optional listener: a caller invokes
 * onPersonalsStateChanged with a sender and a Boolean, and only the Boolean reaches the listener
 * set through setListener. When no listener is set, the call is dropped. Constructing an instance
 * hands a constructor-execution join point to NotificationsAspect's after advice; the static part
 * for that join point is built once in the class initializer.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_personals_state_watcher)
public final class PersonalsStateWatcher {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static block, so the static part exists before any constructor builds a join
     * point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalsStateWatcher.java", PersonalsStateWatcher.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.PersonalsStateWatcher", "", "", ""), 0);
    }
    /**
     * Single listener slot: setListener replaces any earlier listener, and setting null turns
     * forwarding off.
     */
    private OnActionistener listener;

    public PersonalsStateWatcher() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public interface OnActionistener {

        void onPersonalsStateChanged(Boolean personalsOn);
    }

    /**
     * The sender is ignored and personalsOn is passed through unchanged, so a null Boolean reaches
     * the listener as null.
     */
    public void onPersonalsStateChanged(Object sender, Boolean personalsOn) {
        if (getListener() != null) {
            getListener().onPersonalsStateChanged(personalsOn);
        }
    }

}
