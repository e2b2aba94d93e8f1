/*
 * An ads list row that adds nothing to FavoriteAdView: its three constructors pass straight
 * through, so layout, binding and behaviour all come from that parent class.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain (non-material) ads list row; it looks and behaves like the favourite ad row.
 */
public class DefaultAdView extends FavoriteAdView {

    public DefaultAdView(Context context) {
        super(context);
    }

    public DefaultAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
