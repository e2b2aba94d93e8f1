/*
 * Saves and restores a RecyclerView's scroll position for fragments that supply one through
 * getRecyclerView. saveListViewState writes the layout manager state and the vertical offset to a
 * Bundle. restoreListViewState(Bundle) only loads them into fields, and a later
 * restoreListViewState() call applies them. On a miss, postponedRestoreListViewState calls
 * restoreListViewState() again, until it succeeds, is cancelled or hits the attempt limit. Each
 * aspect-wrapped method hands an AspectJ closure to its aspect, which runs the static _aroundBody
 * method.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

public abstract class MaterialBaseListFragment extends BaseManageableFragment {
	/**
	 * Filled once by ajc$preClinit during class initialisation. Each wrapper call builds a fresh
	 * JoinPoint from one of these.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	/**
	 * Both saveListViewState and restoreListViewState(Bundle) use these keys.
	 */
	public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";
	public static final String EXTRA_LIST_VIEW_SCROLL_OFFSET = "EXTRA_LIST_VIEW_SCROLL_OFFSET";

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("MaterialBaseListFragment.java",
				MaterialBaseListFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "scrollToPosition",
						"com.elsanix.library.fragment.material.MaterialBaseListFragment",
						"int:int", "position:times", "", "void"), 77);
		ajc$tjp_1 = factory
				.makeSJP("method-execution", factory.makeMethodSig("1", "restoreListViewState",
						"com.elsanix.library.fragment.material.MaterialBaseListFragment",
						"", "", "", "void"), 98);
		ajc$tjp_2 = factory
				.makeSJP("method-execution", factory.makeMethodSig("1",
						"postponedRestoreListViewState",
						"com.elsanix.library.fragment.material.MaterialBaseListFragment",
						"", "", "", "void"), 127);
	}

	/**
	 * Counts restore passes that missed the saved offset. Once it exceeds 10, the next pass drops
	 * the pending state.
	 */
	private int restoreListViewStateAttempts;
	/**
	 * A non-null value means a restore is still outstanding.
	 */
	private Parcelable listViewState;

	/**
	 * Scrolls, then retries through the wrapper with times - 1 while the item has no view. With
	 * times 3 and an item that is never laid out, the layout manager scrolls three times and the
	 * fourth call stops at the times check.
	 */
	static final void scrollToPosition_aroundBody0(
			MaterialBaseListFragment fragment, int position,
			int times, JoinPoint joinPoint) {
		EmptyRecyclerView recyclerView = fragment
				.getRecyclerView();
		if (recyclerView == null)
			return;

		if (times <= 0)
			return;

		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		if (layoutManager == null)
			return;

		layoutManager.scrollToPosition(position);
		View view = recyclerView.getLayoutManager()
				.findViewByPosition(position);
		// Retry while the target item is not laid out yet
		if (view == null)
			fragment.scrollToPosition(position,
					times - 1);
	}

	/**
	 * Sends the background-scheduled pass back through restoreListViewState(), which the
	 * main-thread aspect wraps.
	 */
	static final void postponedRestoreListViewState_aroundBody4(
			MaterialBaseListFragment fragment,
			JoinPoint joinPoint) {
		fragment.restoreListViewState();
	}

	static final void restoreListViewState_aroundBody2(
			final MaterialBaseListFragment fragment,
			JoinPoint joinPoint) {
		EmptyRecyclerView recyclerView = fragment
				.getRecyclerView();
		if (recyclerView == null)
			return;

		// Trace: attempts start at 0 and rise on each miss. After eleven misses, the twelfth pass
		// sees 11 and clears the state instead of applying it.
		if ((fragment.isCancelListViewStateRestoring())
				|| (fragment.restoreListViewStateAttempts > 10)) {
			fragment.listViewState = null;
			fragment.listViewScrollOffset = 0;
		}

		if (fragment.listViewState != null) {
			RecyclerView.LayoutManager layoutManager = recyclerView
					.getLayoutManager();
			if (layoutManager != null) {
				layoutManager
						.onRestoreInstanceState(fragment.listViewState);
				// Keep retrying until the saved scroll offset is reached
				if (recyclerView.computeVerticalScrollOffset() == fragment.listViewScrollOffset) {
					// Clearing both fields makes later calls no-ops until a new Bundle is loaded.
					fragment.listViewState = null;
					fragment.listViewScrollOffset = 0;
				} else {
					fragment.restoreListViewStateAttempts += 1;
					fragment
							.postponedRestoreListViewState();
				}
			}
		}
	}

	/**
	 * This flag only goes one way. Once set, every later pass discards the pending state, and
	 * nothing here clears it.
	 */
	private boolean cancelListViewStateRestoring;
	private int listViewScrollOffset;

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		saveListViewState(bundle);
		super.onSaveInstanceState(bundle);
	}

	/**
	 * Only loads the saved values, so restoreListViewState() must still be called to apply them. A
	 * null bundle is ignored.
	 */
	protected void onRestoreInstanceState(Bundle bundle) {
		if (bundle != null)
			restoreListViewState(bundle);
	}

	protected void saveListViewState(Bundle bundle) {
		saveListViewState(getRecyclerView(), bundle);
	}

	/**
	 * Writes nothing when there is no recycler view or layout manager. A later restore then reads
	 * null state and does nothing.
	 */
	protected static void saveListViewState(EmptyRecyclerView recyclerView,
			Bundle bundle) {
		if (recyclerView == null)
			return;

		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		if (layoutManager == null)
			return;

		bundle.putParcelable(EXTRA_RECYCLER_VIEW_STATE,
				layoutManager.onSaveInstanceState());
		bundle.putInt(EXTRA_LIST_VIEW_SCROLL_OFFSET, recyclerView.computeVerticalScrollOffset());
	}

	/**
	 * Loads only if the recycler view and its layout manager already exist. Otherwise the earlier
	 * pending values stay as they were.
	 */
	protected void restoreListViewState(Bundle bundle) {
		EmptyRecyclerView recyclerView = getRecyclerView();
		if (recyclerView == null)
			return;

		if (recyclerView.getLayoutManager() == null)
			return;

		this.listViewState = bundle
				.getParcelable(EXTRA_RECYCLER_VIEW_STATE);
		this.listViewScrollOffset = bundle.getInt(EXTRA_LIST_VIEW_SCROLL_OFFSET, 0);
	}

	protected abstract EmptyRecyclerView getRecyclerView();

	protected boolean isCancelListViewStateRestoring() {
		return this.cancelListViewStateRestoring;
	}

	protected void cancelListViewStateRestoring() {
		this.cancelListViewStateRestoring = true;
	}

	/**
	 * Boxes the ints for the join point and the closure. The aspect decides when the static body
	 * runs.
	 */
	@AMainThread(delay = 100L)
	protected void scrollToPosition(int position, int times) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(position),
				Conversions.intObject(times));
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new MaterialBaseListFragment$AjcClosure1(new Object[] { this,
                        Conversions.intObject(position), Conversions.intObject(times), joinPoint }),
                joinPoint);
	}

	@AMainThread
	public void restoreListViewState() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		MainThreadAspect
				.aspectOf()
				.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
						new MaterialBaseListFragment$AjcClosure3(
								new Object[] { this, joinPoint }),
						joinPoint);
	}

	/**
	 * Annotated with a delay of 100 for the background aspect. It is the step between retry
	 * passes.
	 */
	@ABackground(delay = 100L)
	public void postponedRestoreListViewState() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
		BackgroundAspectV2
				.aspectOf()
				.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
						new MaterialBaseListFragment$AjcClosure5(
								new Object[] { this, joinPoint }),
						joinPoint);
	}

	protected void performSafeCursorSwap(RecyclerView.Adapter<?> adapter) {
		performSafeCursorSwap(getRecyclerView(), adapter);
	}

	/**
	 * Does nothing for a null recycler view. Otherwise it swaps using the view's current adapter.
	 */
	protected void performSafeCursorSwap(
			EmptyRecyclerView recyclerView) {
		if (recyclerView == null)
			return;

		performSafeCursorSwap(recyclerView,
				recyclerView.getAdapter());
	}
}
