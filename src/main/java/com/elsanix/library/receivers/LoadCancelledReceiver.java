package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_load_canceled)
public final class LoadCancelledReceiver {

	public interface OnResultListener {

		public void onCancel();

	}

	private OnResultListener listener;

	public LoadCancelledReceiver() {
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Dropped silently when no listener is set.
	 */
	public void cancelLoading(Object sender) {
		if (getListener() != null)
			getListener().onCancel();
	}

}
