/*
 * Delivers a pages-ready event to a persistent listener and to one-shot listeners queued with
 * addListener. notifyPagesReady calls the persistent listener first, then drains the queue in
 * insertion order. Each queued listener is called once per add and must be added again for a later
 * event. The constructor creates the queue before passing a constructor join point to
 * NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.concurrent.LinkedBlockingQueue;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_pages_ready)
public final class PagesReadyReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PagesReadyReceiver.java", PagesReadyReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.PagesReadyReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onPagesReady();

	}

	private LinkedBlockingQueue<PagesReadyReceiver.OnResultListener> listenersQueue;
	private PagesReadyReceiver.OnResultListener listener;

	public PagesReadyReceiver() {
		listenersQueue = new LinkedBlockingQueue<PagesReadyReceiver.OnResultListener>();
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	/**
	 * Null is skipped because LinkedBlockingQueue rejects null elements. Adding the same listener
	 * twice queues it twice, so it is called twice on the next event.
	 */
	public void addListener(PagesReadyReceiver.OnResultListener l) {
		if (l != null) {
			listenersQueue.add(l);
		}
	}

	public PagesReadyReceiver.OnResultListener getListener() {
		return listener;
	}

	public void setListener(PagesReadyReceiver.OnResultListener listener) {
		this.listener = listener;
	}

	public void notifyPagesReady(Object sender) {
		notifyListener(getListener());
		// queued listeners are notified once and then dropped
		while (!listenersQueue.isEmpty()) {
			notifyListener(listenersQueue.poll());
		}
	}

	public void notifyListener(PagesReadyReceiver.OnResultListener listener) {
		if (listener == null) return;
		listener.onPagesReady();
	}
}
