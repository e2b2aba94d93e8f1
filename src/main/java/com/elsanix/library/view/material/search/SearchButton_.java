/*
 * Adds the view-change plumbing to SearchButton and inflates no layout. Each constructor calls
 * init_, which installs this view's notifier and restores the earlier one without registering a
 * listener. onFinishInflate fires the notifier once, using alreadyInflated_ as the guard, and then
 * passes on to ImageView. The static build() factories construct an instance and call
 * onFinishInflate on it, because that callback is not delivered to views created in code.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchButton_
        extends SearchButton
        implements HasViews {

    /**
     * Becomes true on the first onFinishInflate, so the notification is sent at most once per
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchButton_(Context context) {
        super(context);
        init_();
    }

    public SearchButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchButton_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public SearchButton_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * With no layout to inflate, the first call only notifies this view's own notifier.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * The notifier swap registers nothing, so the previous notifier is restored unchanged.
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
     * Runs onFinishInflate right after construction so a view made in code matches an inflated
     * one.
     */
    public static SearchButton build(Context context) {
        SearchButton_ instance = new SearchButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchButton build(Context context, AttributeSet attrs) {
        SearchButton_ instance = new SearchButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchButton build(Context context, AttributeSet attrs, int defStyle) {
        SearchButton_ instance = new SearchButton_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Depends on the API 21 constructor chain of SearchButton, so it needs a device at that level
     * or above.
     */
    public static SearchButton build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        SearchButton_ instance = new SearchButton_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
