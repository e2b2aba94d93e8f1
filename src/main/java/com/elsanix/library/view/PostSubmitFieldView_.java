/*
 * Builds a button row for a post form. It reads two padding sizes from resources when constructed,
 * inflates the button layout into itself once, then binds the Button child and calls the parent's
 * onInitViews hook. Each constructor registers this view as a listener on its own
 * OnViewChangedNotifier. The first onFinishInflate fires that notifier, so view binding always
 * follows inflation.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostSubmitFieldView_
    extends PostSubmitFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is added only once, even when build calls it
     * and the framework calls it again after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unused")
    public PostSubmitFieldView_(Context context) {
        super(context);
        init_();
    }

    @SuppressWarnings("unused")
    public PostSubmitFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings("unused")
    public PostSubmitFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views made in code must come from a build method. The constructor alone leaves the layout
     * uninflated and button unbound, so build calls onFinishInflate itself.
     */
    public static PostSubmitFieldView build(Context context) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostSubmitFieldView build(Context context, AttributeSet attrs) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostSubmitFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_button, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is current only while this view registers on it. Restoring the
        // previous one keeps an enclosing view that is still being constructed on its own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read at construction, before inflation, so both paddings are already set when
        // onInitViews runs.
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must hold a Button with id button. The field is set before onInitViews so the
        // hook can use it.
        button = ((Button) hasViews.internalFindViewById(R.id.button));
        onInitViews();
    }

}
