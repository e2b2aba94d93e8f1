/*
 * Subclass of SubmitArea wired into AndroidAnnotations view support through HasViews. Construction
 * always runs the superclass constructor and then init_. The build factories also call
 * onFinishInflate, so the instance they return has already sent its single view-changed
 * notification.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubmitArea_
    extends SubmitArea
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    /**
     * One notifier per instance, created by the field initializer, so it exists before any
     * constructor body calls init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SubmitArea_(Context context) {
        super(context);
        init_();
    }

    public SubmitArea_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SubmitArea_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SubmitArea_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static SubmitArea build(Context context) {
        SubmitArea_ instance = new SubmitArea_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard turns repeat calls into plain calls to the superclass hook.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Has no net effect on the shared current notifier, because the outer call puts back what
        // the inner call replaced.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The lookup starts at this view and searches its descendants, returning null when none
        // has the id.
        return findViewById(id);
    }

    public static SubmitArea build(Context context, AttributeSet attrs) {
        SubmitArea_ instance = new SubmitArea_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SubmitArea build(Context context, AttributeSet attrs, int defStyleAttr) {
        SubmitArea_ instance = new SubmitArea_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SubmitArea build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SubmitArea_ instance = new SubmitArea_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
