/*
 * Builds a LocationHeaderView whose children come from the view_location_header layout, using the
 * AndroidAnnotations notifier pattern. Each constructor registers the view with its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that notifier,
 * whose callback binds the text view and then runs onInitViews. The build factories construct an
 * instance and call onFinishInflate themselves, because construction in code has no XML inflation
 * step to trigger it.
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

public final class LocationHeaderView_
        extends LocationHeaderView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes repeat calls to onFinishInflate skip inflation and notification, so the layout is
     * added only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public LocationHeaderView_(Context context) {
        super(context);
        init_();
    }

    public LocationHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {

        // replaceNotifier swaps the static current notifier, so the registration below lands in
        // this instance's notifier. The previous notifier is restored afterwards so an enclosing
        // view still being built keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LocationHeaderView build(Context context) {
        LocationHeaderView_ instance = new LocationHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_location_header, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public static LocationHeaderView build(Context context, AttributeSet attrs) {
        LocationHeaderView_ instance = new LocationHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        LocationHeaderView_ instance = new LocationHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched T shows up as a ClassCastException where the result is
        // used.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the field before onInitViews, which relies on it.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        onInitViews();
    }

}
