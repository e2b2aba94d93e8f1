/*
 * Builds the ad row by inflating the favourite-ad layout into this view, then binding its children
 * into fields inherited from FavoriteAdView. Constructors register the view on its own notifier
 * through init_. The first onFinishInflate, called by the framework after XML inflation or by a
 * static build method, inflates the layout and fires the notifier, which calls onViewChanged. That
 * method looks up each child by id, assigns the fields and then calls onInitViews, so every field
 * is set before that hook runs.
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

/**
 * Generated-style subclass of DefaultAdView that inflates view_favorite_ad and binds its views.
 */
public final class DefaultAdView_ extends DefaultAdView implements HasViews, OnViewChangedListener {
    /**
     * Prevents a second inflate: without it, a build call followed by another onFinishInflate
     * would add the layout's children to this row twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DefaultAdView_(Context context) {
        super(context);
        init_();
    }

    public static DefaultAdView build(Context context) {
        DefaultAdView_ instance = new DefaultAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public DefaultAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DefaultAdView build(Context context, AttributeSet attrs) {
        DefaultAdView_ instance = new DefaultAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public DefaultAdView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DefaultAdView build(Context context, AttributeSet attrs, int defStyle) {
        DefaultAdView_ instance = new DefaultAdView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root attaches the layout's children directly under the
            // row, so the lookups by id in onViewChanged can find them.
            inflate(getContext(), R.layout.view_favorite_ad, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        adImage = (ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image);
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTextView = (TextView) hasViews.internalFindViewById(R.id.ad_text);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        front = (View) hasViews.internalFindViewById(R.id.front);
        // Called last so that onInitViews sees every field already bound; an id absent from the
        // layout would leave its field null.
        onInitViews();
    }
}
