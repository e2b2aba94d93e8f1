/*
 * Cursor-backed drawer list adapter that turns each row into a DrawerItem and picks one of two
 * custom views by the item's type. getItemViewType maps the row's DrawerItemType to its ordinal,
 * and the private cursor overload maps that ordinal back to the enum. This lets newView and
 * bindView switch on the same constant: newView builds the view for the type, and bindView casts
 * to the matching class and passes a fresh DrawerItem read from the cursor.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.view.DrawerItemSimpleView;
import com.elsanix.library.view.DrawerItemSimpleView_;
import com.elsanix.library.view.DrawerItemSwitcherView;
import com.elsanix.library.view.DrawerItemSwitcherView_;

public final class DrawerAdapter extends BaseCursorAdapter {

	public DrawerAdapter(Context context, Cursor c) {
		super(context, c);
	}

	public DrawerAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
	}

	public DrawerAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	/**
	 * Reads the base adapter's item for the position; only a Cursor result is turned into a
	 * DrawerItem, read from the row it currently points at, and anything else gives null.
	 */
	public DrawerItem getItem(int position){
		Object item = super.getItem(position);
		if (item != null && item instanceof Cursor) {
			return DrawerItem.fromCursor((Cursor)item);
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		// One view type per enum constant, so the ordinals returned below always fall in the range
		// 0 to count minus 1 that view recycling expects.
		return DrawerItem.DrawerItemType.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getDrawerItemType().ordinal();
	}

	/**
	 * Uses the cursor's current position, so it must be called while the cursor sits on the row
	 * being built or bound; the ordinal is mapped back to its enum constant.
	 */
	private DrawerItem.DrawerItemType getItemViewType(Cursor cursor){
		int itemViewType = getItemViewType(cursor.getPosition());
		return DrawerItem.DrawerItemType.values()[itemViewType];
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		switch (getItemViewType(cursor)){
			case SIMPLE:
				return DrawerItemSimpleView_.build(getContext());
			case SWITCHER:
				return DrawerItemSwitcherView_.build(getContext());
		}
		
		
		return null;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

        switch (getItemViewType(cursor)){
            case SIMPLE:
                // The cast relies on recycled views being handed back only for the same view type,
                // which follows from getItemViewType being keyed by DrawerItemType.
                DrawerItemSimpleView simpleView = (DrawerItemSimpleView) view;
                simpleView.setData(DrawerItem.fromCursor(cursor));
                break;

            case SWITCHER:
                DrawerItemSwitcherView switcherView = (DrawerItemSwitcherView) view;
                switcherView.setData(DrawerItem.fromCursor(cursor));
                break;
        }
	}
}
