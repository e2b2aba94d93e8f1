/*
 * Cursor-backed adapter for favorite locations, headers included, whose views come from a lazily
 * created FavoriteLocationsViewsFactory returned through the overridden getViewsFactory. bindView
 * chooses its binding by the runtime class of the view it receives rather than by a stored type.
 * Favorite location rows and plain location rows both get a Location read from the cursor plus the
 * result of isFavorite for it. Header rows get a LocationHeader read from the same cursor row.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.view.FavoriteLocationView;
import com.elsanix.library.view.FontView_;
import com.elsanix.library.view.LocationHeaderView;
import com.elsanix.library.view.LocationView;
import com.elsanix.library.view.extra.FavoriteLocationsViewsFactory;

public class FavoriteLocationsAdapter extends BaseLocationsAdapter {

    private ViewsFactory viewsFactory;

    @Override
    public ViewsFactory getViewsFactory() {
        if (viewsFactory == null) {
            viewsFactory = new FavoriteLocationsViewsFactory();
        }
        return viewsFactory;
    }

    public FavoriteLocationsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public FavoriteLocationsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public FavoriteLocationsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindView(View view, final Context context, final Cursor c) {

        // The instanceof checks run in this order and the first match wins; a view that matches
        // none of them is left unbound.
        if (view instanceof FavoriteLocationView) {
            Location location = Location.fromCursor(c);
            FavoriteLocationView searchLocation = (FavoriteLocationView) view;

            searchLocation.setData(location);
            searchLocation.setFavorite(isFavorite(location));
        } else if (view instanceof LocationView) {

            Location location = Location.fromCursor(c);
            LocationView searchLocation = (LocationView) view;

            searchLocation.setData(location);
            searchLocation.setFavorite(isFavorite(location));
            // Only plain location rows get a typeface, taken from a FontView built anew on each
            // bind.
            searchLocation.setTypeface(FontView_.build(context).getFontTypeface());
        } else if (view instanceof LocationHeaderView) {
            LocationHeaderView header = (LocationHeaderView) view;
            header.setData(LocationHeader.fromCursor(c));
        }

    }

}
