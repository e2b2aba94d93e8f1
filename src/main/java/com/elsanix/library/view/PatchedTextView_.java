/*
 * Runs PatchedTextView's onInit hook during construction and adds the AndroidAnnotations lookup
 * and notification support. Each of the three constructors calls the matching parent constructor
 * and then init_, which makes this view's notifier current only while onInit runs. Unlike the
 * header variant, this class does not register itself as a listener. So the notification sent on
 * the first onFinishInflate reaches only listeners registered during onInit. The build factories
 * construct an instance and then call onFinishInflate directly, for views created from code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatchedTextView_ extends PatchedTextView implements HasViews {

    /**
     * Becomes true on the first onFinishInflate, so later calls skip the notification but still
     * reach the parent.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PatchedTextView_(Context context) {
        super(context);
        init_();
    }

    public PatchedTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PatchedTextView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PatchedTextView build(Context context, AttributeSet attrs, int defStyle) {
        PatchedTextView_ instance = new PatchedTextView_(context, attrs, defStyle);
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
        // Swapping in this view's notifier scopes any registration made by onInit to this
        // instance; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PatchedTextView build(Context context) {
        PatchedTextView_ instance = new PatchedTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PatchedTextView build(Context context, AttributeSet attrs) {
        PatchedTextView_ instance = new PatchedTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is the lookup used by notified listeners; findViewById searches this view and its
        // descendants.
        return findViewById(id);
    }

}
