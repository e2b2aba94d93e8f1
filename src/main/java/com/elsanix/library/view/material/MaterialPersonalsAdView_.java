/*
 * Builds a MaterialPersonalsAdView by inflating the personals ad layout into itself and binding
 * its title, location, time, share and favourite icons, text block, text, price and progress bar.
 * The constructor runs init_, which calls onInit before any child exists. The first
 * onFinishInflate, from an inflater or from build, inflates once and notifies this view, which
 * binds the nine fields and then calls onInitViews. Code that touches these views belongs in
 * onInitViews or later, because onInit sees them all as null.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.elsanix.library.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass of MaterialPersonalsAdView that inflates view_material_personals_ad and binds its views.
 */
public final class MaterialPersonalsAdView_ extends MaterialPersonalsAdView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialPersonalsAdView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, so the layout is inflated and bound before the instance is
     * returned.
     */
    public static MaterialPersonalsAdView build(Context context) {
        MaterialPersonalsAdView_ instance = new MaterialPersonalsAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialPersonalsAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialPersonalsAdView build(Context context, AttributeSet attrs) {
        MaterialPersonalsAdView_ instance = new MaterialPersonalsAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialPersonalsAdView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialPersonalsAdView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialPersonalsAdView_ instance = new MaterialPersonalsAdView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // inflate attaches the layout's children to this view.
            inflate(getContext(), R.layout.view_material_personals_ad, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The base class's onFinishInflate runs only after the fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Own notifier goes in before registration, so the notify step in onFinishInflate reaches
        // this view; the previous notifier is restored for any view still being built around it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Runs during construction, before inflation, so every bound field is still null here.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        adInlineShare = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_share);
        adInlineFavorite = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite);
        adTextBlockView = (View) hasViews.internalFindViewById(R.id.ad_text_block);
        adTextView = (TextView) hasViews.internalFindViewById(R.id.ad_text);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        // Runs after all nine fields are set, including the progress bar, so onInitViews can use
        // any of them.
        onInitViews();
    }
}
