/*
 * Passes the custom drawable to CloseableContainer when one is given and the default otherwise,
 * always with display mode 0.
 */
package com.openx.view.plugplay.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.openx.view.plugplay.utils.helpers.CloseableContainer;

/** Close button layer of an overlay; a custom drawable replaces the default one. */
public class CloseButtonView extends CloseableContainer {
    public CloseButtonView(Context context, Drawable customDrawable, Drawable defaultDrawable) {
        super(context, 0, customDrawable != null ? customDrawable : defaultDrawable);
    }
}
