/*
 * Inflates the text-area layout into PostTextAreaFieldView once, binds the text and edit_text
 * children, then runs onInitViews so edits reach the data. The constructors call onInit while this
 * instance's notifier is current. The first onFinishInflate fires that notifier, so binding
 * follows inflation. For views made in code, the build methods make that call.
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

public final class PostTextAreaFieldView_
    extends PostTextAreaFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against adding the layout twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unused")
    public PostTextAreaFieldView_(Context context) {
        super(context);
        init_();
    }

    @SuppressWarnings("unused")
    public PostTextAreaFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings("unused")
    public PostTextAreaFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostTextAreaFieldView build(Context context) {
        // The constructor alone does not inflate or bind, so creating the view in code must go
        // through build.
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostTextAreaFieldView build(Context context, AttributeSet attrs) {
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostTextAreaFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout must hold a TextView with id text and an EditText with id edit_text.
            // Otherwise onViewChanged throws ClassCastException or leaves the fields null.
            inflate(getContext(), R.layout.view_text_area_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this notifier is current, both this listener and anything onInit registers attach
        // to this view. The previous notifier is restored afterwards for an enclosing view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before onInitViews, which dereferences editText at once.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
        onInitViews();
    }

}
