/*
 * Forwards a cancel-loading event to one strongly held listener as onCancel. With no listener set
 * the event is ignored, and the sender is not read. Constructing an instance passes a constructor
 * join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_load_canceled)
public final class LoadCancelledReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoadCancelledReceiver.java", LoadCancelledReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.LoadCancelledReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onCancel();

	}

	private OnResultListener listener;

	public LoadCancelledReceiver() {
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
	 * The event carries no payload, so every instance with a listener reacts to every call; there
	 * is no id or page filter as in ImageLoadReceiver.
	 */
	public void cancelLoading(Object sender) {
		if (getListener() != null)
			getListener().onCancel();
	}

}
