/*
 * Runs ButtonEx's onInitViews through AndroidAnnotations' view-changed callback. Each constructor
 * registers the button with its own notifier, and the first onFinishInflate fires it, which calls
 * onViewChanged and so onInitViews. The build factories call onFinishInflate right after
 * construction; a button built with a bare constructor gets no onInitViews until something calls
 * onFinishInflate.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonEx_
    extends ButtonEx
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onInitViews run once even if onFinishInflate is called again, so the receiver is not
     * created twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ButtonEx_(Context context) {
        super(context);
        init_();
    }

    public ButtonEx_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ButtonEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ButtonEx build(Context context) {
        ButtonEx_ instance = new ButtonEx_(context);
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
        // The static register call targets whichever notifier is current, so this view's notifier
        // is swapped in around it and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast of findViewById's result to the caller's type.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ButtonEx build(Context context, AttributeSet attrs) {
        ButtonEx_ instance = new ButtonEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ButtonEx build(Context context, AttributeSet attrs, int defStyleAttr) {
        ButtonEx_ instance = new ButtonEx_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
