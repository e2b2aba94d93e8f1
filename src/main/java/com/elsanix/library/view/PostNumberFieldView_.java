/*
 * Concrete subclass that inflates R.layout.view_number_field into itself and binds the label and
 * picker. Each constructor runs init_, which registers this view on its own notifier and calls
 * onInit. onFinishInflate, guarded to act once, inflates the layout and notifies, so onViewChanged
 * looks up both views and then calls onInitViews. The build methods call onFinishInflate
 * themselves for views created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.widget.HorizontalNumberPicker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostNumberFieldView_ extends PostNumberFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation when onFinishInflate is reached both from build and from
     * the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostNumberFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostNumberFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostNumberFieldView_(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostNumberFieldView build(Context context) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_number_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped so the registration lands on this instance's notifier, then the
        // previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PostNumberFieldView build(Context context, AttributeSet attrs) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostNumberFieldView build(Context context, AttributeSet attrs,
                                            int defStyle) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context, attrs,
                defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the inflated layout; a missing one leaves the field null and
        // onInitViews then fails on the picker.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        numberPicker = (HorizontalNumberPicker) hasViews.internalFindViewById(R.id.number_picker);
        onInitViews();
    }
}
