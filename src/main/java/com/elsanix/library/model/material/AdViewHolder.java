/*
 * Holds an ad row in a list; binding stores the ad as the row view's tag, and overrides of
 * bindItem must call this version.
 */
package com.elsanix.library.model.material;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.library.model.Ad;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    @CallSuper
    public void bindItem(Ad ad) {
        if (itemView != null) {
            itemView.setTag(ad);
        }
    }
}
