/*
 * Builds a CursorLoader over the favorite-location content URI and filters rows with a selection
 * on the marked column; the subclass supplies only the Activity used as context.
 */
package com.elsanix.library.loaders.local;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.provider.Contract;

/**
 * Base implementation of loader for a list of {@link FavoriteLocation favorite location} objects.
 */
public abstract class FavoriteLocationsLocalLoader extends BaseLocalLoader {

    public static final String TAG = "FavoriteLocationsLocalLoader";

    private CursorLoader cursorLoader;

    public FavoriteLocationsLocalLoader() {
        super();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The lone argument "1" fills the single ? in the selection string. No sort order is
        // given, so rows arrive in whatever order the provider returns them.
        cursorLoader = new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri,
                null, "marked = ? +actual",
                new String[] {"1"}, null);
        return cursorLoader;
    }

    public abstract Activity getActivity();

    @Override
    public int getId() {
        return R.string.loader_favorite_locations;
    }
}
