/*
 * Lays out every adapter row as a direct child, with no recycling and no scrolling of its own.
 * Nothing is shown until render is called, and because no data observer is registered, render must
 * be called again after the adapter's data changes.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list that shows every row of its adapter at once, for short lists placed inside a
 * scrolling page.
 */
public class MaterialFixedSizeAdapterView extends LinearLayout {

    private RecyclerView.Adapter adapter;

    public MaterialFixedSizeAdapterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MaterialFixedSizeAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only stores the adapter; the rows appear at the next render.
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void render() {
        // Old rows are dropped first, so each render builds new holders for every item. With no
        // adapter the view is left empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is asked per position, so rows of different types each get a matching
            // holder.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
