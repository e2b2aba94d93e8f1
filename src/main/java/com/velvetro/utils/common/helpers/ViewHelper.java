package com.velvetro.utils.common.helpers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.velvetro.utils.PIUtilCore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Some different helper methods for views and view groups.
 */
public class ViewHelper {

    private static final String TAG = "ViewHelper";

    /**
     * Sets visibility state for an array of {@link android.view.View}
     *
     * @param visibility Visibility state as in {@link android.view.View#setVisibility(int)}
     * @param views      Array of views to be changed
     * @see android.view.View#setVisibility(int)
     */
    public static void setViewsVisibility(int visibility, View... views) {
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(visibility);
                }
            }
        }
    }


    /**
     * Checks if view is attached to a parent.
     *
     * @param view View to be checked
     * @return true if the view has a parent, false otherwise.
     */
    public static boolean isViewAdded(View view) {
        if (view != null && view.getParent() != null) {
            return true;
        }
        return false;
    }


    /**
     * Finds all shown views on the coords.
     *
     * @param container ViewGroup container to be scanned
     * @param x         X coord
     * @param y         Y coord
     * @return Set of views on the coords
     */
    public static HashSet<View> findViewsByCoords(ViewGroup container, int x, int y) {
        // Returns an empty set, never null, so callers can iterate without a null check.
        HashSet<View> views = new HashSet<>();
        if (container == null)
            return views;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // A ViewGroup child is only descended into and never added itself, so only leaf views
            // end up in the result.
            if (child instanceof ViewGroup) {
                views.addAll(findViewsByCoords((ViewGroup) child, x - child.getLeft(), y - child.getTop()));
            } else {
                // The hit rect is in the parent's coordinates, so x and y are shifted into each
                // nested container's own space as recursion goes deeper.
                Rect rect = new Rect();
                child.getHitRect(rect);
                // Invisible or detached views whose bounds cover the point are skipped.
                if (rect.contains(x, y) && child.isShown()) {
                    views.add(child);
                }
            }
        }
        return views;
    }

    /**
     * Uses recursion to check if provided parent is actual parent of the child.
     *
     * @param child  View to start search with
     * @param parent Parent reference to be found
     * @return true if parent reference is found in the child's hierarchy, false otherwise
     */
    public static boolean isViewsParent(View child, Object parent) {
        if (child == null || child.getParent() == null || parent == null) {
            return false;
        }
        ViewParent currentParent = child.getParent();
        // Comparison uses equals, so any ViewParent or object that reports equality matches, not
        // only the same reference.
        if (currentParent.equals(parent)) {
            return true;
        }
        // The walk stops at the first non-View parent, such as the view root, and returns false
        // there.
        if (currentParent instanceof View) {
            return isViewsParent((View) currentParent, parent);
        }
        return false;
    }

    /**
     * Looks up for all children of the provided class.
     *
     * @param container   {@link android.view.ViewGroup} to be scanned. The container itself is included if it matches the class
     * @param childClass {@link java.lang.Class} to filter children
     * @return Set of matching views
     */
    public static HashSet<View> findChildViews(ViewGroup container, Class<?> childClass) {
        HashSet<View> views = new HashSet<>();

        // incorrect setup
        if (container == null || childClass == null) {
            return views;
        }

        // filter current class
        if (childClass.isAssignableFrom(container.getClass())) {
            // Unlike findChildViewsList, the container itself is collected whenever it matches,
            // even if it has children.
            views.add(container);
        }

        // nothing to scan
        if (container.getChildCount() == 0)
            return views;

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Nested groups are added through their own recursive call, which also checks each
            // group against the class.
            if (child instanceof ViewGroup) {
                views.addAll(findChildViews((ViewGroup) child, childClass));
            } else {
                if (childClass.isAssignableFrom(child.getClass())) {
                    views.add(child);
                }
            }
        }
        return views;
    }

    /**
     * Looks up for all children of the provided class.
     *
     * @param container   {@link android.view.ViewGroup} to be scanned. If it has no children and matches the class, it is the only item in the list
     * @param childClass {@link java.lang.Class} to filter children
     * @return List of matching views
     */
    public static List<View> findChildViewsList(ViewGroup container, Class<?> childClass) {
        List<View> views = new ArrayList<>();

        // incorrect setup
        if (container == null || childClass == null) {
            return views;
        }

        // no children or the container is the child
        if (container.getChildCount() == 0 && childClass.isAssignableFrom(container.getClass())) {
            views.add(container);
            return views;
        }

        // scan all children
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recursion goes through findChildViews, so nested results lose this method's
                // ordering and duplicates rules and follow set order.
                views.addAll(findChildViews((ViewGroup) child, childClass));
            } else {
                if (childClass.isAssignableFrom(child.getClass())) {
                    views.add(child);
                }
            }
        }

        return views;
    }

    /**
     * These flags are static and shared by every WebView, so once a lookup fails it is skipped for
     * the rest of the process.
     */
    private static boolean FIND_WEBVIEW_CORE = true;
    private static boolean FIND_WEBVIEW_PROVIDER = true;

    /**
     * Checks if WebView contains webViewCore instance.
     *
     * @param webView View to be checked
     * @return true if webViewCore doesn't exist, false otherwise
     */
    @SuppressWarnings("deprecation")
    public static boolean isWebViewDestroyed(WebView webView) {
        final String webViewProviderMethod = "getWebViewProvider";

        // With both lookups disabled the WebView is never reported as destroyed.
        if (!FIND_WEBVIEW_PROVIDER && !FIND_WEBVIEW_CORE) {
            return false;
        }

        // Falls back to the WebView itself when there is no provider method, so getWebViewCore is
        // then looked up on the WebView.
        Object webViewCore = webView;
        try {
            // webViewProvider is no longer looked up once it is known to be missing
            if (FIND_WEBVIEW_PROVIDER) {
                try {
                    Method getWebViewProviderMethod = webView.getClass().getMethod(webViewProviderMethod);
                    getWebViewProviderMethod.setAccessible(true);

                    // A null provider skips the core check below and ends in false.
                    webViewCore = getWebViewProviderMethod.invoke(webView);
                } catch (NoSuchMethodException e) {
                    FIND_WEBVIEW_PROVIDER = false;
                    if (PIUtilCore.DEBUG) {
                        Logger.i(TAG, "getWebViewProvider() method is not found");
                    }
                }
            }

            // webViewCore is looked up on the provider, or on the WebView itself if there is no provider
            if (FIND_WEBVIEW_CORE && webViewCore != null) {

                Method getWebViewCoreMethod = webViewCore.getClass().getMethod("getWebViewCore");
                getWebViewCoreMethod.setAccessible(true);

                // Only a null core counts as destroyed; any other reflective failure returns
                // false.
                Object viewCore = getWebViewCoreMethod.invoke(webViewCore);
                if (viewCore == null) {
                    return true;
                }
            }
        } catch (NoSuchMethodException e) {
            // Reached only when getWebViewCore is missing, because the provider's
            // NoSuchMethodException is caught inside.
            FIND_WEBVIEW_CORE = false;
            if (PIUtilCore.DEBUG) {
                Logger.i(TAG, "getWebViewCore() method is not found");
            }
        } catch (Exception e) {
            // ignore
        }

        return false;
    }
}
