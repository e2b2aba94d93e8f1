/*
 * Builds PostRadioFieldView instances with minHeight loaded from resources before onInit runs, and
 * fires a one-time view-changed notification on the first onFinishInflate. The build factories
 * call onFinishInflate themselves, because views created in code are not inflated.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRadioFieldView_ extends PostRadioFieldView implements HasViews {

    /**
     * Guards notifyViewChanged so repeated onFinishInflate calls notify only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostRadioFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostRadioFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostRadioFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostRadioFieldView build(Context context) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context);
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
        // The instance notifier is swapped in for the duration of init_, and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // Must precede onInit, which passes minHeight to setMinHeight.
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type surfaces as ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static PostRadioFieldView build(Context context, AttributeSet attrs) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostRadioFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
