package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.Arrays;

@AReceiver(vvalue = R.string.receiver_view_visibility)
public final class ViewVisibilityReceiver {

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
	
	/**
	 * Sorts the caller's array in place, which binarySearch later relies on; a null array throws
	 * here rather than falling back to the empty list.
	 */
	public ViewVisibilityReceiver(int[] viewsIds) {
		Arrays.sort(viewsIds);
		this.viewsIds = viewsIds;
	}
	
	public OnResultListener getListener() {
		return listener;
	}
	
	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	public void onViewVisibilityChanged(Object sender, Integer viewId, Integer visibility, Runnable error) {
		// Null ids or visibility and ids not in the sorted list are ignored; the listener only
		// hears about registered views.
		if (viewId != null && visibility != null && Arrays.binarySearch(getViewsIds(), viewId) >= 0) {
			if (getListener() != null) {
				getListener().onViewVisibilityChanged(viewId, visibility);
			}
		}
		// The error callback runs on every call, whether or not the listener was notified.
		if (error != null) {
			error.run();
		}
	}
}
