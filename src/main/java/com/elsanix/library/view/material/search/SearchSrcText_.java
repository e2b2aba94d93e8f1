/*
 * Adds HasViews support to SearchSrcText. Its three constructors match the superclass ones and end
 * in init_. The build factories construct an instance and run onFinishInflate at once, so those
 * views raise the same once-only view-changed notification as views inflated from a layout.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchSrcText_
    extends SearchSrcText
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchSrcText_(Context context) {
        super(context);
        init_();
    }

    public SearchSrcText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchSrcText_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SearchSrcText build(Context context) {
        SearchSrcText_ instance = new SearchSrcText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ stops the notifier from firing again if onFinishInflate is repeated;
        // the superclass call after the block runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This leaves the global notifier unchanged, because the outer replaceNotifier restores
        // whatever the inner one displaced.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SearchSrcText build(Context context, AttributeSet attrs) {
        SearchSrcText_ instance = new SearchSrcText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchSrcText build(Context context, AttributeSet attrs, int defStyle) {
        SearchSrcText_ instance = new SearchSrcText_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

}
