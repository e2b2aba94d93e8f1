/*
 * Passes image-load start and cancel events to a weakly held listener, but only for events whose
 * id equals the int id given to the constructor. Before calling onLoad or onCancel, both event
 * methods check for a listener, a non-null id and a matching id. Constructing an instance passes a
 * constructor join point, with the id as its argument, to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_images_load_canceled)
public final class ImageLoadReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageLoadReceiver.java", ImageLoadReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ImageLoadReceiver", "int", "id", ""), 0);
    }

	public interface OnResultListener {

		public void onLoad();

		public void onCancel();

	}

	private int id;
	private WeakReference<ImageLoadReceiver.OnResultListener> listenerRef;

	public ImageLoadReceiver(int id) {
		this.id = id;
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, id);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public ImageLoadReceiver.OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public void setListener(ImageLoadReceiver.OnResultListener listener) {
		if (listener != null) this.listenerRef = new WeakReference<ImageLoadReceiver.OnResultListener>(listener);
		else if (listenerRef != null) listenerRef.clear();
	}

	public void startImageLoad(Object sender, Integer id) {
		ImageLoadReceiver.OnResultListener listener = getListener();
		// The null check must come before intValue, which would throw on a null Integer. For
		// example, on a receiver built with 7, id 7 calls onLoad, while null or 8 does nothing.
		if (listener != null && id != null && id.intValue() == this.id) {
			listener.onLoad();
		}
	}

	public void cancelImageLoad(Object sender, Integer id) {
		ImageLoadReceiver.OnResultListener listener = getListener();
		if (listener != null && id != null && id.intValue() == this.id) {
			listener.onCancel();
		}
	}

}
