/*
 * Watches downward scrolls of a list that uses a LinearLayoutManager and calls onLoadMore when the
 * last visible row comes near the end.
 */
package com.elsanix.library.view.material;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled down to within a few rows of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and zero moves never trigger loading.
        if (dy <= 0) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 rows, a last visible position of 15 gives 20 and triggers; 14 gives 19 and does
        // not. The call repeats on every further downward scroll step inside the threshold, so
        // onLoadMore must cope with repeats.
        if (total > 0 && lastVisible + VISIBLE_THRESHOLD >= total) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
