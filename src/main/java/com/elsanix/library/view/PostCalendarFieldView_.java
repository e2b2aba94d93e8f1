/*
 * Completes PostCalendarFieldView's setup. Each constructor calls init_, which registers this view
 * for view-changed callbacks on its own notifier and runs onInit to install the click handler. The
 * first onFinishInflate inflates view_select_option_field into this layout and then notifies, so
 * onViewChanged can bind the text and hint views from the inflated children. The build factories
 * call onFinishInflate themselves for views made in code. Until that call the text views are null,
 * so setData must wait.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostCalendarFieldView_ extends PostCalendarFieldView implements OnViewChangedListener, HasViews {

    /**
     * Makes inflation and notification happen only once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostCalendarFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostCalendarFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostCalendarFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostCalendarFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification, or the lookups in onViewChanged would
            // find no children.
            inflate(this.getContext(), R.layout.view_select_option_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registered while this view's notifier is current, so the notification in onFinishInflate
        // calls back onViewChanged on this same view.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PostCalendarFieldView build(Context context) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostCalendarFieldView build(Context context, AttributeSet attrs) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the inflated layout; a missing one leaves its field null, and
        // setData uses both.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
