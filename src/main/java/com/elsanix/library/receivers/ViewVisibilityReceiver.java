/*
 * Filters visibility-change events down to a fixed set of view ids and forwards the matching ones
 * to a single listener. The constructor sorts the ids so that onViewVisibilityChanged can test
 * membership with a binary search, and then reports its own construction to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.Arrays;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_view_visibility)
public final class ViewVisibilityReceiver {
    /**
     * Static join point describing this constructor, built once in the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ViewVisibilityReceiver.java", ViewVisibilityReceiver.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.ViewVisibilityReceiver", "[I", "viewsIds", ""), 0);
    }

	public interface OnResultListener {
		void onViewVisibilityChanged(int viewId, int visibility);
	}

	private int[] viewsIds;
	private OnResultListener listener;
	
	private int[] getViewsIds() {
		if (viewsIds == null) {
			viewsIds = new int[0];
		}
		return viewsIds;
	}
	
	public ViewVisibilityReceiver(int[] viewsIds) {
		// The binarySearch lookup needs this sort. The caller's array is reordered in place,
		// because that same array is then stored.
		Arrays.sort(viewsIds);
		this.viewsIds = viewsIds;
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, viewsIds);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}
	
	public OnResultListener getListener() {
		return listener;
	}
	
	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	public void onViewVisibilityChanged(Object sender, Integer viewId, Integer visibility, Runnable error) {
		// Both boxed values must be non-null and the id present; with ids {3, 7}, viewId 7 matches
		// but 5 does not.
		if (viewId != null && visibility != null && Arrays.binarySearch(getViewsIds(), viewId) >= 0) {
			if (getListener() != null) {
				getListener().onViewVisibilityChanged(viewId, visibility);
			}
		}
		// The error callback runs on every call, whether or not the id matched.
		if (error != null) {
			error.run();
		}
	}
}
