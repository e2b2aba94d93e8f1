/*
 * Concrete subclass that loads the minimum height and the four paddings from dimension resources
 * into the parent's fields and then calls onInit, which applies them. No layout is inflated, since
 * the view is itself the TextView. onFinishInflate notifies once, guarded by alreadyInflated_,
 * which leads to onViewChanged and then to the parent's empty onInitViews. The build methods call
 * onFinishInflate themselves for views created in code.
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

public final class PostOptionFieldView_ extends PostOptionFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the notification to one, whether onFinishInflate comes from build or from XML
     * inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostOptionFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostOptionFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostOptionFieldView_(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostOptionFieldView build(Context context) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Nothing is inflated here; notification only reaches onViewChanged.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Resources are read before onInit runs below, because onInit applies these fields at
        // once.
        Resources resources_ = getContext().getResources();
        // getDimensionPixelSize turns each dimension into a whole pixel count for the current
        // display.
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        paddingLeft = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_left);
        paddingRight = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_right);
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
        // Registration goes to this instance's notifier, which the swap above installed.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PostOptionFieldView build(Context context, AttributeSet attrs) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostOptionFieldView build(Context context, AttributeSet attrs,
                                            int defStyle) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only forwards to the parent hook; this view looks up no children.
        onInitViews();
    }
}
