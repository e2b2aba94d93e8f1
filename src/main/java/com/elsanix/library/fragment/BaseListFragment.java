/*
 * Saves a ListView's scroll state into a Bundle and later reapplies it, retrying until the list
 * actually shows the saved position. onSaveInstanceState writes the view's own state, its first
 * visible position and its first child's top offset. onRestoreInstanceState or
 * restoreListViewState(int) stage these values in fields, and restoreListViewState() applies them.
 * When the list does not yet report the requested position and offset, the attempt counter rises
 * and postponedRestoreListViewState calls back into restoreListViewState(). This repeats until a
 * match, a cancel or the attempt limit clears the staged state. Subclasses supply the ListView
 * through getListView().
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;

/**
 * <br>
 * This class introduce list state restoring.
 * <br>
 *
 */
public abstract class BaseListFragment extends BaseManageableFragment {


	public static final String EXTRA_LIST_VIEW_STATE = "EXTRA_LIST_VIEW_STATE";
    public static final String EXTRA_LIST_VIEW_POSITION = "EXTRA_LIST_VIEW_POSITION";
    public static final String EXTRA_LIST_VIEW_ITEM_POSITION = "EXTRA_LIST_VIEW_ITEM_POSITION";
	/**
	 * Identity sentinel: when listViewState is this object, only position and offset are applied
	 * and ListView.onRestoreInstanceState is skipped.
	 */
	private static final Bundle EMPTY_BUNDLE = new Bundle();
	/**
	 * Pending state: non-null means a restore is still to be applied, and null means
	 * restoreListViewState() does nothing.
	 */
	private Parcelable listViewState;
    private int listViewPosition;
    private int listViewItemPosition;
	/**
	 * Counts retries after a mismatch; once it is above 10, the pending state is dropped.
	 */
	private int restoreListViewStateAttempts;
	private boolean cancelListViewStateRestoring;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		saveListViewState(outState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Not marked as an override, so a caller must invoke it; a null bundle leaves any pending
	 * state untouched.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			restoreListViewState(savedInstanceState);
		}
	}

	protected void saveListViewState(Bundle outState) {
		saveListViewState(getListView(), outState);
	}

	protected static void saveListViewState(ListView listView, Bundle outState) {
		if (listView != null) {
			outState.putParcelable(EXTRA_LIST_VIEW_STATE, listView.onSaveInstanceState());
			outState.putInt(EXTRA_LIST_VIEW_POSITION, listView.getFirstVisiblePosition());
			View firstChild = listView.getChildAt(0);
			// Top of the first child in pixels, negative when that child is scrolled partly off; 0
			// if the list has no children.
			outState.putInt(EXTRA_LIST_VIEW_ITEM_POSITION, firstChild == null ? 0 : firstChild.getTop());
		}
	}

	/**
	 * Stages a scroll to an adapter position with zero offset, using the sentinel so no saved view
	 * state is applied.
	 */
	protected void restoreListViewState(int position) {
		listViewState = EMPTY_BUNDLE;
        listViewPosition = position;
        listViewItemPosition = 0;
	}

	protected void restoreListViewState(Bundle savedInstanceState) {
		// A missing key gives null, so restoreListViewState() applies nothing for that bundle even
		// though position and offset are still read.
		listViewState = savedInstanceState.containsKey(EXTRA_LIST_VIEW_STATE) ? savedInstanceState.getParcelable(EXTRA_LIST_VIEW_STATE) : null;
        listViewPosition = savedInstanceState.getInt(EXTRA_LIST_VIEW_POSITION, 0);
        listViewItemPosition = savedInstanceState.getInt(EXTRA_LIST_VIEW_ITEM_POSITION, 0);
	}

	protected boolean isCancelListViewStateRestoring() {
		return cancelListViewStateRestoring;
	}

	protected void cancelListViewStateRestoring() {
		cancelListViewStateRestoring = true;
	}
	
	protected void resetRestoreAtempts() {
		restoreListViewStateAttempts = 0;
	}

	/**
	 * The call is passed as a join point to MainThreadAspect's around advice with a closure over
	 * this instance, instead of running the body directly; the work is in
	 * restoreListViewState$body.
	 */
	@AMainThread
	public void restoreListViewState() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new BaseListFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
	}

	static final void restoreListViewState_aroundBody2(BaseListFragment ajc$this, JoinPoint joinPoint) {
	    ajc$this.restoreListViewState$body();
	}

	private void restoreListViewState$body() {
		final ListView listView = getListView();
		if (listView != null) {
			// Example: after the eleventh mismatch the counter is 11, so the next pass clears the
			// state and stops retrying.
			if (isCancelListViewStateRestoring() || restoreListViewStateAttempts > 10) {
				listViewState = null;
			}
			if (listViewState != null) {
				if (listViewState != EMPTY_BUNDLE) {
					listView.onRestoreInstanceState(listViewState);
				}
                
				// Example: position 5 with offset -20 places item 5 so that its top sits 20 pixels
				// above the list's top edge.
				listView.setSelectionFromTop(listViewPosition, listViewItemPosition);
                
                View firstChild = listView.getChildAt(0);
                int firstChildTop = firstChild == null ? 0 : firstChild.getTop();
				int firstVisiblePosition = listView.getFirstVisiblePosition();
                
				// retry later until the list really shows the requested position
				if (listViewPosition == firstVisiblePosition && listViewItemPosition == firstChildTop) {
					// Match reached, so later calls become no-ops until new state is staged.
					listViewState = null;
				} else {
					restoreListViewStateAttempts++;
					postponedRestoreListViewState();
				}
			}
		}
	}

	/**
	 * The call is handed to BackgroundAspectV2's around advice; the body only re-enters
	 * restoreListViewState(), which in turn goes through MainThreadAspect.
	 */
	@ABackground(delay = 100)
	public void postponedRestoreListViewState() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
	    BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new BaseListFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
	}

	static final void postponedRestoreListViewState_aroundBody0(BaseListFragment ajc$this, JoinPoint joinPoint) {
	    ajc$this.postponedRestoreListViewState$body();
	}

	private void postponedRestoreListViewState$body() {
		restoreListViewState();
	}

	protected void performSafeCursorSwap(ListAdapter adapter) {
		performSafeCursorSwap(getListView(), adapter);
	}

	/**
	 * Sets the list's current adapter on it again; a null list is ignored.
	 */
	protected void performSafeCursorSwap(ListView listView) {
		if (listView != null) {
			performSafeCursorSwap(listView, listView.getAdapter());
		}
	}

	protected abstract ListView getListView();

    /**
     * Builds the static join-point descriptors for the two advised methods; the static initializer
     * runs it once, before any call can create a JoinPoint from them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseListFragment.java", BaseListFragment.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restoreListViewState", "com.elsanix.library.fragment.BaseListFragment", "", "", "", "void"), 90);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postponedRestoreListViewState", "com.elsanix.library.fragment.BaseListFragment", "", "", "", "void"), 121);
    }

    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
