/*
 * Holds a location row in a list; binding stores the location as the row view's tag, and overrides
 * of bindItem must call this version.
 */
package com.elsanix.library.model.material;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.library.model.Location;

public class LocationViewHolder extends RecyclerView.ViewHolder {

    public LocationViewHolder(View itemView) {
        super(itemView);
    }

    @CallSuper
    public void bindItem(Location location) {
        if (itemView != null) {
            itemView.setTag(location);
        }
    }
}
