/*
 * Relays two kinds of keyword requests from a caller to a single optional listener. Each request
 * method drops its sender argument and does nothing when no listener is set. The constructor
 * passes a constructor-execution join point to NotificationsAspect's after advice; the static part
 * for it is prepared once in the static initializer.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_prebid)
public final class PreBidReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PreBidReceiver.java", PreBidReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.PreBidReceiver", "", "", ""), 0);
    }

    public PreBidReceiver() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }
    /**
     * There is no getter: both request methods read this field directly, and each setListener call
     * replaces the previous value.
     */
    private OnResultListener listener;

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void requestAmazonKeywords();

        void requestPubNativeKeywords();
    }

    /**
     * The null check lets a request be fired before any listener is attached without failing; such
     * a request is lost, not queued.
     */
    public void requestAmazonKeywords(Object sender) {
        if (listener != null) {
            listener.requestAmazonKeywords();
        }
    }

    public void requestPubNativeKeywords(Object sender) {
        if (listener != null) {
            listener.requestPubNativeKeywords();
        }
    }

}
