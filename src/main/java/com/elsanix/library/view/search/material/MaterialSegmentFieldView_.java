/*
 * Builds a MaterialSegmentFieldView with its layout and sub-views wired through
 * AndroidAnnotations. The constructors run init_, which reads the field height and calls onInit
 * while this instance is registered on its own view-changed notifier. Inflation happens once in
 * onFinishInflate, which then fires that notifier so onViewChanged can look up the text and hint
 * views. The static build methods call onFinishInflate themselves for views created in code.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialSegmentFieldView_ extends MaterialSegmentFieldView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialSegmentFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialSegmentFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialSegmentFieldView build(Context context) {
        MaterialSegmentFieldView_ instance = new MaterialSegmentFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second inflation when onFinishInflate runs both from build and from the
        // framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_segment_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the static registration below attach to it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        height = resources_.getDimensionPixelSize(R.dimen.view_material_search_field_height);
        // onInit runs in the constructor, before inflation, so text and hintText are still null at
        // this point.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MaterialSegmentFieldView build(Context context, AttributeSet attrs) {
        MaterialSegmentFieldView_ instance = new MaterialSegmentFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
    }

}
