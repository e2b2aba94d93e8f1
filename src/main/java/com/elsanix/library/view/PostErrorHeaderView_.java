/*
 * Subclass of PostErrorHeaderView that hooks it into the AndroidAnnotations view-notification
 * cycle. Each constructor runs the superclass constructor first and then init_. Each static build
 * overload constructs the view and calls onFinishInflate itself, so a view created in code
 * finishes the same way as one inflated from layout XML. A one-time flag keeps the notifier from
 * firing twice when both paths reach the same instance.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostErrorHeaderView_
    extends PostErrorHeaderView
    implements HasViews
{

    /**
     * Set on the first onFinishInflate. A later call, such as the framework's after build already
     * ran it, skips the notification but still reaches the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostErrorHeaderView_(Context context) {
        super(context);
        init_();
    }

    public PostErrorHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostErrorHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PostErrorHeaderView build(Context context) {
        PostErrorHeaderView_ view = new PostErrorHeaderView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this view's notifier the current static one and returns the old
        // one. The next line restores the old one, so views built afterwards do not register on
        // this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PostErrorHeaderView build(Context context, AttributeSet attrs) {
        PostErrorHeaderView_ view = new PostErrorHeaderView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static PostErrorHeaderView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostErrorHeaderView_ view = new PostErrorHeaderView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

}
