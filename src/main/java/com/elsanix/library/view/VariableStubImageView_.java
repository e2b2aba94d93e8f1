/*
 * Extends VariableStubImageView to take part in AndroidAnnotations' HasViews and
 * OnViewChangedNotifier scheme. Each constructor runs init_, and onFinishInflate notifies this
 * instance's notifier once before passing on to the parent. The static build factories stand in
 * for layout inflation: they construct the view and call onFinishInflate themselves, so views made
 * in code get the same notification as inflated ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VariableStubImageView_
        extends VariableStubImageView
        implements HasViews {

    /**
     * Makes the notifier fire at most once, even when build has already called onFinishInflate and
     * the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VariableStubImageView_(Context context) {
        super(context);
        init_();
    }

    public VariableStubImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public VariableStubImageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public VariableStubImageView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static VariableStubImageView build(Context context) {
        VariableStubImageView_ instance = new VariableStubImageView_(context);
        instance.onFinishInflate();
        return instance;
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
        // Briefly makes this instance's notifier the current static one, then restores the
        // previous one, so the global notifier ends up unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById. T is inferred at the call site, so a wrong target type fails
        // there with ClassCastException.
        return this.findViewById(id);
    }

    public static VariableStubImageView build(Context context, AttributeSet attrs) {
        VariableStubImageView_ instance = new VariableStubImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static VariableStubImageView build(Context context, AttributeSet attrs, int defStyle) {
        VariableStubImageView_ instance = new VariableStubImageView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static VariableStubImageView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        VariableStubImageView_ instance = new VariableStubImageView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }
}
