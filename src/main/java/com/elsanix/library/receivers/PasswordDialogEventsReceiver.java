/*
 * Forwards password-dialog events to one strongly held DialogListener: loading state, showing and
 * hiding progress, cancel and dismissal. Each receiver method maps to one listener method. With no
 * listener set every event is ignored, and the sender argument is never read. Constructing an
 * instance passes a constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_password_dialog_actions)
public class PasswordDialogEventsReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PasswordDialogEventsReceiver.java", PasswordDialogEventsReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.PasswordDialogEventsReceiver", "", "", ""), 0);
    }

	private DialogListener listener;

	public PasswordDialogEventsReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public DialogListener getListener() {
		return listener;
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	/**
	 * The Boolean is unboxed for the listener's boolean parameter, so a null loading value throws
	 * NullPointerException when a listener is set.
	 */
	public void setLoading(Object sender, Boolean loading) {
		if (getListener() != null)
			getListener().setLoading(loading);
	}

	public void showProgress(Object sender) {
		if (getListener() != null)
			getListener().showProgress();
	}

	public void hideProgress(Object sender) {
		if (getListener() != null)
			getListener().hideProgress();
	}

	public void onCancel(Object sender) {
		if (getListener() != null)
			getListener().onCancel();
	}

	public void onDialogDismissed(Object sender) {
		if (getListener() != null)
			getListener().onDialogDismissed();
	}

	/**
	 * setLoading and the showProgress and hideProgress pair are separate calls; this receiver
	 * never turns one into the other.
	 */
	public interface DialogListener {

		public void setLoading(boolean loading);

		public void showProgress();

		public void hideProgress();

		public void onCancel();

		public void onDialogDismissed();

	}

}
