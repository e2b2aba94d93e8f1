/*
 * Binds ad rows from a cursor into views made by a ViewsFactory, which defaults to AdsViewsFactory
 * when none is set. Each bind first swaps the cursor's ad for an already loaded copy if one
 * exists. It then cancels any loader still attached to the recycled view and shows the ad with its
 * favorite flag. Finally it starts an AdExtInfoLoader whose success is recorded through
 * onAdLoaded, so later binds reuse the loaded ad.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.view.DefaultAdView;
import com.elsanix.library.view.extra.AdsViewsFactory;

import java.lang.ref.WeakReference;

/**
 * @see BaseAdsAdapter
 */
public class AdsAdapter extends BaseAdsAdapter {

    private ViewsFactory viewsFactory;

    /**
     * Creates the factory on first use and keeps it, so every later newView call shares one
     * instance.
     */
    public ViewsFactory getViewsFactory() {
        if (viewsFactory == null) {
            viewsFactory = new AdsViewsFactory();
        }

        return viewsFactory;
    }

    public AdsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public AdsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public AdsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Passes the cursor's current row index to the position-based type lookup of BaseAdsAdapter; a
     * null cursor gives -1.
     */
    protected int getItemViewType(Cursor cursor) {
        if (cursor != null) {
            return super.getItemViewType(cursor.getPosition());
        }
        return -1;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, getItemViewType(cursor), parent);
    }

    public View newView(Context context, int viewType, ViewGroup parent) {
        return getViewsFactory().newView(context, viewType, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Ad ad = exchangeAd(Ad.fromCursor(cursor));
        int position = cursor != null ? cursor.getPosition() : -1;
        bindView(position, view, ad);
    }

    public void bindView(int position, View v, Ad ad) {
        // The factory must hand back DefaultAdView instances here, otherwise this cast throws.
        DefaultAdView view = (DefaultAdView) v;

        // Cancel prev loader
        cancelLoader(view);
        // Registering the view lets swapFavorites refresh its favorite flag and destroy cancel its
        // loader later.
        getWeakCache().add(new WeakReference<>(view));

        boolean favorite = isAdFavorite(ad);

        // Show progress bar
        if (ad.isLoaded() || !TextUtils.isEmpty(ad.getDesc())) {
            // An ad marked loaded, or one that already carries a description, is treated as ready,
            // so no spinner is shown for it.
            view.hideProgressBar();
        } else {
            view.showProgressBar();
        }

        view.setData(ad);
        view.setFavorite(favorite);

        AdExtInfoLoader loader = new AdExtInfoLoader(view, ad, getCategoryHref());
        // The tag holds the loader in a ViewTag, which is what cancelLoader reads to cancel it on
        // the next bind of this row and on destroy.
        v.setTag(new ViewTag(position, loader));
        loader.load(new AdExtInfoLoader.LoaderListener() {
            @Override
            public void onSuccess(Ad ad, boolean fromCache) {
                onAdLoaded(ad);
            }

            @Override
            public void onFail() {

            }
        });
    }

}
