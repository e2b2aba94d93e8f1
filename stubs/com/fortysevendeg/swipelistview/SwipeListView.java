// Stand-in for 47deg SwipeListView (com.fortysevendeg.swipelistview, served only by jitpack, not
// Maven Central): a plain ListView that keeps the swipe listener and offset; rows do not swipe.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Rows never swipe here, unlike the library; offsetLeft is stored and never read.
 */
public class SwipeListView extends ListView {
    private a_2 swipeListViewListener;
    private float offsetLeft;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListViewListener(a_2 swipeListViewListener) {
        this.swipeListViewListener = swipeListViewListener;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /** Closes the row at the position (closeAnimate): the listener hears it closed. */
    public void a(int position) {
        if (swipeListViewListener != null) {
            swipeListViewListener.onClosed(position, false);
        }
    }
}
