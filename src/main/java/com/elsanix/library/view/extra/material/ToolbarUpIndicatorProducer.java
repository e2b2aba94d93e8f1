/*
 * Produces a back-arrow drawable for a toolbar's up button from the support library's drawer
 * toggle drawable.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;

public final class ToolbarUpIndicatorProducer {

    public static Drawable backArrow(Toolbar toolbar){return backArrow(toolbar!=null ? toolbar.getContext() : null);}
    public static Drawable backArrow(Context context){
        // Progress 1.0 holds the drawable in its finished arrow shape, and vertical mirroring sets
        // the direction of its rotation; a null toolbar or context yields null.
        if(context!=null){
            DrawerArrowDrawable toggle = new DrawerArrowDrawable(context);
            toggle.setVerticalMirror(true);
            toggle.setProgress(1.0f);
            return toggle;
        }
        return null;
    }
}
