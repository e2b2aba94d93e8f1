/*
 * Turns file-observer events for XSL stylesheets into listener callbacks, and offers a
 * cache-clearing hook that calls the listener's no-argument onUpdated. onFileObserverEvent keeps
 * only names ending in .xsl or .xslt, logs three known event kinds in debug builds, and then
 * forwards every matching event with its path and name. Construction is reported to
 * NotificationsAspect.
 */
package com.elsanix.library.receivers;

import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class XslSchemeUpdatedReceiver {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XslSchemeUpdatedReceiver.java", XslSchemeUpdatedReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.XslSchemeUpdatedReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {
		void onUpdated(Integer event, String path, String fileName);
		void onUpdated();
	}
	
	private OnResultListener listener;
	
	private static final String TAG = XslSchemeUpdatedReceiver.class.getSimpleName();
	
	public XslSchemeUpdatedReceiver() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Both sender and reset are unused; only the no-argument onUpdated fires, and only if a
	 * listener is set.
	 */
	public void clearCache(final Object sender, final Runnable reset) {
		if(listener != null)
			listener.onUpdated();
	}
	
	public void onFileObserverEvent(Object sender, Integer event, String path, String fileName) {
		if(listener != null && !TextUtils.isEmpty(fileName)) {
			// Lowercasing makes the suffix check case-insensitive, so "Main.XSLT" passes while
			// "main.xml" is dropped.
			String name = fileName.toLowerCase();
			if(name.endsWith(".xsl") || name.endsWith(".xslt")) {
				switch (event) {
				case FileObserver.CLOSE_WRITE:
					if(VelvetroApplication.DEBUG)
						Logger.d(TAG, "Close write " + fileName);
					break;
				case FileObserver.DELETE:
					if(VelvetroApplication.DEBUG)
						Logger.d(TAG, "Delete " + fileName);
					break;
				case FileObserver.MOVED_TO:
					if(VelvetroApplication.DEBUG)
						Logger.d(TAG, "Moved to " + fileName);
					break;
				}
				// Reached for every event on a matching file, not just the three logged above; the
				// switch only affects logging.
				listener.onUpdated(event, path, fileName);
			}
		}
	}
	
}
