/*
 * Turns an error-dialog-dismissed event into one onDialogDismissed callback on a strongly held
 * listener. With no listener set the event is ignored, and the sender is not read. Constructing an
 * instance passes a constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_error_dialog_without_retry_dismissed)
public class ErrorDialogEventsReceiver {
    /**
     * Built once per class in the static initializer and used by each constructor call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ErrorDialogEventsReceiver.java", ErrorDialogEventsReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ErrorDialogEventsReceiver", "", "", ""), 0);
    }

	private OnResultListener listener;

	public ErrorDialogEventsReceiver() {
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
	 * No dialog details are passed on; the listener learns only that a dismissal happened.
	 */
	public void errorDialogWithoutRetryDismissed(Object sender) {
		if (getListener() != null)
			getListener().onDialogDismissed();
	}

	public interface OnResultListener {

		public void onDialogDismissed();

	}

}
