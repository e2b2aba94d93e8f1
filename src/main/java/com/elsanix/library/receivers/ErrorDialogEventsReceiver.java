package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_error_dialog_without_retry_dismissed)
public class ErrorDialogEventsReceiver {

	private OnResultListener listener;

	public ErrorDialogEventsReceiver() {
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
	public void errorDialogWithoutRetryDismissed(Object sender) {
		if (getListener() != null)
			getListener().onDialogDismissed();
	}

	public interface OnResultListener {

		public void onDialogDismissed();

	}

}
