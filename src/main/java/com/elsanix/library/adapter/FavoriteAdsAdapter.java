/*
 * Cursor-backed adapter for favorite ads that builds every row through a lazily created
 * FavoriteAdsViewsFactory and binds each row as an Ad read from the cursor. All rows share view
 * type 0, so newView always asks the factory for that one type. Before binding, bindView calls
 * cancelLoader on the reused view and registers it in the base adapter's weak cache, then passes
 * the ad through exchangeAd and marks the view as a favorite.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Ad;
import com.elsanix.library.view.FavoriteAdView;
import com.elsanix.library.view.extra.FavoriteAdsViewsFactory;

import java.lang.ref.WeakReference;

public class FavoriteAdsAdapter extends BaseAdsAdapter {

    private ViewsFactory viewsFactory;

    /**
     * Creates the factory on first use and returns the same instance on later calls.
     */
    public ViewsFactory getViewsFactory() {
        if (viewsFactory == null) {
            viewsFactory = new FavoriteAdsViewsFactory();
        }
        return viewsFactory;
    }

    public FavoriteAdsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public FavoriteAdsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public FavoriteAdsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    protected int getItemViewType(Cursor cursor) {
        return 0;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, getItemViewType(cursor), parent);
    }

    /**
     * The int argument receives the view type computed from the cursor, which is 0 for every row.
     */
    public View newView(Context context, int position, ViewGroup parent) {
        View convertView = null;
        convertView = getViewsFactory().newView(context, position, parent);
        return convertView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        FavoriteAdView favoriteAdView = (FavoriteAdView) view;
        // cancelLoader runs before the view is rebound and re-registered; holding the view through
        // a WeakReference does not keep it from being garbage collected.
        cancelLoader(favoriteAdView);
        getWeakCache().add(new WeakReference<>(favoriteAdView));

        favoriteAdView.setData(exchangeAd(Ad.fromCursor(cursor)));
        favoriteAdView.setFavorite(true);
    }
}
