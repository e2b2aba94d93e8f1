/*
 * Extends MaterialPostFieldSetView by supplying the two values its onInit and select layout need.
 * Each constructor runs init_, which loads selectFieldHeight from a dimension resource and fetches
 * the WindowManager before calling onInit, so the screen half-width is ready when setData lays out
 * select fields. build constructs an instance and calls onFinishInflate, which notifies at most
 * once.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostFieldSetView_ extends MaterialPostFieldSetView implements HasViews {

    /**
     * Set on the first onFinishInflate, so a later call does not notify again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialPostFieldSetView_(Context context) {
        super(context);
        init_();
    }

    public MaterialPostFieldSetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialPostFieldSetView build(Context context) {
        MaterialPostFieldSetView_ instance = new MaterialPostFieldSetView_(context);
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
        Resources resources_ = getContext().getResources();
        selectFieldHeight = (resources_.getDimension(R.dimen.view_material_favorite_location_item_height));
        // Assigned before onInit, which reads the display size through it.
        wm = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MaterialPostFieldSetView build(Context context, AttributeSet attrs) {
        MaterialPostFieldSetView_ instance = new MaterialPostFieldSetView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }
}
