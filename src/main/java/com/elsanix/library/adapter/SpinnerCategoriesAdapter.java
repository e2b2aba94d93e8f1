/*
 * Adapts a cursor of category rows for a spinner. newView builds a SpinnerCategoryView_ for each
 * row, and bindView fills it with a Category read from the cursor's current row. getItem converts
 * the positioned cursor into a Category in the same way.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.Category;
import com.elsanix.library.view.SpinnerCategoryView_;

public final class SpinnerCategoriesAdapter extends BaseCursorAdapter {

    public SpinnerCategoriesAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public SpinnerCategoriesAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public SpinnerCategoriesAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public Category getItem(int position) {
        // A Cursor from super.getItem is decoded at its current row; any other result gives null.
        Object item = super.getItem(position);
        if(item != null && item instanceof Cursor) {
            return Category.fromCursor((Cursor) item);
        }
        return null;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Builds with the adapter's own context rather than the one passed in.
        return SpinnerCategoryView_.build(getContext());
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        SpinnerCategoryView_ categoryView = (SpinnerCategoryView_)view;
        categoryView.setData(Category.fromCursor(cursor));
    }
}
