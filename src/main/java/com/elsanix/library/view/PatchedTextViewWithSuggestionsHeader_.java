/*
 * Hooks PatchedTextViewWithSuggestionsHeader into the AndroidAnnotations view lifecycle. Each
 * constructor runs init_, which loads the two header strings from resources, registers this view
 * for view-changed callbacks and runs onInit, all while this view's own notifier is the current
 * one. The static build methods construct an instance and call onFinishInflate themselves. That
 * call fires the notifier once, so onViewChanged can run onInitViews. The alreadyInflated_ flag
 * stops a repeated onFinishInflate from notifying again.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A TextView with {@link RelativeSizeSpan 87.5 %} {@link ForegroundColorSpan colorAccent} for
 * {@link com.elsanix.library.R.string#common_closest common_closest} &amp;
 * {@link com.elsanix.library.R.string#common_suggestions common_suggestions} texts.
 *
 * @see PatchedTextView
 */
public final class PatchedTextViewWithSuggestionsHeader_
extends PatchedTextViewWithSuggestionsHeader
implements OnViewChangedListener, HasViews {

    /**
     * Becomes true on the first onFinishInflate and guards the one-time notification.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PatchedTextViewWithSuggestionsHeader_(Context context) {
        super(context);
        init_();
    }

    public PatchedTextViewWithSuggestionsHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PatchedTextViewWithSuggestionsHeader build(Context context) {
        PatchedTextViewWithSuggestionsHeader_ instance = new PatchedTextViewWithSuggestionsHeader_(context);
        // The view is made in code, not inflated from XML, so onFinishInflate is called here to
        // trigger the view-changed step.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Reaches the listeners registered while this notifier was current in init_, including
            // this view itself.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved and restored at the end, so the registration below
        // attaches to this view's notifier and the outer one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        // Until these two lines run, the header fields are null, and any text set before then is
        // compared against null values.
        closest = resources_.getString(R.string.common_closest);
        suggestions = resources_.getString(R.string.common_suggestions);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PatchedTextViewWithSuggestionsHeader build(Context context, AttributeSet attrs) {
        PatchedTextViewWithSuggestionsHeader_ instance = new PatchedTextViewWithSuggestionsHeader_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs the subclass hook after onFinishInflate, once the view is ready.
        onInitViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
