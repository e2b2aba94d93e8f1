package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_leave_posting_dialog)
public class LeavePostingDialogReceiver {

	public interface OnResultListener {

		public void onLeavePosting(String siteHref);

	}

	private OnResultListener listener;

	public LeavePostingDialogReceiver() {
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * siteHref is passed through unchanged and may be null; the event is dropped when no listener
	 * is set.
	 */
	public void leavePostingDialog(Object sender, String siteHref) {
		if (getListener() != null)
			getListener().onLeavePosting(siteHref);
	}

}
