/*
 * Builds a CursorLoader over the favorite-ad content URI that returns every column and row sorted
 * by timestamp descending, so the newest favorite comes first; the subclass supplies only the
 * Activity used as context.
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
 * Base implementation of loader for a list of {@link Ad ad} objects.
 */
public abstract class FavoriteAdsLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;

    public FavoriteAdsLocalLoader() {
        super();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        cursorLoader = new CursorLoader(getActivity(), Contract.FavoriteAd.contentUri,
                null, null, null, "timestamp DESC");
        return cursorLoader;
    }

    public abstract Activity getActivity();

    @Override
    public int getId() {
        // Its own string resource id, distinct from the plain ads loader's id.
        return R.string.loader_favorite_ads;
    }
}
