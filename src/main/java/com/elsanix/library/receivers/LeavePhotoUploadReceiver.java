package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_leave_photo_upload)
public class LeavePhotoUploadReceiver {

	public interface OnResultListener {

		public void onLeavePhotoUpload(int adId);

	}

	private OnResultListener listener;

	public LeavePhotoUploadReceiver() {
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * adId is unboxed when passed on, so a null id throws NullPointerException if a listener is
	 * set.
	 */
	public void leavePhotoUpload(Object sender, Integer adId) {
		if (getListener() != null)
			getListener().onLeavePhotoUpload(adId);
	}

}
