/*
 * Completes UserActionBarView's setup through the OnViewChangedNotifier mechanism: each
 * constructor registers the view as a listener on its own notifier, and the first onFinishInflate
 * notifies it, which runs onInitViews to build the lines and item holder. The static build methods
 * call onFinishInflate themselves, since a view made in code is never inflated, so their result is
 * ready for addItem at once. The alreadyInflated_ flag keeps a later onFinishInflate from building
 * the children a second time.
 */
package com.elsanix.library.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserActionBarView_ extends UserActionBarView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static UserActionBarView build(Context context) {
        UserActionBarView_ instance = new UserActionBarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public UserActionBarView_(Context context) {
        super(context);
        init_();
    }

    public UserActionBarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserActionBarView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static UserActionBarView build(Context context, AttributeSet attrs) {
        UserActionBarView_ instance = new UserActionBarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static UserActionBarView build(Context context, AttributeSet attrs, int defStyle) {
        UserActionBarView_ instance = new UserActionBarView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the static current notifier, so this view's notifier is swapped in
        // for the call and the previous one restored afterwards, leaving other views' setup
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, and a mismatch fails only where
        // the result is used.
        return (T) findViewById(id);
    }

}
