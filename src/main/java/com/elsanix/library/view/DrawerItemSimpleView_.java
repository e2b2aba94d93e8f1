/*
 * Hooks the simple drawer row into the view-changed notifier. Unlike the plain wrappers, init_
 * also runs the row's onInit styling in every constructor, so padding and gravity are set whether
 * the view comes from code or XML. The static build methods call onFinishInflate at once, so rows
 * built in code get the single notification that XML inflation would trigger; alreadyInflated_
 * keeps it to one run. onViewChanged binds nothing, because the row has no child views to look up.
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
 * Generated-style subclass of DrawerItemSimpleView.
 */
public final class DrawerItemSimpleView_ extends DrawerItemSimpleView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DrawerItemSimpleView_(Context context) {
        super(context);
        init_();
    }

    public static DrawerItemSimpleView build(Context context) {
        DrawerItemSimpleView_ instance = new DrawerItemSimpleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public DrawerItemSimpleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DrawerItemSimpleView build(Context context, AttributeSet attrs) {
        DrawerItemSimpleView_ instance = new DrawerItemSimpleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public DrawerItemSimpleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DrawerItemSimpleView build(Context context, AttributeSet attrs, int defStyle) {
        DrawerItemSimpleView_ instance = new DrawerItemSimpleView_(context, attrs, defStyle);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // onInit runs while this view's notifier is still installed and before the previous one is
        // restored, so any listener it registers attaches to this view.
        onInit();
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
