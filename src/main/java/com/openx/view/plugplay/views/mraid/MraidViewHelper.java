/*
 * Static helpers that find an activity's content root and detach a view from its parent; both
 * accept nulls.
 */
package com.openx.view.plugplay.views.mraid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** View tree helpers for MRAID creatives. */
public class MraidViewHelper {
    /** The activity's content view, or null without an activity. */
    public static View findContainerView(Activity activity, View view) {
        return activity != null ? activity.findViewById(android.R.id.content) : null;
    }

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup (for example a detached view), is
        // left untouched.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
