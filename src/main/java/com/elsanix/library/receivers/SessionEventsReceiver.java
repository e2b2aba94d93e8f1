/*
 * Relays session start and session end events from a caller to a single optional listener. Each
 * method drops its sender and returns silently when no listener is set, so events fired before
 * setListener are lost. Construction reports a constructor-execution join point to
 * NotificationsAspect; its static part is prepared once in the static initializer.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_session_events)
public final class SessionEventsReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static block, so the static part exists before any constructor builds a join
     * point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SessionEventsReceiver.java", SessionEventsReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SessionEventsReceiver", "", "", ""), 0);
    }
    /**
     * Each setListener call replaces this listener rather than adding another; nothing here checks
     * that start and end events alternate.
     */
    private OnActionistener listener;

    public SessionEventsReceiver() {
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

        void onSessionStart();

        void onSessionEnd();
    }

    public void onSessionStart(Object sender) {
        if (getListener() != null) {
            getListener().onSessionStart();
        }
    }

    public void onSessionEnd(Object sender) {
        if (getListener() != null) {
            getListener().onSessionEnd();
        }
    }
}
