/*
 * Binds MaterialSubscriptionView to the subscription layout. init_ registers this view with its
 * own notifier, with no resources to read and no init hook to run. The first onFinishInflate
 * inflates the layout and fires onViewChanged, which finds the period, price and action labels and
 * forwards clicks on the action label to onActionClicked. The build methods construct an instance
 * and call onFinishInflate so the labels are ready on return.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialSubscriptionView_ extends MaterialSubscriptionView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated once, even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialSubscriptionView_(Context context) {
        super(context);
        init_();
    }

    public MaterialSubscriptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialSubscriptionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialSubscriptionView build(Context context) {
        MaterialSubscriptionView_ instance_ = new MaterialSubscriptionView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialSubscriptionView build(Context context, AttributeSet attrs) {
        MaterialSubscriptionView_ instance_ = new MaterialSubscriptionView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialSubscriptionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialSubscriptionView_ instance_ = new MaterialSubscriptionView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_subscription, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the static registration below target this instance's notifier; restoring
        // it afterwards leaves the previously active notifier in place.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        labelPeriod = (TextView) hasViews.internalFindViewById(R.id.label_period);
        labelPrice = (TextView) hasViews.internalFindViewById(R.id.label_price);
        buttonAction = (TextView) hasViews.internalFindViewById(R.id.button_action);
        {
            // Null when the layout lacks the id; then no tap can reach the stored listener.
            if (buttonAction != null) {
                buttonAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the tapped label as the view argument, so the outer listener
                        // receives buttonAction rather than this layout.
                        MaterialSubscriptionView_.this.onActionClicked(view);
                    }
                });
            }
        }
    }
}
