/*
 * Subclass that triggers FeaturedFooterView's setup. No layout is inflated here. The first
 * onFinishInflate only notifies this instance's notifier, whose listener callback runs
 * onInitViews. The build factories create an instance in code and call onFinishInflate themselves,
 * so code-created views receive the same setup as XML-inflated ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeaturedFooterView_ extends FeaturedFooterView implements HasViews, OnViewChangedListener {
    
    /**
     * Ensures onInitViews runs once even if onFinishInflate is reached from both build and the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    public FeaturedFooterView_(Context context) {
        super(context);
        init_();
    }
    
    public FeaturedFooterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }
    
    public FeaturedFooterView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }
    
    public static FeaturedFooterView build(Context context) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context);
        instance.onFinishInflate();
        return instance;
    }
    
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // This fires the registered onViewChanged, which applies the styling in onInitViews.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
    
    /**
     * Swaps in this instance's notifier, registers the view on it, and then restores the previous
     * current notifier.
     */
    private void init_() {
        OnViewChangedNotifier onViewChangedNotifier__ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier__);
    }
    
    /**
     * The cast is unchecked, so a wrong type fails at the caller's assignment.
     */
    public <T extends View>T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
    
    public static FeaturedFooterView build(Context context, AttributeSet attrs) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }
    
    public static FeaturedFooterView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }
    
    /**
     * There are no child views to bind, so the only work is the styling in onInitViews.
     */
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }
}
