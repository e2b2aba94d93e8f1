/*
 * Extends MaterialHiddenFieldView for the AndroidAnnotations view lifecycle: every constructor
 * runs init_, and each static build factory constructs an instance and calls onFinishInflate at
 * once, so the view is usable without XML inflation. onFinishInflate notifies the private notifier
 * only on its first call, then defers to the parent.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The Class MaterialHiddenFieldView_.
 */
public final class MaterialHiddenFieldView_ extends MaterialHiddenFieldView implements HasViews {

    /**
     * Keeps the notification to one even when onFinishInflate runs both from a build factory and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Instantiates a new material hidden field view_.
     *
     * @param context the context
     */
    public MaterialHiddenFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialHiddenFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialHiddenFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialHiddenFieldView build(Context context) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context);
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
        // Makes this instance's notifier current and restores the previous one straight away; this
        // class registers no listener in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.view.HasViews#internalFindViewById(int)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The caller picks T; a view of another type fails with ClassCastException where the
        // result is used.
        return (T) findViewById(id);
    }

    public static MaterialHiddenFieldView build(Context context, AttributeSet attrs) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialHiddenFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
}
