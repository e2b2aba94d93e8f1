/*
 * Creates rows for the material location list by view type. Type 0 builds a favorite location view
 * from the context, and types 1 and 2 inflate the header and location layouts. Any other type
 * returns null.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.MaterialFavoriteLocationView_;

public final class MaterialFavoriteLocationsViewsFactory
    implements ViewsFactory
{

    @Override
    public View newView(Context context, int viewType, ViewGroup parent)
    {
        View view;
        switch(viewType)
        {
        case 0:
            view = MaterialFavoriteLocationView_.build(context);
            break;

        case 1:
            // Inflating with parent and attachToRoot false gives the view the parent's layout
            // params without adding it; adding is left to the caller.
            view = LayoutInflater.from(context).inflate(R.layout.view_material_location_header, parent, false);
            break;

        case 2:
            view = LayoutInflater.from(context).inflate(R.layout.view_material_location, parent, false);
            break;

        default:
            view = null;
            break;
        }
        return view;
    }
}
