/*
 * Gives a clickable text span optional access to an activity, the URLSpan it came from, and an
 * owner object. All three are held through weak references, so the span never keeps them alive.
 * Concrete subclasses supply the click handling.
 */
package com.elsanix.library.model;

import android.app.Activity;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ClickableSpanWithContext extends ClickableSpan {
    private WeakReference<Activity> activityRef;
    private WeakReference<URLSpan> urlSpanRef;
    private WeakReference<Object>  ownerRef;

    public Object getOwner() { return ownerRef != null ? ownerRef.get() : null; }
    public URLSpan getUrlSpan() { return urlSpanRef != null ? urlSpanRef.get() : null; }


    /**
     * Falls back to the clicked view's context when the stored activity reference was never set or
     * has been cleared. Returns null when neither source yields an Activity.
     */
    public Activity getActivity(View view) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null && view != null) {
            Context context = view != null ? view.getContext() : null;
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return activity;
    }

    /**
     * A null argument leaves its reference unset, and the matching getter then returns null.
     */
    public ClickableSpanWithContext(Activity activity, URLSpan urlSpan, Object owner) {
        if (owner != null) {ownerRef = new WeakReference<Object>(owner);}
        urlSpanRef = urlSpan != null ? new WeakReference<URLSpan>(urlSpan) : null;
        if (activity != null) {activityRef = new WeakReference<>(activity);}
    }
}
