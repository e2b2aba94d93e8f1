/*
 * Ties the header view into the AndroidAnnotations view-changed mechanism. Each constructor calls
 * init_, which registers this instance as a listener on its own notifier. Each static build method
 * then calls onFinishInflate right away, so a view created in code gets the same one-time
 * notification as one inflated from XML. No layout is inflated and onViewChanged binds nothing, so
 * the wrapper adds no behaviour to the title view itself.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.elsanix.library.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass of DefaultActionBarHeaderView.
 */
public final class DefaultActionBarHeaderView_ extends DefaultActionBarHeaderView implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so the notifier fires at most once, even when both a build method and
     * the framework invoke it on the same view.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DefaultActionBarHeaderView_(Context context) {
        super(context);
        init_();
    }

    public static DefaultActionBarHeaderView build(Context context) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public DefaultActionBarHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DefaultActionBarHeaderView build(Context context, AttributeSet attrs) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public DefaultActionBarHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DefaultActionBarHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context, attrs, defStyle);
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
        // The static notifier is swapped for this view's own only around registration, so the
        // listener lands on this view's notifier. The previous notifier is then restored for
        // whatever was being built before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }
}
