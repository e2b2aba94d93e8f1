/*
 * AndroidAnnotations subclass of PostHiddenFieldView. Each constructor calls init_ after the
 * superclass constructor. Each build overload constructs the view and immediately calls
 * onFinishInflate, so it finishes the same way as one inflated from XML. A one-time flag keeps the
 * notifier from firing twice when both paths reach the same instance.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostHiddenFieldView_
    extends PostHiddenFieldView
    implements HasViews
{

    /**
     * Set on the first onFinishInflate. Any later call only forwards to the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostHiddenFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostHiddenFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostHiddenFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PostHiddenFieldView build(Context context) {
        PostHiddenFieldView_ view = new PostHiddenFieldView_(context);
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
        // Makes this view's notifier the current static one, and the next line puts the previous
        // one back, so views built afterwards do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // AndroidAnnotations looks up views through this method; it delegates to the platform
        // findViewById.
        return findViewById(id);
    }

    public static PostHiddenFieldView build(Context context, AttributeSet attrs) {
        PostHiddenFieldView_ view = new PostHiddenFieldView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static PostHiddenFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostHiddenFieldView_ view = new PostHiddenFieldView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

}
