/*
 * Concrete SpinnerCategoryView that loads the format string and padding from resources, then runs
 * onInit from every constructor. init_ swaps in this instance's view-change notifier for its
 * duration and then restores the previous one. The static build methods construct the view and
 * call onFinishInflate themselves. That call matches what layout inflation does, so views built in
 * code are notified the same way.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpinnerCategoryView_
    extends SpinnerCategoryView
    implements HasViews
{

    /**
     * Guards the view-changed notification so it fires only on the first onFinishInflate, even
     * when build is followed by a later call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SpinnerCategoryView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public SpinnerCategoryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SpinnerCategoryView_(Context context) {
        super(context);
        init_();
    }

    public static SpinnerCategoryView build(Context context) {
        SpinnerCategoryView_ instance = new SpinnerCategoryView_(context);
        // Code-built views get no inflation callback, so build calls onFinishInflate to fire the
        // notifier.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notification runs before the superclass callback.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved so it can be restored after init, leaving the global
        // notifier as it was for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // Both values are read before onInit, which applies the padding and formats with commonIn.
        commonIn = resources_.getString(R.string.common_in);
        padding = resources_.getDimensionPixelSize(R.dimen.view_spinner_item_padding);
        onInit();
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers receive any View subtype; a wrong type fails only at the
        // caller's use.
        return ((T) findViewById(id));
    }

    public static SpinnerCategoryView build(Context context, AttributeSet attrs) {
        SpinnerCategoryView_ instance = new SpinnerCategoryView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SpinnerCategoryView build(Context context, AttributeSet attrs, int defStyle) {
        SpinnerCategoryView_ instance = new SpinnerCategoryView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
}
