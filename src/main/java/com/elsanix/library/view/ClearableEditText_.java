/*
 * Makes ClearableEditText usable. Each constructor loads ic_clear into clearButton and registers
 * the view with a private notifier, and the first onFinishInflate fires it so onViewChanged calls
 * onInit, which depends on that drawable. The build factories run onFinishInflate straight after
 * construction; a view inflated from XML gets it from the framework once inflation ends.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClearableEditText_
    extends ClearableEditText
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onInit against a second run, which would register the text watcher again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClearableEditText_(Context context) {
        super(context);
        init_();
    }

    public ClearableEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ClearableEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ClearableEditText build(Context context) {
        ClearableEditText_ instance = new ClearableEditText_(context);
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
        // Loaded before onInit can run, because onInit sets this drawable's bounds.
        clearButton = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        // Registration reaches this view's notifier only because it is the current one between the
        // two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast; a mismatched target type throws at the caller's assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ClearableEditText build(Context context, AttributeSet attrs) {
        ClearableEditText_ instance = new ClearableEditText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ClearableEditText build(Context context, AttributeSet attrs, int defStyleAttr) {
        ClearableEditText_ instance = new ClearableEditText_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInit();
    }

}
