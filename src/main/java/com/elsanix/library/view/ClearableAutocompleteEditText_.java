/*
 * Finishes setting up ClearableAutocompleteEditText through AndroidAnnotations. Each constructor
 * loads the ic_clear drawable into clearButton and registers the view with its own notifier, and
 * the first onFinishInflate fires that notifier so onViewChanged runs onInit. This order matters
 * because onInit sets the drawable's bounds and would throw on a null clearButton. The build
 * factories call onFinishInflate right after construction, so the clear-icon handling is active as
 * soon as they return.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClearableAutocompleteEditText_
    extends ClearableAutocompleteEditText
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onInit to a single run; a second run would add this view as a text watcher twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClearableAutocompleteEditText_(Context context) {
        super(context);
        init_();
    }

    public ClearableAutocompleteEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ClearableAutocompleteEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ClearableAutocompleteEditText build(Context context) {
        ClearableAutocompleteEditText_ instance = new ClearableAutocompleteEditText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the static register call below attach to it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        clearButton = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast of findViewById's result to the caller's type.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ClearableAutocompleteEditText build(Context context, AttributeSet attrs) {
        ClearableAutocompleteEditText_ instance = new ClearableAutocompleteEditText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ClearableAutocompleteEditText build(Context context, AttributeSet attrs, int defStyleAttr) {
        ClearableAutocompleteEditText_ instance = new ClearableAutocompleteEditText_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInit();
    }

}
