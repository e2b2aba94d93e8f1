/*
 * Loads the same page-scoped ad rows as the plain ads loader, from the ad content URI with the
 * subclass's page name as path and in ascending timestamp order, but under its own loader id.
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
 * Base implementation of loader for a list of {@link Ad free ad} objects.
 */
public abstract class FeaturedFreeAdsLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;

    public FeaturedFreeAdsLocalLoader() {
        super();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        cursorLoader = new CursorLoader(getActivity(),
                Contract.Ad.contentUriWithPath(getPageName()), null, null, null,
                "timestamp ASC");
        return cursorLoader;
    }

    public abstract Activity getActivity();

    /**
     * Appended to the ad content URI as its path, so it decides which page's ads the cursor holds.
     */
    public abstract String getPageName();

    @Override
    public int getId() {
        return R.string.loader_featured_free_ads;
    }
}
