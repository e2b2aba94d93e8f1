/*
 * An AndroidAnnotations subclass that inflates the favorite-ad layout into the view, binds the
 * child fields and click listeners, and then calls onInitViews. Construction calls onInit while
 * this view's notifier is temporarily current. The first onFinishInflate inflates the layout and
 * fires that notifier, whose registered listener is this view's onViewChanged. The static build
 * methods construct an instance and call onFinishInflate themselves, since no XML inflater does it
 * for them.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialFavoriteAdView_ extends MaterialFavoriteAdView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once,
     * e.g. by build and again later.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds this view as its listener; it is made the current notifier only for the duration of
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public MaterialFavoriteAdView_(Context context) {
        super(context);
        init_();
    }

    public MaterialFavoriteAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialFavoriteAdView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialFavoriteAdView build(Context context) {
        MaterialFavoriteAdView_ instance = new MaterialFavoriteAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_favorite_ad, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // super.onFinishInflate runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the static register call land on it, and
        // restoring the previous one afterwards leaves other views' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type surfaces as a ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static MaterialFavoriteAdView build(Context context, AttributeSet attrs) {
        MaterialFavoriteAdView_ instance = new MaterialFavoriteAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialFavoriteAdView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialFavoriteAdView_ instance = new MaterialFavoriteAdView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; each field is looked up by id, so an id missing from the layout
        // leaves that field null.
        price = hasViews.internalFindViewById(R.id.price);
        adImage = (ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image);
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTextView = (TextView) hasViews.internalFindViewById(R.id.ad_text);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        front = hasViews.internalFindViewById(R.id.front);
        adInlineFavorite = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite);
        adInlineShare = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_share);
        // Listeners are attached only when the buttons exist in the layout.
        if (adInlineShare != null) {
            adInlineShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialFavoriteAdView_.this.onAdShareClick();
                }
            });
        }
        if (adInlineFavorite != null) {
            adInlineFavorite.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialFavoriteAdView_.this.onAdFavoriteClick();
                }
            });
        }
        // Called last so onInitViews sees adImage and front already bound.
        onInitViews();
    }
}
