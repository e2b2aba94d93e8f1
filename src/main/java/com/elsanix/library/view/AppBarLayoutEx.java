/*
 * An AppBarLayout whose two-argument setExpanded does nothing, so expand and collapse requests
 * routed through it leave the bar where it is.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class AppBarLayoutEx extends AppBarLayout {

    public AppBarLayoutEx(Context context) {
        super(context);
    }

    public AppBarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setExpanded(boolean expanded, boolean animate) {
        // Expansion requests are ignored
    }

}
