package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_images_load_canceled)
public final class ImageLoadReceiver {

	public interface OnResultListener {

		public void onLoad();

		public void onCancel();

	}

	private int id;
	/**
	 * Weak reference; events after the listener is collected are dropped.
	 */
	private WeakReference<ImageLoadReceiver.OnResultListener> listenerRef;

	public ImageLoadReceiver(int id) {
		this.id = id;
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
		// A null id is ignored rather than unboxed, so it never throws; only the id given at
		// construction matches.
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
