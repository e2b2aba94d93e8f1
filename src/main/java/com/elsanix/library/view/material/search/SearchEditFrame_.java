/*
 * Adds the view-change plumbing to SearchEditFrame and inflates no layout of its own. Each
 * constructor calls init_, which installs this view's notifier and puts the previous one back
 * without registering a listener. onFinishInflate fires the notifier once, guarded by
 * alreadyInflated_, and then lets LinearLayout finish. The build() factories call onFinishInflate
 * themselves, because a frame created in code is not inflated and would not get that call.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchEditFrame_
        extends SearchEditFrame
        implements HasViews {

    /**
     * True after the first onFinishInflate; later calls skip the notification and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchEditFrame_(Context context) {
        super(context);
        init_();
    }

    public SearchEditFrame_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchEditFrame_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public SearchEditFrame_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * The first call only notifies; any children declared in XML are handled by LinearLayout in
     * super.onFinishInflate.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * The swap registers nothing, so the previous notifier is restored unchanged.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Runs onFinishInflate right after construction, so a frame made in code matches an inflated
     * one.
     */
    public static SearchEditFrame build(Context context) {
        SearchEditFrame_ instance = new SearchEditFrame_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchEditFrame build(Context context, AttributeSet attrs) {
        SearchEditFrame_ instance = new SearchEditFrame_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchEditFrame build(Context context, AttributeSet attrs, int defStyle) {
        SearchEditFrame_ instance = new SearchEditFrame_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Reaches the API 21 constructor of SearchEditFrame, so it needs a device at that level or
     * above.
     */
    public static SearchEditFrame build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        SearchEditFrame_ instance = new SearchEditFrame_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
