/*
 * Wraps BridgeTextView in AndroidAnnotations' construction sequence: each constructor runs the
 * inherited onInit hook while this view's notifier is current, and the build factories construct
 * the view and then call onFinishInflate. Nothing registers as a listener, so the notify in
 * onFinishInflate has no one to reach; the setup work happens in onInit during construction.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BridgeTextView_
    extends BridgeTextView
    implements HasViews
{

    /**
     * Limits the notify step to the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BridgeTextView_(Context context) {
        super(context);
        init_();
    }

    public BridgeTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BridgeTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BridgeTextView build(Context context) {
        BridgeTextView_ instance = new BridgeTextView_(context);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs inside the constructor, before any layout pass and before the caller can set a
        // visibility listener.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast; a wrong target type fails at the caller's assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BridgeTextView build(Context context, AttributeSet attrs) {
        BridgeTextView_ instance = new BridgeTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BridgeTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BridgeTextView_ instance = new BridgeTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
