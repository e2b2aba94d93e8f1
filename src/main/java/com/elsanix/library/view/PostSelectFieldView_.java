/*
 * Builds a PostSelectFieldView by inflating the material select-field layout into itself and
 * binding the text, hint and required-mark views. The constructor runs init_, which reads the
 * required padding from resources and then calls onInit. onFinishInflate, called by an inflater or
 * by build, inflates the layout once and notifies, which binds the views and calls onInitViews. So
 * onInit runs before any child view exists and must not touch them, while onInitViews sees them
 * all.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import com.elsanix.library.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass of PostSelectFieldView that inflates view_material_post_select_field and binds its views.
 */
public final class PostSelectFieldView_ extends PostSelectFieldView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostSelectFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view made in code gets no such call from an
     * inflater.
     */
    public static PostSelectFieldView build(Context context) {
        PostSelectFieldView_ instance = new PostSelectFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public PostSelectFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostSelectFieldView build(Context context, AttributeSet attrs) {
        PostSelectFieldView_ instance = new PostSelectFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostSelectFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostSelectFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostSelectFieldView_ instance = new PostSelectFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's views become children of this view, not of a new parent.
            inflate(getContext(), R.layout.view_material_post_select_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // super comes after the binding, so the base class's onFinishInflate already sees the
        // bound fields.
        super.onFinishInflate();
    }

    private void init_() {
        // Own notifier in place before registering, previous one restored after, so views built
        // inside one another do not mix up their listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Read before onInit so that onInit can use it; getDimension returns pixels already scaled
        // for the screen density.
        requiredPadding = resources_.getDimension(R.dimen.view_material_universal_item_padding_left);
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
        // Each lookup returns null if the inflated layout lacks that id, and onInitViews would
        // then see a null field.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
        required = (TextView) hasViews.internalFindViewById(R.id.required);
        onInitViews();
    }
}
