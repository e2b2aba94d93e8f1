package com.elsanix.library.loaders.local;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;

/**
 * Base implementation of loader for an instance of the {@link Category}
 * objects, top category for current category, by calling
 * {@linkplain #getCurrentCategoryHref()} method to obtain an href that
 * identifies the category and it's path inside the categories tree.
 */
public abstract class TopCategoryLocalLoader extends BaseLocalLoader {

    private Cursor cursor;
    private CursorLoader cursorLoader;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        cursorLoader = new CursorLoader(getActivity(), Contract.Category.contentUri, null,
                "SELECT TOP BY HREF",
                new String[] {
                    getCurrentCategoryHref()
        }, null);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The category is built from the cursor before the old cursor is closed and replaced.
        final Category category = Category.fromCursor(cursor);
        // The previous cursor is closed only if it differs from the new one; the new one is held
        // until reset.
        closeCursorIfNeeded(this.cursor, cursor);
        this.cursor = cursor;
        // Receives whatever fromCursor returned, which may be null when no row matched.
        onCategoryLoaded(category);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Closes the held cursor on reset and clears the reference so it is not closed twice.
        closeCursorIfNeeded(cursor, null);
        cursor = null;
    }

    public abstract void onCategoryLoaded(Category category);

    public abstract Activity getActivity();

    public abstract String getCurrentCategoryHref();

    @Override
    public int getId() {
        return R.string.loader_top_category;
    }
}
