/*
 * Relays a leave-photo-upload event carrying an ad id to one strongly held listener. With no
 * listener set the event is ignored, and the sender is not read. Constructing an instance passes a
 * constructor join point to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_leave_photo_upload)
public class LeavePhotoUploadReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LeavePhotoUploadReceiver.java", LeavePhotoUploadReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.LeavePhotoUploadReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onLeavePhotoUpload(int adId);

	}

	private OnResultListener listener;

	public LeavePhotoUploadReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The Integer is unboxed to int for onLeavePhotoUpload, so a null adId throws
	 * NullPointerException when a listener is set; with no listener it is never touched.
	 */
	public void leavePhotoUpload(Object sender, Integer adId) {
		if (getListener() != null)
			getListener().onLeavePhotoUpload(adId);
	}

}
