/*
 * A TextView type of its own for post error headers, adding no behavior. Each constructor passes
 * context, XML attributes and the third argument straight to TextView.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PostErrorHeaderView extends TextView {

    public PostErrorHeaderView(final Context context) {
        super(context);
    }

    public PostErrorHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PostErrorHeaderView(final Context context, final AttributeSet attrs, final int styleResId) {
        super(context, attrs, styleResId);
    }
}
