/*
 * Subclass that gives FavoriteAdView its layout and binds the child views by id. Each constructor
 * registers the view with its own OnViewChangedNotifier. On the first call to onFinishInflate it
 * inflates view_favorite_ad and notifies that notifier, which calls onViewChanged; that method
 * fills the parent's fields and then runs onInitViews. The static build methods call
 * onFinishInflate themselves, for views created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteAdView_
    extends FavoriteAdView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoriteAdView_(Context context) {
        super(context);
        init_();
    }

    public FavoriteAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavoriteAdView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from XML inflation, so build calls it to
     * inflate the layout and bind the views.
     */
    public static FavoriteAdView build(Context context) {
        FavoriteAdView_ instance = new FavoriteAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls go straight to the parent.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_favorite_ad, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // registers this view as a listener on its own notifier, then restores the previous one
    private void init_() {
        // The notifier is swapped in only for the registration; putting the previous one back
        // leaves the shared static notifier state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static FavoriteAdView build(Context context, AttributeSet attrs) {
        FavoriteAdView_ instance = new FavoriteAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FavoriteAdView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FavoriteAdView_ instance = new FavoriteAdView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called by the notifier after inflation; the fields are filled from the inflated layout by
     * id.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        adImage = (ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image);
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTextView = (TextView) hasViews.internalFindViewById(R.id.ad_text);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        front = hasViews.internalFindViewById(R.id.front);
        // Runs last, because it reads adImage and front, which are assigned just above.
        onInitViews();
    }
}
