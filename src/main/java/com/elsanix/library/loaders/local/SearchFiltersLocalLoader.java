/*
 * Loads stored search filters for a top category and passes the fields of the current category to
 * a subclass callback. The query carries the top category href as its only argument. When a cursor
 * arrives, it is parsed into SearchFields and kept until the next result or a reset. The fields
 * for the current category href then go to onSearchFieldsLoaded together with the subclass's
 * action code.
 */
package com.elsanix.library.loaders.local;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.provider.Contract;

/**
 * Base implementation of loader for a list of {@link SearchField search filter}
 * objects.
 */
public abstract class SearchFiltersLocalLoader extends BaseLocalLoader {

    /**
     * Cursor from the last finished load, held so it can be handed to closeCursorIfNeeded when it
     * is replaced or the loader resets.
     */
    private Cursor cursor;
    private CursorLoader cursorLoader;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        cursorLoader = new CursorLoader(getActivity(), Contract.SearchFilter.contentUri, null,
                "SELECT FILTERS WHERE HREF = %s", new String[] {
                    getTopCategoryHref()
        }, null);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        final SearchFields searchFields = SearchFields.fromCursor(
                cursor, true);
        // The new cursor has already been parsed above before the previously held one is passed
        // along for closing.
        closeCursorIfNeeded(this.cursor, cursor);
        this.cursor = cursor;

        // Stays null when parsing yields no SearchFields; the callback still fires, with null.
        SearchField[] fields = null;
        if (searchFields != null) {
            fields = searchFields.getFields(getCurrentCategoryHref());
        }

        onSearchFieldsLoaded(fields, getAction());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        closeCursorIfNeeded(cursor, null);
        cursor = null;
    }

    public abstract void onSearchFieldsLoaded(SearchField[] fields, int action);

    public abstract Activity getActivity();

    public abstract int getAction();

    public abstract String getCurrentCategoryHref();
    
    public abstract String getTopCategoryHref();

    @Override
    public int getId() {
        return R.string.loader_search_filters;
    }
}
