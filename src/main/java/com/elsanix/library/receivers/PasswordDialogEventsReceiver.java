package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_password_dialog_actions)
public class PasswordDialogEventsReceiver {

	private DialogListener listener;

	public PasswordDialogEventsReceiver() {
	}

	public DialogListener getListener() {
		return listener;
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	/**
	 * loading is unboxed when forwarded, so a null Boolean throws NullPointerException if a
	 * listener is set.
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
	 * Every event is dropped silently when no listener is set.
	 */
	public interface DialogListener {

		public void setLoading(boolean loading);

		public void showProgress();

		public void hideProgress();

		public void onCancel();

		public void onDialogDismissed();

	}

}
