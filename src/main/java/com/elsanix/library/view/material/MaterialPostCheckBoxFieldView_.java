/*
 * Extends MaterialPostCheckBoxFieldView by filling its size fields from dimension resources and
 * firing a view-changed notification at most once. Each constructor runs init_, which installs
 * this instance's notifier, loads textSize, minHeight and padding, calls onViewsInit and then
 * restores the previous notifier. The static build methods construct an instance and call
 * onFinishInflate themselves, so views made in code get the same one-time notification as views
 * inflated from XML.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostCheckBoxFieldView_ extends MaterialPostCheckBoxFieldView implements HasViews {

    /**
     * Guards onFinishInflate so the notification runs once, even if a build method and the
     * framework both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialPostCheckBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialPostCheckBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialPostCheckBoxFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialPostCheckBoxFieldView build(Context context) {
        MaterialPostCheckBoxFieldView_ instance = new MaterialPostCheckBoxFieldView_(context);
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
        // replaceNotifier returns whichever notifier was current, and the last line of init_ puts
        // it back, so this constructor does not leave its own notifier installed for views built
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // getDimension keeps the fractional pixel value for text size, while minHeight and padding
        // are rounded to whole pixels by getDimensionPixelSize.
        textSize = (resources_.getDimension(R.dimen.view_material_post_field_text_size));
        minHeight = (resources_.getDimensionPixelSize(R.dimen.view_material_post_field_height));
        padding = (resources_.getDimensionPixelSize(R.dimen.view_material_post_field_padding));
        // Runs after the three dimension fields are assigned, so onViewsInit can rely on them.
        onViewsInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a wrong expected type only fails where the caller uses
        // the result.
        return (T) findViewById(id);
    }

    public static MaterialPostCheckBoxFieldView build(Context context, AttributeSet attrs) {
        MaterialPostCheckBoxFieldView_ instance = new MaterialPostCheckBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialPostCheckBoxFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialPostCheckBoxFieldView_ instance = new MaterialPostCheckBoxFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
}
