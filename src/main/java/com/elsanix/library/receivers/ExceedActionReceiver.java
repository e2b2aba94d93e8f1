package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_exceed_action_receiver)
public class ExceedActionReceiver {

	public interface OnResultListener {

		public void onAction();

	}

	private String action;
	/**
	 * Weak reference, so a collected listener means events are ignored.
	 */
	private WeakReference<OnResultListener> listenerRef;

	public ExceedActionReceiver(String action) {
		this.action = action;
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
		// Only results whose action equals the one given at construction reach the listener; two
		// null actions also match.
		if (TextUtils.equals(this.action, action) && listener != null) {
			listener.onAction();
		}
	}

}
