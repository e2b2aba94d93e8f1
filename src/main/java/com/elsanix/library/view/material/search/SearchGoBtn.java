/*
 * Plain ImageView for the search go button with no behavior of its own; each constructor forwards
 * its arguments to ImageView.
 */
package com.elsanix.library.view.material.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SearchGoBtn extends ImageView {
    public SearchGoBtn(Context context) {
        super(context);
    }

    public SearchGoBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchGoBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument View constructor exists only from API level 21, so this overload needs a
     * device at that level or above.
     */
    @TargetApi(21)
    public SearchGoBtn(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
