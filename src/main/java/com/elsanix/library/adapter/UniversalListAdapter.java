/*
 * Renders a cursor of mixed list rows, each decoded into a UniversalListItem whose type ordinal
 * picks a row view. getItemViewType decodes the row to read its type, newView builds the matching
 * view, and bindView decodes the row again to fill it. The capitalize flag is passed only to plain
 * item views. Header and gap rows are reported as disabled, and swapCursor records the row count
 * of each non-null cursor.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListButtonItemView;
import com.elsanix.library.view.UniversalListButtonItemView_;
import com.elsanix.library.view.UniversalListGapItemView_;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.elsanix.library.view.UniversalListHeaderItemView_;
import com.elsanix.library.view.UniversalListItemView;
import com.elsanix.library.view.UniversalListItemView_;
import com.elsanix.library.view.UniversalSwipeableListItemView;
import com.elsanix.library.view.UniversalSwipeableListItemView_;

public class UniversalListAdapter extends BaseCursorAdapter {

    /**
     * These values are compared against UniversalListItemType ordinals in newView and isEnabled,
     * so they must stay in the same order as that enum.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_SWIPEABLE_ITEM = 2;
    public static final int VIEW_TYPE_ITEM_WITH_ARROW = 3;
    public static final int VIEW_TYPE_SWIPEABLE_ITEM_WITH_ARROW = 4;
    public static final int VIEW_TYPE_BUTTON = 5;
    public static final int VIEW_TYPE_GAP = 6;
    public static final int VIEW_TYPE_HTML_ITEM = 7;

    /**
     * Row count of the last non-null cursor; swapping in null leaves it unchanged.
     */
    private int count;

    public int getItemsCount() {
        return count;
    }

    public UniversalListAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public UniversalListAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public UniversalListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public UniversalListItem getItem(int position) {
        Object item = super.getItem(position);
        if(item != null && item instanceof Cursor) {
            return UniversalListItem.fromCursor((Cursor) item);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = super.getItem(position);
        if(item != null && item instanceof Cursor) {
            return getItemViewType((Cursor)item);
        }
        // A position without a cursor falls back to the ITEM ordinal, as does a row that decodes
        // to null.
        return UniversalListItem.UniversalListItemType.ITEM.ordinal();
    }

    protected int getItemViewType(Cursor cursor) {
        UniversalListItem universalListItem = UniversalListItem.fromCursor(cursor);
        return universalListItem != null ? universalListItem.getUniversalListItemType().ordinal() : UniversalListItem.UniversalListItemType.ITEM.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum value, so recycled views are only reused for rows of the same
        // type.
        return UniversalListItem.UniversalListItemType.values().length;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        RelativeLayout view = null;
        // For example, a row whose type ordinal is 3 gets a UniversalListItemView_, the same view
        // used for HTML and plain items; a value with no case leaves view null.
        switch (getItemViewType(cursor)) {
            case VIEW_TYPE_HEADER:
                view = UniversalListHeaderItemView_.build(getContext());
                break;
            case VIEW_TYPE_HTML_ITEM:
            case VIEW_TYPE_ITEM:
            case VIEW_TYPE_ITEM_WITH_ARROW:
                view = UniversalListItemView_.build(getContext());
                break;
            case VIEW_TYPE_SWIPEABLE_ITEM:
            case VIEW_TYPE_SWIPEABLE_ITEM_WITH_ARROW:
                view = UniversalSwipeableListItemView_.build(getContext());
                break;
            case VIEW_TYPE_BUTTON:
                view = UniversalListButtonItemView_.build(getContext());
                break;
            case VIEW_TYPE_GAP:
                view = UniversalListGapItemView_.build(getContext());
                break;
        }
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The divider is switched on at each bind because recycled views may have had it changed
        // elsewhere.
        if(view instanceof ViewWithDivider) {
            ((ViewWithDivider)view).setDividerEnabled(true);
        }
        UniversalListItem universalListItem = UniversalListItem.fromCursor(cursor);
        // Gap views match none of these branches and get no data.
        if(view instanceof UniversalListHeaderItemView) {
            ((UniversalListHeaderItemView)view).setData(universalListItem);
        }else if(view instanceof UniversalSwipeableListItemView) {
            ((UniversalSwipeableListItemView)view).setData(universalListItem);
        }else if(view instanceof UniversalListItemView) {
            ((UniversalListItemView)view).setData(universalListItem, capitalize);
        }else if(view instanceof UniversalListButtonItemView) {
            ((UniversalListButtonItemView)view).setData(universalListItem);
        }
    }

    /**
     * Read during bindView, so a change only shows once rows are bound again, for example after
     * notifyDataSetChanged.
     */
    protected boolean capitalize;

    public void setCapitalize(boolean capitalize) {
        this.capitalize = capitalize;
    }

    @Override
    public boolean isEnabled(int position) {
        int itemViewType = getItemViewType(position);
        // For example, a header row (ordinal 0) or a gap row (ordinal 6) gives false, so the list
        // does not treat it as clickable.
        return  (itemViewType != VIEW_TYPE_HEADER) && (itemViewType != VIEW_TYPE_GAP);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false because header and gap rows are disabled.
        return false;
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        if(cursor != null) {
            count = cursor.getCount();
        }
        return super.swapCursor(cursor);
    }
}
