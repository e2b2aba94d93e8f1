/*
 * Forwards ads-result events to one listener, and only when the event's page name equals the page
 * name set here. The listener is held through a WeakReference, so once it is collected getListener
 * returns null and events are dropped. Constructing an instance passes a constructor join point to
 * NotificationsAspect.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_ads_result_receiver)
public final class AdsResultReceiver {
    /**
     * Describes this class's constructor execution; it is built once in the static initializer and
     * reused for every instance's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AdsResultReceiver.java", AdsResultReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.AdsResultReceiver", "", "", ""), 0);
    }

	public interface OnResultListener {

		public void onEmpty();

		public void onNonEmpty();

	}

	private WeakReference<AdsResultReceiver.OnResultListener> listenerRef;
	private String pageName;

	public AdsResultReceiver(){
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public AdsResultReceiver.OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public void setListener(AdsResultReceiver.OnResultListener listener) {
		// Passing null does not replace the reference but clears the existing one, so getListener
		// then returns null.
		if (listener != null) this.listenerRef = new WeakReference<AdsResultReceiver.OnResultListener>(listener);
		else if (listenerRef != null) listenerRef.clear();
	}

	public void onEmptyAdsResult(Object sender, String pageName) {
		AdsResultReceiver.OnResultListener listener = getListener();
		// TextUtils.equals treats two nulls as equal, so a receiver with no page name set matches
		// events whose page name is also null.
		if (TextUtils.equals(getPageName(), pageName) && listener != null) {
			listener.onEmpty();
		}
	}

	public void onAdsResult(Object sender, String pageName) {
		AdsResultReceiver.OnResultListener listener = getListener();
		if (TextUtils.equals(getPageName(), pageName) && listener != null) {
			listener.onNonEmpty();
		}
	}

}
