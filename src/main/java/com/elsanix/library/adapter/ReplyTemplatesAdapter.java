/*
 * Shows reply templates from a Cursor, turning each row into a ReplyTemplate with
 * ReplyTemplate.fromCursor and drawing it in a ReplyTemplateView built through
 * ReplyTemplateView_.build. getItem(int) and bindView both read whichever row the cursor currently
 * points at.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.view.ReplyTemplateView;
import com.elsanix.library.view.ReplyTemplateView_;

public class ReplyTemplatesAdapter extends BaseCursorAdapter {

	public ReplyTemplatesAdapter(Context context, Cursor c) {
		super(context, c);
	}

	public ReplyTemplatesAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Builds the row with the adapter's own getContext() and not the context argument.
		return ReplyTemplateView_.build(getContext());
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ReplyTemplate item = getItem(cursor);
		((ReplyTemplateView)view).setData(item);
	}

	@Override
	public ReplyTemplate getItem(int position) {
		// Moves the shared cursor to the requested row before reading, so its position also
		// changes for anything else reading it.
		Cursor cursor = getCursor();
		if(cursor != null){
			cursor.moveToPosition(position);
		}
		return getItem(cursor);
	}
	
	private ReplyTemplate getItem(Cursor cursor){
		return ReplyTemplate.fromCursor(cursor);
	}
}
