/*
 * Relays a leave-posting event carrying a site href to one strongly held listener. With no
 * listener set the event is ignored, and the sender is not read. Constructing an instance passes a
 * constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_leave_posting_dialog)
public class LeavePostingDialogReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LeavePostingDialogReceiver.java", LeavePostingDialogReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.LeavePostingDialogReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onLeavePosting(String siteHref);

	}

	/**
	 * A strong reference, so the listener stays reachable as long as this receiver is, unlike the
	 * receivers here that use a WeakReference.
	 */
	private OnResultListener listener;

	public LeavePostingDialogReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * siteHref is forwarded unchanged, null or empty included; nothing checks it here.
	 */
	public void leavePostingDialog(Object sender, String siteHref) {
		if (getListener() != null)
			getListener().onLeavePosting(siteHref);
	}

}
