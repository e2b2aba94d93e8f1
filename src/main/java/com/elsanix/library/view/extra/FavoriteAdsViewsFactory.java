/*
 * Maps view type 0 to a new FavoriteAdView_ built from the context; any other type returns null,
 * and parent is unused.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.FavoriteAdView_;

public final class FavoriteAdsViewsFactory
    implements ViewsFactory
{

    @Override
    public View newView(Context context, int viewType, ViewGroup parent)
    {
        switch(viewType)
        {
            case 0:
                return FavoriteAdView_.build(context);
        }
        return null;
    }
}
