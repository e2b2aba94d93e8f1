/*
 * Binds MaterialTicketAdView to the ticket ad layout and click handlers. Construction runs init_,
 * which registers this view with its own notifier and calls onInit before any child exists. The
 * first onFinishInflate inflates the layout and triggers onViewChanged, which finds the price
 * label, the image, four text views and two inline icons, attaches share and favorite handlers and
 * finally calls onInitViews. Apart from the extra price label and the layout used, the flow
 * matches the resumes ad view.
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

public final class MaterialTicketAdView_ extends MaterialTicketAdView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate; repeat calls skip inflation and notification.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialTicketAdView_(Context context) {
        super(context);
        init_();
    }

    public MaterialTicketAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialTicketAdView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialTicketAdView build(Context context) {
        MaterialTicketAdView_ instance_ = new MaterialTicketAdView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialTicketAdView build(Context context, AttributeSet attrs) {
        MaterialTicketAdView_ instance_ = new MaterialTicketAdView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialTicketAdView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialTicketAdView_ instance_ = new MaterialTicketAdView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this as the root, so the layout's children are added directly to this
            // view before the lookups run.
            inflate(getContext(), R.layout.view_material_ticket_ad, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before inflation, so it cannot rely on price or the other child fields, which are
        // still null.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Unchecked cast: the type the caller expects must match the actual view, or a
     * ClassCastException surfaces at the assignment.
     */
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
        adInlineFavorite = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite);
        adInlineShare = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_share);
        {
            // Handlers are attached only to icons found in the layout; a missing id leaves the
            // icon field null and nothing bound.
            if (adInlineShare != null) {
                adInlineShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialTicketAdView_.this.onAdShareClick();
                    }
                });
            }
        }
        {
            if (adInlineFavorite != null) {
                adInlineFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialTicketAdView_.this.onAdFavoriteClick();
                    }
                });
            }
        }
        // Called after all eight fields and both handlers are set.
        onInitViews();
    }
}
