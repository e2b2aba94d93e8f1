/*
 * Shows saved searches from a Cursor: each row becomes a Search through Search.fromCursor and is
 * drawn in a SavedSearchView built through SavedSearchView_.build. The three constructors only
 * forward their arguments to BaseCursorAdapter.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.Search;
import com.elsanix.library.view.SavedSearchView;
import com.elsanix.library.view.SavedSearchView_;

/**
 * All saved searches view
 * 
 */
public final class SavedSearchesAdapter extends BaseCursorAdapter {

	public SavedSearchesAdapter(Context context, Cursor c) {
		super(context, c);
	}
	
	public SavedSearchesAdapter(Context context, Cursor c, boolean autoRequery){
		super(context, c, autoRequery);
	}
	
	public SavedSearchesAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	@Override
	public Search getItem(int position) {
		// Positions the cursor first because Search.fromCursor reads the current row; a null
		// cursor is still handed to fromCursor.
		Cursor cursor = getCursor();
		if(cursor != null){
			cursor.moveToPosition(position);
		}
		return getItem(cursor);
	}
	
	private Search getItem(Cursor cursor){
		return Search.fromCursor(cursor);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Builds the row with the adapter's own getContext() and not the context argument.
		return SavedSearchView_.build(getContext());
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Search search = getItem(cursor);
		((SavedSearchView)view).setData(search);
	}
}
