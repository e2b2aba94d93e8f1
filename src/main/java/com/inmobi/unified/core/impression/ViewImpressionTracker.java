package com.inmobi.unified.core.impression;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * This class checks whether a view is visible or not.
 * <p/>
 * This works by drawing the view into a bitmap
 * and looking for an opaque, non-black pixel.
 */
public class ViewImpressionTracker {
    /**
     * Weak references let the view and listener be collected while tracking runs; every reader
     * must handle a null get().
     */
    final WeakReference<ImpressionListener> listenerRef;
    final public WeakReference<View> viewRef;
    /**
     * Written from the timer thread and the polling thread without synchronization, so one may not
     * see the other's update right away.
     */
    boolean timedOut = false;
    boolean impressed = false;
    private static final String tag = "a";

    static String getTag() {
        return tag;
    }

    /**
     * Constructor to set relevant references for the listener and view.
     */
    public ViewImpressionTracker(final View view, final ImpressionListener listener) {
        this.listenerRef = new WeakReference<ImpressionListener>(listener);
        this.viewRef = new WeakReference<View>(view);
    }

    /**
     * This defines a callback that listens for impressions and failures.
     */
    public interface ImpressionListener {
        void onImpressed();
        void onFailed();
    }
}
