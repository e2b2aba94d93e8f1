/*
 * Forwards a fragment-content-view-created event to one strongly held listener until destroy is
 * called. After that, events are ignored even if a listener is still set. Constructing an instance
 * passes a constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_fragment_content_view)
public final class FragmentContentViewReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FragmentContentViewReceiver.java", FragmentContentViewReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.FragmentContentViewReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onFragmentContentViewCreated();

	}

	private OnResultListener listener;
	/**
	 * Set only by destroy and never reset, so a destroyed receiver stays silent; a new instance is
	 * needed to get events again.
	 */
	private boolean destroyed;

	public FragmentContentViewReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/**
	 * Does not clear the listener; the flag alone blocks delivery.
	 */
	public void destroy() {
		destroyed = true;
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	public void onFragmentContentViewCreated(Object sender) {
		if (!isDestroyed() && getListener() != null)
			getListener().onFragmentContentViewCreated();
	}

}
