/*
 * Base fragment that keeps its root view from onViewCreated and answers the ManageableFragment
 * contract with defaults. deactivate returns a new empty Bundle, activate does nothing, and notify
 * only resolves view lookups by id. The performSafeCursorSwap overloads set an adapter on a
 * ListView or an EmptyRecyclerView when that view is not null.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.view.material.EmptyRecyclerView;

public abstract class BaseManageableFragment extends BaseFragment implements ManageableFragment {

	private Bundle deactivateBundle;
	private View view;

	public Bundle deactivateBundle() {
		return deactivateBundle;
	}

	public void deactivateBundle(Bundle deactivateBundle) {
		this.deactivateBundle = deactivateBundle;
	}

	@Override
	public Bundle deactivate() {
		return new Bundle();
	}

	@Override
	public void activate(Bundle extrasIntent, Object... params) {
	}

	@Override
	public Object notify(Bundle messageBundle) {
		// Only ACTION_FIND_VIEW_BY_ID is handled; an id of 0 or below, including a missing
		// EXTRA_ID, yields null like any other action.
		int action = extractAction(messageBundle);
		if (action == Constants.ACTION_FIND_VIEW_BY_ID) {
			int resId = messageBundle.getInt("EXTRA_ID", 0);
			if (resId > 0) {
				return findViewById(resId);
			}
		}
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Stays null until onViewCreated runs, so view() returns null before then.
		this.view = view;
	}

	@Override
	public View view() {
		return view;
	}

	protected void performSafeCursorSwap(ListView listView, ListAdapter adapter) {
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	protected void performSafeCursorSwap(EmptyRecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
		if (recyclerView != null) {
			recyclerView.setAdapter(adapter);
		}
	}

}
