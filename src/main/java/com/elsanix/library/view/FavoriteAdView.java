/*
 * Shows one ad as a card-like row: a title, a location, a relative time, a description, a price
 * and a thumbnail loaded into an image view with a spinner. setData copies the Ad's fields into
 * child views that a subclass must bind first, then call onInitViews. The description goes through
 * parseAdDescription and onAdDescriptionParsed, which carry thread annotations, so every change to
 * the text view happens in onAdDescriptionParsed. The background color field is read through
 * ThemesAspect's around advice, so the aspect decides the value that onInitViews applies.
 */
package com.elsanix.library.view;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

public class FavoriteAdView extends RelativeLayout implements AdView {
    private static JoinPoint.StaticPart ajc$tjp_bgColor;

    static {
        Factory factory = new Factory("FavoriteAdView.java", FavoriteAdView.class);
        // Static join point for reading the private int field bgColor; bgColor() passes it to the
        // aspect on each read.
        ajc$tjp_bgColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.FavoriteAdView", "int"), 300);
    }

    //Views
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView adTitleView;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView adLocationView;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light_italic)
    protected TextView adTextView;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView adTimeView;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light_italic)
    protected TextView price;
    protected ImageViewWithSpinner adImage;
    /**
     * Model
     */
    private Ad ad;

    protected ProgressBar progressBar;

    protected View front;

    /**
     * Read only through getBgColor(), so the aspect can supply the value.
     */
    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    protected TextView getPrice() {
        return price;
    }

    protected ImageViewWithSpinner getAdImage() {
        return adImage;
    }

    protected TextView getAdTitleView() {
        return adTitleView;
    }

    protected TextView getAdLocationView() {
        return adLocationView;
    }

    protected TextView getAdTextView() {
        return adTextView;
    }

    protected TextView getAdTimeView() {
        return adTimeView;
    }

    protected View getFront(){
        return front;
    }

    public FavoriteAdView(Context context) {
        super(context);
    }

    public FavoriteAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the child view fields are bound, since getAdImage() and getFront() would
     * otherwise be null.
     */
    protected void onInitViews() {
        getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
        // A CardView gets setCardBackgroundColor so it keeps its own rounded card background; any
        // other view has its background replaced with the color.
        if(getFront() instanceof CardView){
            ((CardView)getFront()).setCardBackgroundColor(getBgColor());
        } else {
            getFront().setBackgroundColor(getBgColor());
        }
    }

    /**
     * The progress bar and the description text swap places, so only one of them is visible at a
     * time.
     */
    @Override
    public void showProgressBar() {
        getAdTextView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        getAdTextView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.GONE);
    }

    private Ad getAd() {
        return ad;
    }

    @Override
    public Ad getData() {
        return ad;
    }

	/**
	 * Goes through bgColor() instead of the field so that the theme advice is applied.
	 */
	private int getBgColor() {
		return bgColor();
	}

    /**
     * The Ad is stored even when it is null; a null Ad leaves every view showing its previous
     * content.
     */
    @Override
    public void setData(Ad ad) {
        this.ad = ad;

        if (ad != null) {
            String title = ad.getTitle();
            String location = ad.getPlace();
            Date date = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));
            // An empty or null title hides the title view instead of showing blank space.
            if (!TextUtils.isEmpty(title)) {
                getAdTitleView().setText(title);
                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTitleView());
            } else {
                ViewHelper.setViewsVisibility(View.GONE, getAdTitleView());
            }

            // A missing location falls back to the common_unidentified string, so the location
            // view is never hidden.
            if (!TextUtils.isEmpty(location)) {
                getAdLocationView().setText(location);
            } else {
                getAdLocationView().setText(R.string.common_unidentified);
            }

            final CharSequence adTime;
            if (date != null) {
                // Minute resolution relative to now; for example, a date 5 minutes before now
                // shows as "5 minutes ago". Older dates show an abbreviated month name.
                adTime = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH);
                getAdTimeView().setText(adTime);
                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
            } else {
                ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
            }

            // An ad that already has a description shows it at once; otherwise parseAdDescription
            // takes over, and it too ends in onAdDescriptionParsed.
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            } else {
                parseAdDescription(ad);
            }

            // The thumbnail URL and the personals-photo flag go together to the image view's load.
            String thumbnailUrl = AdHelper.thumbnailUrl(ad);
            onAdImageURLsParsed(thumbnailUrl,ad.hasPersonalsPhotos());


            if (!TextUtils.isEmpty(ad.getPrice())) {
                ViewHelper.setViewsVisibility(View.VISIBLE, getPrice());
                // The price is shown in upper case with a trailing space; for example, "10 eur"
                // becomes "10 EUR ".
                getPrice().setText(ad.getPrice().toUpperCase()+ " ");
            }else{
                ViewHelper.setViewsVisibility(View.GONE, getPrice());
            }
        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        TextView titleView = getAdTitleView();
        if (titleView != null) {
            // The favorite icon goes in the end (right) slot of the title; the other three slots
            // are always cleared, and false removes the icon.
            titleView.setCompoundDrawables(null, null, favorite ? ResourcesManager.getInstance().getDrawable(R.drawable.ic_favorite) : null, null);
        }
    }

    @ABackground
    public void parseAdDescription(final Ad ad){
        onAdDescriptionParsed(ad.getDesc());
    }

    @AMainThread
    public void onAdDescriptionParsed(String desc){
        if (!TextUtils.isEmpty(desc)) {
            getAdTextView().setText(HtmlHelper.fromHtml(desc));
            ViewHelper.setViewsVisibility(View.VISIBLE, getAdTextView());
        } else {
            ViewHelper.setViewsVisibility(View.GONE, getAdTextView());
        }
    }


    @AMainThread
    private void onAdImageURLsParsed(String imageUrl, boolean personals) {
        getAdImage().load(imageUrl,personals);
    }



    /**
     * Checks for null because cancel can be called before the views are bound.
     */
    @Override
    public void cancel() {
        if (getAdImage() != null) {
            getAdImage().cancel();
        }
    }

    /**
     * Wraps the field read in a join point and lets ThemesAspect's around advice return the value;
     * if the advice proceeds, the closure below returns the stored field.
     */
    private int bgColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_bgColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new BgColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Plain read of the field, called only through BgColorClosure.
     */
    static final int bgColor_aroundBody0(FavoriteAdView self, FavoriteAdView target, JoinPoint joinPoint) { return target.bgColor; }

    /**
     * Holds this view (twice) and the join point; run boxes the int field into an Integer for the
     * advice.
     */
    static final class BgColorClosure extends AroundClosure {
        BgColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(bgColor_aroundBody0((FavoriteAdView) state[0], (FavoriteAdView) state[1], (JoinPoint) state[2])); }
    }
}
