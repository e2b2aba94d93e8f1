package com.elsanix.library.model.material;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.library.model.Search;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses must call through so the item view keeps the bound search as its tag.
     */
    @CallSuper
    public void bindItem(Search search) {
        if (itemView != null) {
            itemView.setTag(search);
        }
    }
}
