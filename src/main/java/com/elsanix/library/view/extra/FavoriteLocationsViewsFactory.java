/*
 * Builds location list rows by view type: 0 gives a favorite location view, 1 a location header
 * and 2 a plain location view. Each row is built from the context alone and held as a
 * RelativeLayout. Any other type returns null, and the parent argument is never used.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.FavoriteLocationView_;
import com.elsanix.library.view.LocationHeaderView_;
import com.elsanix.library.view.LocationView_;

public final class FavoriteLocationsViewsFactory
    implements ViewsFactory
{

    @Override
    public View newView(Context context, int viewType, ViewGroup parent)
    {
        RelativeLayout layout;
        switch(viewType)
        {
            case 0:
                layout = FavoriteLocationView_.build(context);
                break;

            case 1:
                layout = LocationHeaderView_.build(context);
                break;

            case 2:
                layout = LocationView_.build(context);
                break;

            default:
                layout = null;
                break;
        }
        return layout;
    }
}
