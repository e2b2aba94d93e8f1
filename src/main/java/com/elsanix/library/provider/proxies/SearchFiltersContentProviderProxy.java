/*
 * Builds the filter parameter string for a search in two provider reads: first the category for
 * the search's href, then that category's filter definitions. The fields for the search's href are
 * then converted using the search's stored field state. Any exception along the way is caught,
 * logged only in debug builds, and gives null.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.common.SearchFieldsStateAccessorCustom;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

public final class SearchFiltersContentProviderProxy {

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Converts the field definitions into a query string, reading each field's value from the
     * search's stored field state.
     */
    private String params(Search search, SearchField[] fields) {
        return SearchFieldsQueryConverter.convert(fields, new SearchFieldsStateAccessorCustom(search.getSearchFieldsState()));
    }

    /**
     * Returns null for a null search, an empty href, a missing category or one without an href,
     * and whenever anything throws. Each cursor is closed right after it is parsed, before the
     * next query.
     */
    public String get(Search search) {
        if (search == null || TextUtils.isEmpty(search.getHref())) {
            return null;
        }

        String params = null;
        try {
            // Get category from cursor
            Cursor categoryCursor = getContentResolver().query(Contract.Category.contentUri,
                    null,
                    "SELECT TOP BY HREF",
                    new String[]{search.getHref()},
                    null);
            // The category is parsed while the cursor is still open, so all reading must finish
            // inside fromCursor.
            Category category = Category.fromCursor(categoryCursor, true);

            if (categoryCursor != null && !categoryCursor.isClosed()) {
                categoryCursor.close();
            }

            if (category == null || TextUtils.isEmpty(category.getHref())) {
                return null;
            }

            // Get fields from cursor
            Cursor searchFiltersCursor = getContentResolver().query(Contract.SearchFilter.contentUri,
                    null,
                    "SELECT FILTERS WHERE HREF = %s",
                    new String[]{category.getHref()},
                    null);
            SearchFields searchFields = SearchFields.fromCursor(searchFiltersCursor, true);

            if (searchFiltersCursor != null && !searchFiltersCursor.isClosed()) {
                searchFiltersCursor.close();
            }

            // return params
            SearchField[] filters = searchFields.getFields(search.getHref());
            params = params(search, filters);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        return params;
    }

    private static final String TAG = SearchFiltersContentProviderProxy.class.getSimpleName();
}
