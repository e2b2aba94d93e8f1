/*
 * Adds layout inflation and view binding to AdExpiredView through AndroidAnnotations' notifier.
 * Each constructor registers the instance with its own OnViewChangedNotifier, and the first
 * onFinishInflate inflates view_ad_expired into this view and fires that notifier, whose callback
 * binds expiredText and runs onInitViews. The build factories call onFinishInflate themselves, so
 * Java code creating the view gets a bound view as soon as they return.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdExpiredView_
    extends AdExpiredView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the inflate and notify steps happen at most once, even if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdExpiredView_(Context context) {
        super(context);
        init_();
    }

    public AdExpiredView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdExpiredView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static AdExpiredView build(Context context) {
        AdExpiredView_ instance = new AdExpiredView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_ad_expired, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches to whichever notifier is current, so this view's
        // notifier is swapped in around it and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: a view of a different type than the caller's target fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AdExpiredView build(Context context, AttributeSet attrs) {
        AdExpiredView_ instance = new AdExpiredView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AdExpiredView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AdExpiredView_ instance = new AdExpiredView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation, so the id lookup can find the child, and onInitViews then sees
        // expiredText already set.
        expiredText = hasViews.internalFindViewById(R.id.view_ad_expired_text);
        onInitViews();
    }

}
