/*
 * Static helpers for saved searches: one asks the content provider whether a search is already
 * saved, the other compares two searches field by field.
 */
package com.elsanix.library.common;

import android.content.ContentResolver;
import android.database.Cursor;

import com.elsanix.library.model.Search;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ObjectComparator;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.SystemManager;

public final class SearchHelper {

    private static final String TAG = "SearchHelper";

    private static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Matches on href and name only; true needs at least one row and a non-null result from
     * Search.fromCursor. A null search, a null cursor, an empty result or any exception gives
     * false, and the cursor is closed in every case.
     */
    public static boolean isSearchExist(Search search) {
        if (search == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.SavedSearch.contentUri, null, "href = ? AND name = ?",
                    new String[]{search.getHref(), search.getName()}, null);
            if (cursor != null && cursor.getCount() > 0) {
                return Search.fromCursor(cursor) != null;
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            StreamUtils.silentClose(cursor);
        }
        return false;
    }

    /**
     * Two nulls are equal, and one null is not. Otherwise name, href, agent id, query and fields
     * state are compared in that order and the first mismatch returns false, so two searches
     * differing only in agent id are unequal.
     */
    public static boolean areEquals(Search s1, Search s2) {
        if (s1 == null && s2 == null) {
            return true;
        } else if (s1 == null && s2 != null) {
            return false;
        } else if (s1 != null && s2 == null) {
            return false;
        }

        if (!ObjectComparator.areEqual(s1.getName(), s2.getName())) {
            return false;
        } else if (!ObjectComparator.areEqual(s1.getHref(), s2.getHref())) {
            return false;
        } else if (!ObjectComparator.areEqual(s1.getAgentId(), s2.getAgentId())) {
            return false;
        } else if (!ObjectComparator.areEqual(s1.getQuery(), s2.getQuery())) {
            // Like the other fields the fields state is compared null-tolerantly below.
            return false;
        } else if (!ObjectComparator.areEqual(s1.getSearchFieldsState(), s2.getSearchFieldsState())) {
            return false;
        } else {
            return true;
        }
    }

}
