/*
 * Relays captcha-solved events to a single DialogListener. The listener overload is picked by the
 * event's argument types: reply info, an ad, or an email with a message and a parameter list. The
 * listener is held strongly, and with none set every event is ignored. The sender argument is
 * never read, and constructing an instance passes a constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_captcha_dialog_actions)
public class CaptchaDialogEventsReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CaptchaDialogEventsReceiver.java", CaptchaDialogEventsReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.CaptchaDialogEventsReceiver", "", "", ""), 0);
    }

	private DialogListener listener;

	public CaptchaDialogEventsReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public DialogListener getListener() {
		return listener;
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	public void onCaptchaSolved(Object sender, AdReplyInfo info) {
		if (getListener() != null)
			getListener().onCaptchaSolved(info);
	}

	public void onCaptchaSolved(Object sender, Ad ad) {
		if (getListener() != null)
			getListener().onCaptchaSolved(ad);
	}

	/**
	 * The params list is forwarded as it is, neither copied nor checked here, to the listener's
	 * three-argument overload.
	 */
	public void onCaptchaSolved(Object sender, String email,
								String message,
								ArrayList<HashMap<String, String>> params) {
		if (getListener() != null)
			getListener().onCaptchaSolved(email, message, params);
	}

	/**
	 * Implementers must handle all three solved variants; which one fires depends only on which
	 * receiver overload was called.
	 */
	public interface DialogListener {

		public void onCaptchaSolved(AdReplyInfo info);

		public void onCaptchaSolved(Ad ad);

		public void onCaptchaSolved(String email, String message, ArrayList<HashMap<String, String>> params);

	}

}
