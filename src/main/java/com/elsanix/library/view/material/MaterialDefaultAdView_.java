/*
 * Subclass of MaterialDefaultAdView that inflates R.layout.view_material_ad_small into itself and
 * binds its price, image, title, location, text, time, favorite and share views into inherited
 * fields. Construction goes through init_, which registers this object with its own
 * OnViewChangedNotifier, reads the item height from resources and calls onInit. The layout is
 * inflated on the first onFinishInflate, whose notification calls onViewChanged to bind the views,
 * attach click handlers and finally call onInitViews. The static build methods create an instance
 * and trigger onFinishInflate at once.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialDefaultAdView_
    extends MaterialDefaultAdView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation of the ad layout if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialDefaultAdView_(Context context) {
        super(context);
        init_();
    }

    public MaterialDefaultAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialDefaultAdView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialDefaultAdView build(Context context) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context);
        // Views built in code never receive onFinishInflate from an inflater, so it is invoked
        // here to inflate and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_ad_small, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Read from resources in the constructor, so adItemHeight is set before onInit and before
        // any view is inflated.
        adItemHeight = resources_.getDimensionPixelSize(R.dimen.view_ad_item_height_small);
        // Runs during construction, before onFinishInflate inflates the layout, so the bound view
        // fields have not been assigned yet.
        onInit();
        // Puts back the notifier that was current before, keeping the static swap confined to this
        // constructor.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast of findViewById; a mismatched view type throws at the cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static MaterialDefaultAdView build(Context context, AttributeSet attrs) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialDefaultAdView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        price = ((TextView) hasViews.internalFindViewById(R.id.price));
        adImage = ((ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image));
        adTitleView = ((TextView) hasViews.internalFindViewById(R.id.ad_title));
        adLocationView = ((TextView) hasViews.internalFindViewById(R.id.ad_location));
        adTextView = ((TextView) hasViews.internalFindViewById(R.id.ad_text));
        adTimeView = ((TextView) hasViews.internalFindViewById(R.id.ad_time));
        adInlineFavorite = ((ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite));
        adInlineShare = ((ImageView) hasViews.internalFindViewById(R.id.ad_inline_share));
        // Share and favorite are null-checked, so the layout may omit them; the other bound views
        // are assigned without a check.
        if (adInlineShare!= null) {
            adInlineShare.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAdShareClick();
                }

            });
        }
        if (adInlineFavorite!= null) {
            adInlineFavorite.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAdFavoriteClick();
                }

            });
        }
        // Called last so that every field and click handler above is in place when onInitViews
        // runs.
        onInitViews();
    }

}
