/*
 * Extends MaterialSearchBoxFieldView to inflate its layout and bind its child views. During
 * construction init_ registers this object as a listener on its own notifier; the first
 * onFinishInflate, from a build factory or the framework, inflates view_material_search_field into
 * this row and notifies, which calls onViewChanged to look up text and editText and run
 * onInitViews.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.ClearableAutocompleteEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The Class MaterialSearchBoxFieldView_.
 */
public final class MaterialSearchBoxFieldView_ extends MaterialSearchBoxFieldView implements HasViews, OnViewChangedListener {

    /**
     * Limits inflation and onViewChanged to one run, so onInitViews never adds a second text
     * watcher and the layout is never added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Instantiates a new material search box field view_.
     *
     * @param context the context
     */
    public MaterialSearchBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialSearchBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialSearchBoxFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialSearchBoxFieldView build(Context context) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            HasViews hasViews = this;
            // This row is the root, so the layout's children are added here before they are looked
            // up by id.
            inflate(getContext(), R.layout.view_material_search_field, this);
            onViewChangedNotifier_.notifyViewChanged(hasViews);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The own notifier is current only while this object registers, then the previous one is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.view.HasViews#internalFindViewById(int)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MaterialSearchBoxFieldView build(Context context, AttributeSet attrs) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialSearchBoxFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.view.OnViewChangedListener#onViewChanged(org.androidannotations.api.view.HasViews)
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view of another type under these ids fails with ClassCastException; a missing
        // edit_text leaves null and onInitViews then throws NullPointerException.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        editText = (ClearableAutocompleteEditText) hasViews.internalFindViewById(R.id.edit_text);
        // Called only after both fields are assigned.
        onInitViews();
    }

}
