/*
 * Lets a view copy its hit rectangle into a Rect supplied by the caller.
 */
package com.elsanix.library.interfaces;

import android.graphics.Rect;

public interface ExView {
    public void getHitRectSnapshot(Rect hitRect);
}
