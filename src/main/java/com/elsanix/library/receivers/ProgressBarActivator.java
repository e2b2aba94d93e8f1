/*
 * Routes four progress UI commands to a single optional listener: show and hide for the inline
 * progress, and show and hide for the progress dialog. Each public command method takes a sender
 * that it ignores and reads the listener through getListener. When the listener is null the method
 * returns silently, so commands sent before setListener are lost rather than queued. Constructing
 * an instance reports a constructor-execution join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_progress_bar_activator)
public final class ProgressBarActivator {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProgressBarActivator.java", ProgressBarActivator.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ProgressBarActivator", "", "", ""), 0);
    }
    /**
     * Holds only one listener; a later setListener call replaces the earlier one.
     */
    private OnActionistener listener;

    public ProgressBarActivator() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    /**
     * Show and hide arrive as separate calls, so pairing them is up to the callers; nothing here
     * counts or balances them.
     */
    public interface OnActionistener {

        void showProgress();

        void hideProgress();

        void showProgressDialog();

        void hideProgressDialog();
    }

    public void showProgress(Object sender) {
        if (getListener() != null) {
            getListener().showProgress();
        }
    }

    public void hideProgress(Object sender) {
        if (getListener() != null) {
            getListener().hideProgress();
        }
    }

    public void showProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().showProgressDialog();
        }
    }

    public void hideProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().hideProgressDialog();
        }
    }
}
