/*
 * Plain LinearLayout that frames the search edit area and adds no behavior; each constructor
 * forwards its arguments to LinearLayout.
 */
package com.elsanix.library.view.material.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SearchEditFrame extends LinearLayout {
    public SearchEditFrame(Context context) {
        super(context);
    }

    public SearchEditFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument View constructor exists only from API level 21, so this overload needs a
     * device at that level or above.
     */
    @TargetApi(21)
    public SearchEditFrame(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
