package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.concurrent.LinkedBlockingQueue;

@AReceiver(vvalue = R.string.receiver_pages_ready)
public final class PagesReadyReceiver {

	public interface OnResultListener {

		public void onPagesReady();

	}

	/**
	 * One-shot listeners are kept apart from the persistent one set by setListener.
	 */
	private LinkedBlockingQueue<PagesReadyReceiver.OnResultListener> listenersQueue;
	private PagesReadyReceiver.OnResultListener listener;

	public PagesReadyReceiver() {
		listenersQueue = new LinkedBlockingQueue<PagesReadyReceiver.OnResultListener>();
	}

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
		// The persistent listener is called first and kept for later events.
		notifyListener(getListener());
		// queued listeners are notified once and then dropped
		while (!listenersQueue.isEmpty()) {
			// poll removes each listener as it is called, so a listener added during notification
			// is still called in this same pass.
			notifyListener(listenersQueue.poll());
		}
	}

	public void notifyListener(PagesReadyReceiver.OnResultListener listener) {
		if (listener == null) return;
		listener.onPagesReady();
	}
}
