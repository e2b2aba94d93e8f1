/*
 * AndroidAnnotations subclass that runs PostFieldSetView's two hooks in order. onInit runs inside
 * init_ during construction, and onInitViews runs when this view's notifier fires on the first
 * onFinishInflate. The build overloads construct the view and call onFinishInflate at once, so
 * views created in code get both hooks. A flag stops inflation and build from firing the notifier
 * twice.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostFieldSetView_
    extends PostFieldSetView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostFieldSetView_(Context context) {
        super(context);
        init_();
    }

    public PostFieldSetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostFieldSetView build(Context context) {
        PostFieldSetView_ view = new PostFieldSetView_(context);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registering while this view's notifier is current is what later routes notifyViewChanged
        // to onViewChanged. The previous notifier is restored after onInit, so views built
        // afterwards are unaffected.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PostFieldSetView build(Context context, AttributeSet attrs) {
        PostFieldSetView_ view = new PostFieldSetView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
