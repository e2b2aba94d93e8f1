/*
 * Binds MaterialResumesAdView to its ad layout and click handlers. The constructors call init_,
 * which registers this view with its own notifier and runs onInit before any layout exists. The
 * first onFinishInflate inflates the layout and triggers onViewChanged, which looks up the image,
 * the four text views and the two inline icons, attaches share and favorite click handlers, then
 * calls onInitViews. The build methods create an instance and finish inflation in one step.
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

public final class MaterialResumesAdView_ extends MaterialResumesAdView implements HasViews, OnViewChangedListener {

    /**
     * Flips to true on the first onFinishInflate; later calls go straight to the superclass
     * without inflating again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialResumesAdView_(Context context) {
        super(context);
        init_();
    }

    public MaterialResumesAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialResumesAdView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialResumesAdView build(Context context) {
        MaterialResumesAdView_ instance_ = new MaterialResumesAdView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialResumesAdView build(Context context, AttributeSet attrs) {
        MaterialResumesAdView_ instance_ = new MaterialResumesAdView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialResumesAdView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialResumesAdView_ instance_ = new MaterialResumesAdView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_resumes_ad, this);
            // Passes this view as the HasViews source, so the lookups in onViewChanged search the
            // children just inflated.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs while the notifier is swapped and before the layout is inflated, so the child view
        // fields are still null at this point.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        adImage = (ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image);
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTextView = (TextView) hasViews.internalFindViewById(R.id.ad_text);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        adInlineFavorite = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite);
        adInlineShare = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_share);
        {
            // The lookup returns null when the layout has no view with that id; the click handler
            // is then simply not attached.
            if (adInlineShare != null) {
                adInlineShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialResumesAdView_.this.onAdShareClick();
                    }
                });
            }
        }
        {
            if (adInlineFavorite != null) {
                adInlineFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialResumesAdView_.this.onAdFavoriteClick();
                    }
                });
            }
        }
        // Called last so onInitViews sees all seven fields and both click handlers already set.
        onInitViews();
    }
}
