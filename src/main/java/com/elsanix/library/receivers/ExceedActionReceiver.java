/*
 * Notifies a weakly held listener when an exceed-action event carries the action string this
 * receiver was built with. Events for other actions are dropped, as are events that arrive after
 * the listener was collected or cleared. The constructor stores the action first and then passes a
 * join point, with the action as its argument, to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_exceed_action_receiver)
public class ExceedActionReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExceedActionReceiver.java", ExceedActionReceiver.class);
        // The signature lists one String parameter named action, matching the extra argument given
        // to makeJP.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ExceedActionReceiver", "java.lang.String", "action", ""), 0);
    }

	public interface OnResultListener {

		public void onAction();

	}

	private String action;
	private WeakReference<OnResultListener> listenerRef;

	public ExceedActionReceiver(String action) {
		this.action = action;
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, action);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public ExceedActionReceiver.OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public void setListener(ExceedActionReceiver.OnResultListener listener) {
		if (listener != null) this.listenerRef = new WeakReference<ExceedActionReceiver.OnResultListener>(listener);
		else if (listenerRef != null) listenerRef.clear();
	}

	public void onExceedActionResult(Object sender, String action) {
		OnResultListener listener = getListener();
		// With null on both sides TextUtils.equals returns true, so a receiver built with a null
		// action reacts to null-action events.
		if (TextUtils.equals(this.action, action) && listener != null) {
			listener.onAction();
		}
	}

}
