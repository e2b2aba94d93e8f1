/*
 * Shows one favorited ad as a vertical card: setData fills title, location, relative time,
 * description, image and price from an Ad, and the inline buttons share the ad or favorite it. The
 * color fields are read through ThemesAspect, while the description and image-URL steps pass
 * through BackgroundAspectV2 and MainThreadAspect. Each routed call wraps its real body in a
 * closure class that reads a state array, so array order and closure indexes must agree.
 * Background bodies forward a result only while the view still holds the same Ad. Child views are
 * bound by MaterialFavoriteAdView_ before onInitViews, and the setters depend on that binding.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MaterialFavoriteAdView extends LinearLayout implements AdView {
    /**
     * Static join-point descriptors, one per intercepted field read or method execution, built
     * once in ajc$preClinit and reused for every JoinPoint made later.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // This has to run before any instance is used, since getBgColor, setData and the routed
        // methods pass these descriptors to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The field-get parts cover the three color reads; the method-execution parts carry each
        // method's parameter types and names, colon-separated for the two-argument
        // onAdImageURLsParsed.
        Factory factory = new Factory("MaterialFavoriteAdView.java", MaterialFavoriteAdView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.material.MaterialFavoriteAdView", "int"), 72);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "themeAdPriceFontColor", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "int"), 158);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "int"), 172);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "parseAdDescription", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "com.elsanix.library.model.Ad", "ad", "", "void"), 247);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAdDescriptionParsed", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "java.lang.String", "desc", "", "void"), 253);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "parseAdImageURLs", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "com.elsanix.library.model.Ad", "ad", "", "void"), 264);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onAdImageURLsParsed", "com.elsanix.library.view.material.MaterialFavoriteAdView",
                "java.lang.String:boolean", "imageUrl:personals", "", "void"), 270);
    }

    /**
     * The Ad currently shown; background bodies compare against it by reference to drop results
     * meant for an earlier Ad.
     */
    private Ad ad;

    /**
     * Mirrors the last setFavorite value; onAdFavoriteClick uses it to choose between the
     * unfavorite dialog and favoriting.
     */
    private boolean favorite;

    /**
     * Read only through getBgColor, so ThemesAspect handles the read rather than code using the
     * field directly.
     */
    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    // Called by the generated subclass during construction.
    protected void onInit() {
        // Runs from the subclass constructor before the layout is inflated, so no child view
        // exists yet.
        setOrientation(VERTICAL);
    }

    // Called by the generated subclass once the child views are bound.
    protected void onInitViews() {
        // Relies on onViewChanged having bound adImage and front. A CardView front gets the color
        // through setCardBackgroundColor, since CardView draws its own card background.
        getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
        if (getFront() instanceof CardView) {
            ((CardView) getFront()).setCardBackgroundColor(getBgColor());
        } else {
            getFront().setBackgroundColor(getBgColor());
        }
    }

    /**
     * Child views are assigned by onViewChanged in MaterialFavoriteAdView_ after inflation and are
     * null before that.
     */
    protected TextView price;

    protected ImageViewWithSpinner adImage;

    protected TextView adTitleView;

    protected TextView adLocationView;

    protected TextView adTextView;

    protected TextView adTimeView;

    protected View front;

    protected ImageView adInlineFavorite;

    protected ImageView adInlineShare;

    /**
     * Constructors only forward to LinearLayout; setup happens in MaterialFavoriteAdView_ through
     * onInit and onInitViews.
     */
    public MaterialFavoriteAdView(Context context) {
        super(context);
    }

    public MaterialFavoriteAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialFavoriteAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Ad getAd() {
        return ad;
    }

    protected ImageViewWithSpinner getAdImage() {
        return adImage;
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

    protected TextView getAdTitleView() {
        return adTitleView;
    }

    protected ImageView getAdInlineFavorite() {
        return adInlineFavorite;
    }

    protected TextView getPrice() {
        return price;
    }

    protected View getFront() {
        return front;
    }

    /**
     * Plain field read that AjcClosure1 runs when ThemesAspect proceeds; view and target are the
     * same instance here.
     */
    static final int bgColor_aroundBody0(MaterialFavoriteAdView view, MaterialFavoriteAdView target, JoinPoint point) {
        return target.bgColor;
    }

    // The field read goes through ThemesAspect, which supplies the themed color.
    private int getBgColor() {
        // Builds the join point for the bgColor read and hands ThemesAspect a closure over {this,
        // this, point}. The int the advice returns is what the front background receives.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialFavoriteAdView$AjcClosure1(state),
                point);
    }

    @Override
    public void setData(Ad ad) {
        // The Ad is stored first so later background results can be matched against it. A null Ad
        // stores null and leaves every child view with its previous content.
        this.ad = ad;
        if (ad != null) {
            // The price color comes from the themeAdPriceFontColor read routed through
            // ThemesAspect.
            JoinPoint priceColorPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ThemesAspect priceColorAspect = ThemesAspect.aspectOf();
            Object[] priceColorState = {this, this, priceColorPoint};
            price.setTextColor(priceColorAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new MaterialFavoriteAdView$AjcClosure3(priceColorState), priceColorPoint));
            ad.getTitle();
            String place = ad.getPlace();
            // The flag from AdHelper.isAdCategoryBestOf selects which date the Ad returns as
            // primary.
            Date primaryDate = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));
            // Deleted ads hide the share button and others show it again, which resets a view
            // reused for a new Ad.
            if (ad.isDeleted()) {
                ViewHelper.setViewsVisibility(View.GONE, adInlineShare);
            } else {
                ViewHelper.setViewsVisibility(View.VISIBLE, adInlineShare);
            }
            TextView titleView = getAdTitleView();
            // The expired color is read through ThemesAspect and passed as a span to
            // AdHelper.setAdTitle together with the title view.
            JoinPoint expiredColorPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect expiredColorAspect = ThemesAspect.aspectOf();
            Object[] expiredColorState = {this, this, expiredColorPoint};
            int expiredColor = expiredColorAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new MaterialFavoriteAdView$AjcClosure5(expiredColorState), expiredColorPoint);
            AdHelper.setAdTitle(ad, titleView, new ForegroundColorSpan(expiredColor));
            // A null or empty place shows the unidentified text. Otherwise the content description
            // adds a period, e.g. place "Paris" gets the description "Paris.".
            if (!TextUtils.isEmpty(place)) {
                getAdLocationView().setText(place);
                getAdLocationView().setContentDescription(place + ".");
            } else {
                getAdLocationView().setText(R.string.common_unidentified);
                getAdLocationView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified));
            }
            if (primaryDate != null) {
                // Gives the time from the primary date to now at minute resolution, so a date 90
                // seconds ago reads as "1 minute ago"; the month is abbreviated when the result
                // falls back to a date.
                CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(
                        primaryDate.getTime(),
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_MONTH);

                getAdTimeView().setText(timeAgo);
                getAdTimeView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, timeAgo.toString()));
                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
            } else {
                // With no date, the time view is hidden entirely rather than left showing old
                // text.
                ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
            }
            // A description already on the Ad is shown directly. Otherwise parseAdDescription
            // fetches it through BackgroundAspectV2 and hands it to onAdDescriptionParsed.
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            } else {
                parseAdDescription(ad);
            }
            // The image is chosen in this order: the first full image URL, then the first
            // thumbnail URL, and otherwise a background lookup that uses thumbnails only.
            if (ad.hasImageURLs()) {
                onAdImageURLsParsed(extractImage(ad), ad.hasPersonalsPhotos());
            } else if (ad.hasThumbURLs()) {
                onAdImageURLsParsed(extractThumbnail(ad), ad.hasPersonalsPhotos());
            } else {
                parseAdImageURLs(ad);
            }
            // The price is upper-cased with a trailing space, e.g. "12 eur" shows as "12 EUR ".
            // The word "free" in any letter case gets its own spoken description.
            String priceStr = ad.getPrice();
            if (!TextUtils.isEmpty(priceStr)) {
                ViewHelper.setViewsVisibility(View.VISIBLE, getPrice());
                getPrice().setText(priceStr.toUpperCase() + " ");
                if (priceStr.equalsIgnoreCase("free")) {
                    getPrice().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price_free));
                } else {
                    getPrice().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price, priceStr));
                }
            } else {
                // The description is cleared along with hiding the view, so a reused view keeps no
                // old price text.
                getPrice().setContentDescription(null);
                ViewHelper.setViewsVisibility(View.GONE, getPrice());
            }
        }
    }

    /**
     * Raw field reads that AjcClosure3 and AjcClosure5 run when ThemesAspect proceeds for the
     * price and expired colors.
     */
    static final int themeAdPriceFontColor_aroundBody2(MaterialFavoriteAdView view, MaterialFavoriteAdView target,
            JoinPoint point) {
        return target.themeAdPriceFontColor;
    }

    static final int themeAdExpiredFontColor_aroundBody4(MaterialFavoriteAdView view, MaterialFavoriteAdView target,
            JoinPoint point) {
        return target.themeAdExpiredFontColor;
    }

    @Override
    public Ad getData() {
        return ad;
    }

    private boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Swaps the inline icon: favorited ads show the unfavorite drawable and others the
        // favorite drawable. The stored flag later steers onAdFavoriteClick.
        this.favorite = favorite;
        if (favorite) {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
        } else {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
        }
    }

    /**
     * These theme color fields are meant to be read through ThemesAspect, as setData does for the
     * price and expired colors.
     */
    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;

    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;

    @ABackground
    public void parseAdDescription(Ad ad) {
        // Wraps the body in AjcClosure7 and lets BackgroundAspectV2 decide how it runs, so callers
        // should not expect the description to be set when this returns.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, ad);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, ad, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialFavoriteAdView$AjcClosure7(state),
                point);
    }

    static final void parseAdDescription_aroundBody6(MaterialFavoriteAdView view, Ad ad, JoinPoint point) {
        // The reference check drops the result when setData was called with another Ad in the
        // meantime.
        String desc = ad.getDesc();
        if (view.getData() == ad) {
            view.onAdDescriptionParsed(desc);
        }
    }

    @AMainThread
    public void onAdDescriptionParsed(String descriptionBody) {
        // Routes the body through MainThreadAspect, so a description coming from the background
        // path reaches the TextView through that aspect.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, descriptionBody);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, descriptionBody, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialFavoriteAdView$AjcClosure9(state),
                point);
    }

    static final void onAdDescriptionParsed_aroundBody8(MaterialFavoriteAdView view, String descriptionBody, JoinPoint point) {
        // Non-empty text is parsed as HTML and left-aligned. Null or empty text shows a centered
        // placeholder on a new line.
        if (!TextUtils.isEmpty(descriptionBody)) {
            view.adTextView.setGravity(Gravity.LEFT);
            view.adTextView.setText(HtmlHelper.fromHtml(descriptionBody));
        } else {
            view.adTextView.setGravity(Gravity.CENTER);
            view.adTextView.setText("\n◦◦◦");
        }
    }

    @ABackground
    private void parseAdImageURLs(Ad ad) {
        // Same background routing as parseAdDescription, using AjcClosure11 and the image-URL join
        // point.
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, ad);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, ad, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialFavoriteAdView$AjcClosure11(state),
                point);
    }

    static final void parseAdImageURLs_aroundBody10(MaterialFavoriteAdView view, Ad ad, JoinPoint point) {
        // The background lookup uses thumbnail URLs only. The URL and the personals flag reach
        // onAdImageURLsParsed together, and only while the view still holds this Ad.
        String imageUrl = view.extractThumbnail(ad);
        boolean personals = ad.hasPersonalsPhotos();
        if (view.getData() == ad) {
            view.onAdImageURLsParsed(imageUrl, personals);
        }
    }

    @AMainThread
    private void onAdImageURLsParsed(String imageUrl, boolean isPersonalsPhotos) {
        // The boolean is boxed for both the join point and the state array; AjcClosure13 unboxes
        // it at index 2.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, imageUrl, Conversions.booleanObject(isPersonalsPhotos));
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, imageUrl, Conversions.booleanObject(isPersonalsPhotos), point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialFavoriteAdView$AjcClosure13(state),
                point);
    }

    static final void onAdImageURLsParsed_aroundBody12(MaterialFavoriteAdView view, String imageUrl, boolean isPersonalsPhotos,
            JoinPoint point) {
        // The URL may be null when the Ad's list is null or empty, and it is passed on as is.
        view.getAdImage().load(imageUrl, isPersonalsPhotos);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void cancel() {
        // adImage is null until the layout is bound, hence the check before cancelling its load.
        if (getAdImage() != null) {
            getAdImage().cancel();
        }
    }

    /**
     * Returns the first URL of the list, or null for a null or empty list.
     */
    private String extractImage(List<String> url) {
        if (url == null) {
            return null;
        }
        if (url != null && url.size() > 0) {
            return url.get(0);
        }
        return null;
    }

    /**
     * Both overloads return null for a null Ad; otherwise they return the first thumbnail or full
     * image URL.
     */
    private String extractThumbnail(Ad ad) {
        if (ad == null) {
            return null;
        }
        return extractImage(ad.getThumbsURLs());
    }

    private String extractImage(Ad ad) {
        if (ad == null) {
            return null;
        }
        return extractImage(ad.getImageURLs());
    }

    protected void onAdShareClick() {
        // Shares the current Ad, which is null if setData was never called or was given null.
        AdHelper.shareAd(getContext(), getAd());
    }

    protected void onAdFavoriteClick() {
        // Does nothing without an Ad. Favorited ads open the unfavorite dialog; others are
        // favorited directly, but only while the view has a Context.
        Ad ad = getAd();
        if (ad != null) {
            if (isFavorite()) {
                DialogsManager.showUnfavoriteDialog(ad);
            } else {
                Context context = getContext();
                if (context != null) {
                    onAdFavoriteClickInternal(context);
                }
            }
        }
    }

    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        if (ad != null) {
            // Neither the favorite flag nor the icon changes here; both change only through
            // setFavorite.
            ContentProvidersHelper.fads().favorite(ad, null);
        }
    }
}
