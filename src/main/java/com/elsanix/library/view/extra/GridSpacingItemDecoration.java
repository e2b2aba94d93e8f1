/*
 * Item decoration that spaces grid items evenly. Each column's left and right insets make the gap
 * between neighbours exactly one spacing while the outer edges get none. Every row after the first
 * gets spacing above it.
 */
package com.elsanix.library.view.extra;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpacing;
    private int mSpanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing) {

        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % mSpanCount; // item column

        // With spacing 30 and 3 columns: column 0 gets left 0, right 20; column 1 gets 10 and 10;
        // column 2 gets 20 and 0. Each gap is therefore 30.
        outRect.left = mSpacing * column / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;

        // Positions in the first row get no top inset.
        if (position >= mSpanCount) {
            outRect.top = mSpacing; // item top
        }
    }
}
