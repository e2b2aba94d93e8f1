/*
 * Adds the view-change plumbing to SearchBadge without inflating any layout. Each constructor runs
 * init_, which swaps this view's notifier in and straight back out without registering a listener
 * in between. onFinishInflate fires that notifier once, guarded by alreadyInflated_, and then
 * defers to TextView. The build() factories call onFinishInflate themselves, because views made in
 * code do not receive it the way inflated views do.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchBadge_
        extends SearchBadge
        implements HasViews {

    /**
     * Guards the single notification; any later onFinishInflate goes straight to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchBadge_(Context context) {
        super(context);
        init_();
    }

    public SearchBadge_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchBadge_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public SearchBadge_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * There is no layout to inflate here, so the first call only notifies this view's own
     * notifier.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Nothing is registered between the two replaceNotifier calls, so the previous notifier comes
     * back exactly as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Builds the view, then runs onFinishInflate so it ends up in the same state as an inflated
     * one.
     */
    public static SearchBadge build(Context context) {
        SearchBadge_ instance = new SearchBadge_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchBadge build(Context context, AttributeSet attrs) {
        SearchBadge_ instance = new SearchBadge_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchBadge build(Context context, AttributeSet attrs, int defStyle) {
        SearchBadge_ instance = new SearchBadge_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Goes through the API 21 constructor of SearchBadge, so it needs a device at that level or
     * above.
     */
    public static SearchBadge build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        SearchBadge_ instance = new SearchBadge_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
