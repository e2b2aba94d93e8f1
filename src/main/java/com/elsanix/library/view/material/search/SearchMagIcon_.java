/*
 * SearchMagIcon subclass that hooks the view into AndroidAnnotations' HasViews and
 * OnViewChangedNotifier support. Every constructor ends with init_. The static build factories
 * construct the view and then call onFinishInflate themselves, so views built in code go through
 * the same once-only notification as views inflated from XML.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchMagIcon_
    extends SearchMagIcon
    implements HasViews
{

    /**
     * Set by the first onFinishInflate, so the notifier fires at most once per instance even when
     * onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchMagIcon_(Context context) {
        super(context);
        init_();
    }

    public SearchMagIcon_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchMagIcon_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SearchMagIcon_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static SearchMagIcon build(Context context) {
        SearchMagIcon_ instance = new SearchMagIcon_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Sits outside the guard, so the superclass inflation hook runs on every call.
        super.onFinishInflate();
    }

    private void init_() {
        // The inner call makes this view's notifier the current one and returns the previous one.
        // The outer call reinstalls that previous notifier, so the shared current notifier is
        // unchanged when the call ends.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SearchMagIcon build(Context context, AttributeSet attrs) {
        SearchMagIcon_ instance = new SearchMagIcon_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchMagIcon build(Context context, AttributeSet attrs, int defStyleAttr) {
        SearchMagIcon_ instance = new SearchMagIcon_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchMagIcon build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SearchMagIcon_ instance = new SearchMagIcon_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
