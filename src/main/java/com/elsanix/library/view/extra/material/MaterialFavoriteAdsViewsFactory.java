/*
 * Supplies the views for a favourites list, which uses a single item layout.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.material.MaterialFavoriteAdView_;

public final class MaterialFavoriteAdsViewsFactory implements ViewsFactory{

    @Override
    public View newView(Context context, int itemViewType, ViewGroup parent) {
        View view = null;
        // Only item view type 0 is handled and every other type gets null, so this factory fits
        // only a list with that one type.
        switch (itemViewType) {
            case 0: {
                view = MaterialFavoriteAdView_.build(context);
                break;
            }
        }
        return view;
    }
}
