/*
 * Builds PostRadioItemView instances whose minimum height and four paddings come from dimension
 * resources. init_ loads those values, registers the view as its own view-changed listener and
 * then calls onInit. The first onFinishInflate then notifies that listener, which runs
 * onInitViews. The build factories call onFinishInflate directly, so views created in code reach
 * onInitViews too.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRadioItemView_ extends PostRadioItemView implements HasViews, OnViewChangedListener {

    /**
     * Ensures onViewChanged, and so onInitViews, runs at most once per instance through
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostRadioItemView_(Context context) {
        super(context);
        init_();
    }

    public PostRadioItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostRadioItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostRadioItemView build(Context context) {
        PostRadioItemView_ instance = new PostRadioItemView_(context);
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
        // The instance notifier is swapped in while init_ runs so that the listener registration
        // below lands on it; the previous notifier is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // All five dimensions are read before onInit, which applies them through setMinHeight and
        // setPadding.
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        paddingLeft = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_left);
        paddingRight = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_right);
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
        // Registration must happen while the instance notifier is installed, before the restore
        // below.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PostRadioItemView build(Context context, AttributeSet attrs) {
        PostRadioItemView_ instance = new PostRadioItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostRadioItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostRadioItemView_ instance = new PostRadioItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached from notifyViewChanged in onFinishInflate.
        onInitViews();
    }
}
