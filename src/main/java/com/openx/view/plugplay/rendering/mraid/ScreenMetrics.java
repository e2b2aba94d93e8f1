/*
 * Stores four rectangles in pixels and returns a fresh dp copy on each read, so callers may change
 * the returned Rects freely. The window, ad and preloaded setters are aliases for the root,
 * default and current setters.
 */
package com.openx.view.plugplay.rendering.mraid;

import android.content.Context;
import android.graphics.Rect;

/** Screen, container (root), default and current ad bounds, kept in px and read in dp. */
public class ScreenMetrics {
    private final float density;
    private final Rect screen = new Rect();
    private final Rect root = new Rect();
    private final Rect defaultBounds = new Rect();
    private final Rect current = new Rect();

    public ScreenMetrics(Context context, float density) {
        this.density = density;
    }

    public void setScreenSize(int width, int height) { screen.set(0, 0, width, height); }
    /**
     * Setters take an origin plus a size and store right and bottom as x + width and y + height;
     * for example (10, 20, 300, 50) gives the rect 10,20 to 310,70.
     */
    public void setRootBounds(int x, int y, int width, int height) { root.set(x, y, x + width, y + height); }
    public void setDefaultBounds(int x, int y, int width, int height) { defaultBounds.set(x, y, x + width, y + height); }
    public void setCurrentBounds(int x, int y, int width, int height) { current.set(x, y, x + width, y + height); }
    public void setWindowPosition(int x, int y, int width, int height) { setRootBounds(x, y, width, height); }
    public void setAdPosition(int x, int y, int width, int height) { setDefaultBounds(x, y, width, height); }
    public void setPreloadedPosition(int x, int y, int width, int height) { setCurrentBounds(x, y, width, height); }

    public Rect getScreenRectDp() { return dp(screen); }
    public Rect getRootRectDp() { return dp(root); }
    public Rect getDefaultRectDp() { return dp(defaultBounds); }
    public Rect getCurrentRectDp() { return dp(current); }

    private Rect dp(Rect px) {
        // Each edge is divided by density and truncated toward zero: with density 2 the px rect
        // 0,0,1081,1921 becomes 0,0,540,960.
        return new Rect((int) (px.left / density), (int) (px.top / density), (int) (px.right / density), (int) (px.bottom / density));
    }
}
