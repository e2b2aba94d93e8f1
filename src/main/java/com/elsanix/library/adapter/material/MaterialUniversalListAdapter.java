/*
 * Shows the rows of a UniversalListAdapter cursor in a RecyclerView, using an anonymous subclass
 * of that adapter to choose and fill Material-styled row views. getItemViewType asks the cursor
 * adapter for each position's type, onCreateViewHolder builds the view with its newView, and
 * onBindViewHolder moves the cursor to the position before bindView fills the view. Taps on a
 * bound row are reported with the row view to the OnItemClickListener, and the capitalize flag
 * from setCapitalize lives on the cursor adapter, where bindView reads it.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.adapter.UniversalListAdapter;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListButtonItemView;
import com.elsanix.library.view.UniversalListButtonItemView_;
import com.elsanix.library.view.UniversalListGapItemView_;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView_;
import com.elsanix.library.view.material.MaterialUniversalListItemView;
import com.elsanix.library.view.material.MaterialUniversalListItemView_;

public final class MaterialUniversalListAdapter extends RecyclerView.Adapter<MaterialUniversalListAdapter.MyViewHolder> {
    private Context context;
    private UniversalListAdapter cursorAdapter;

    private OnItemClickListener onItemClickListener;

    public MaterialUniversalListAdapter(Context context, Cursor cursor) {
        setContext(context);
        cursorAdapter = new UniversalListAdapter(context, cursor) {

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                // The type comes from the cursor's current row; a type outside 0 to 6 gives a null
                // view.
                switch (getItemViewType(cursor)) {
                    // header
                    case 0: {
                        return MaterialUniversalListHeaderItemView_.build(getContext());
                    }
                    // regular item rows
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        return MaterialUniversalListItemView_.build(getContext());
                    }
                    // button
                    case 5: {
                        return UniversalListButtonItemView_.build(getContext());
                    }
                    // gap
                    case 6: {
                        return UniversalListGapItemView_.build(getContext());
                    }
                    default:
                        return null;
                }
            }

            @Override
            public void bindView(final View view, Context context, Cursor cursor) {
                // Dividers are switched off on every row that supports them.
                if (view instanceof ViewWithDivider)
                    ((ViewWithDivider) view).setDividerEnabled(false);
                // The item is decoded once from the current row and passed to whichever view class
                // matches; a gap row gets no data.
                UniversalListItem item = UniversalListItem.fromCursor(cursor);
                if (view instanceof MaterialUniversalListHeaderItemView) {
                    ((MaterialUniversalListHeaderItemView) view).setData(item);
                } else if (view instanceof MaterialUniversalListItemView) {
                    ((MaterialUniversalListItemView) view).setData(item, capitalize);
                } else if (view instanceof UniversalListButtonItemView) {
                    ((UniversalListButtonItemView) view).setData(item);
                }
                // Each bind replaces the previous listener; it fetches the OnItemClickListener at
                // click time and reports the bound row view.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null)
                            listener.onItemClick(view);
                    }
                });
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built by the newView above from the cursor adapter's current cursor.
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), parent);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Cursor cursor = getCursorAdapter().getCursor();
        // bindView decodes the item from the cursor's current row, so the cursor must be
        // positioned first.
        cursor.moveToPosition(position);

        getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the wrapped adapter's getItemsCount.
        return getCursorAdapter().getItemsCount();
    }

    /*
     * Change cursor
     */
    public Cursor swapCursor(Cursor cursor) {
        // Returns whatever the wrapped adapter's swapCursor returns; this class keeps no cursor of
        // its own.
        return getCursorAdapter().swapCursor(cursor);
    }

    public void setCapitalize(boolean capitalize) {
        // Rows already bound keep their text until rebound, since bindView is the only place the
        // flag is read.
        getCursorAdapter().setCapitalize(capitalize);
    }

    public UniversalListAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        UniversalListAdapter adapter = getCursorAdapter();
        // The type numbers here are the same ones newView switches on; the base class's type is
        // used only when no cursor adapter is set.
        return adapter != null ? adapter.getItemViewType(position) : super.getItemViewType(position);
    }

    /**
     * Receives the tapped row view itself rather than a position or item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
