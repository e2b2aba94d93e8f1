/*
 * Builds a PostTextFieldView by inflating the stateless text-field layout and binding its label
 * and edit box. The constructor runs init_, which calls onInit while no child exists yet. The
 * first onFinishInflate inflates the layout and notifies, which fills text and editText and then
 * calls onInitViews. The build factories make a view created in code follow the same order as one
 * inflated from XML.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.elsanix.library.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass of PostTextFieldView that inflates view_text_field_stateless and binds its views.
 */
public final class PostTextFieldView_ extends PostTextFieldView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostTextFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, so the layout is inflated and bound before the view is
     * returned.
     */
    public static PostTextFieldView build(Context context) {
        PostTextFieldView_ instance = new PostTextFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public PostTextFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostTextFieldView build(Context context, AttributeSet attrs) {
        PostTextFieldView_ instance = new PostTextFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostTextFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostTextFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostTextFieldView_ instance = new PostTextFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Without the flag, a second call would add a second copy of the layout's children.
            inflate(getContext(), R.layout.view_text_field_stateless, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The base class's onFinishInflate runs after the fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Registering under this view's own notifier and then restoring the previous one keeps the
        // listener tied to this view, even when views are built inside one another.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Runs during construction, before inflation, so text and editText are still null here.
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
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        editText = (EditText) hasViews.internalFindViewById(R.id.edit_text);
        // Called only after both fields are set, so onInitViews can rely on them.
        onInitViews();
    }
}
