/*
 * Renders one ad as a list card that is sized to a fixed item height and filled from an Ad model
 * by setData. setData sets dimmed or full-strength colours and alphas by read state, hides share
 * and favourite icons for deleted ads, and fills location, relative time, description, thumbnail
 * and price. Every theme colour is read through a private accessor that builds a join point and
 * passes a closure to ThemesAspect's around advice, which returns the int used. The favourite flag
 * set by setFavorite swaps the icon and decides whether a favourite tap opens the unfavourite
 * dialog or favourites the ad.
 */
package com.elsanix.library.view.material;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.CardViewComp;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

/**
 * Subclasses are expected to assign the child view fields and adItemHeight before setData or
 * setFavorite run; setData returns before touching views if any view is missing.
 */
public class MaterialDefaultAdView extends CardViewComp implements AdView {
    /**
     * One static join-point descriptor per theme colour field, each describing a read of a private
     * int field of this class; the static block below fills them once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdExpiredFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdExpiredFontColor;

    static {
        // Each descriptor pairs a "field-get" kind with the field's name, owning class and int
        // type, so the aspect can tell which annotated field is being read.
        Factory factory = new Factory("MaterialDefaultAdView.java", MaterialDefaultAdView.class);
        ajc$tjp_themeReadAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdPriceFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 300);
        ajc$tjp_themeReadAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 301);
        ajc$tjp_themeReadAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTimeFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 302);
        ajc$tjp_themeReadAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTextFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 303);
        ajc$tjp_themeReadAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTitleFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 304);
        ajc$tjp_themeAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdPriceFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 305);
        ajc$tjp_themeAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 306);
        ajc$tjp_themeAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 307);
        ajc$tjp_themeAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTitleFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 308);
        ajc$tjp_themeAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 309);
    }

    /**
     * Used by onInit for both the list layout height and the minimum height.
     */
    protected int adItemHeight;

    protected ImageViewWithSpinner adImage;
    protected ImageView adInlineShare;
    protected ImageView adInlineFavorite;

    protected TextView price;
    protected TextView adTimeView;
    protected TextView adLocationView;
    protected TextView adTextView;
    protected TextView adTitleView;

    /**
     * Favourite state stored by setFavorite and consulted by onAdFavoriteClick to pick between
     * unfavouriting and favouriting.
     */
    private boolean favorite;

    /**
     * Last Ad passed to setData, possibly null; read by getData, sharing and favourite clicks.
     */
    private Ad ad;

    /////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////

    public MaterialDefaultAdView(Context context) {

        super(context);
    }

    public MaterialDefaultAdView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public MaterialDefaultAdView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    /////////////////////////////////////////////////////////////////////////
    // Utils
    /////////////////////////////////////////////////////////////////////////

    protected int getAdItemHeight() {

        // Subclasses can override this to change the height onInit applies.
        return adItemHeight;
    }

    protected void onInit() {

        // AbsListView.LayoutParams is used because the card lives inside a list; width fills the
        // parent while height is fixed to the item height.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getAdItemHeight()));
        setMinimumHeight(getAdItemHeight());
        setCardBackgroundColor();
    }

    protected void onInitViews() {

        // Crops thumbnails to fill the image area rather than letting them letterbox.
        adImage.setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
    }

    /////////////////////////////////////////////////////////////////////////
    // Accessors
    /////////////////////////////////////////////////////////////////////////

    private Ad getAd() {

        return ad;
    }

    @Override
    public void setData(Ad ad) {

        // The ad is stored before the null check, so a null ad clears getData while leaving the
        // views showing the previous content.
        this.ad = ad;

        if (ad != null) {

            // Both category hrefs are matched case-insensitively and the price is overwritten on
            // the Ad itself, so the change persists in the model and happens even when the view
            // guard below returns early.
            if ("zip".equalsIgnoreCase(ad.getCategoryHref()) || "free_stuff_top".equalsIgnoreCase(ad.getCategoryHref())) {
                ad.setPrice(ResourcesManager.getInstance(getContext()).getString(R.string.common_free_uc));
            }

            // If any child view is unassigned, binding stops here; the ad is stored and a free
            // price may already have been written, but no view is touched.
            if (adInlineShare == null || adInlineFavorite == null || adImage == null || price == null || adTimeView == null || adLocationView == null || adTextView == null || adTitleView == null) {
                return;
            }

            // theme color fields are resolved by ThemesAspect on read
            if (ad.isRead()) {
                // Read ads are dimmed: icons at half opacity and the image alpha at 127 of 255,
                // roughly the same half strength.
                adInlineShare.setAlpha(0.5f);
                adInlineFavorite.setAlpha(0.5f);
                adImage.setImageAlpha(127);
                price.setTextColor(themeReadAdPriceFontColor());
                adTimeView.setTextColor(themeReadAdTimeFontColor());
                // The location line shares the time colour in both branches, so the two lines
                // always match.
                adLocationView.setTextColor(themeReadAdTimeFontColor());
                adTextView.setTextColor(themeReadAdTextFontColor());
                adTitleView.setTextColor(themeReadAdTitleFontColor());
            } else {
                // Unread ads reset to full opacity so a reused card does not keep a dimmed look
                // from a previous read ad.
                adInlineShare.setAlpha(1f);
                adInlineFavorite.setAlpha(1f);
                adImage.setImageAlpha(255);
                price.setTextColor(themeAdPriceFontColor());
                adTimeView.setTextColor(themeAdTimeFontColor());
                adLocationView.setTextColor(themeAdTimeFontColor());
                adTextView.setTextColor(themeAdTextFontColor());
                adTitleView.setTextColor(themeAdTitleFontColor());
            }

            String place = ad.getPlace();
            //noinspection SpellCheckingInspection
            Date primaryDate = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));

            // Deleted ads lose both inline actions; any other ad shows them again, undoing a
            // previous deleted binding.
            if (ad.isDeleted()) {

            	ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
            } else {
                
            	ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
            }

            // The span colour follows read state and is handed to AdHelper.setAdTitle along with
            // the ad and title view.
            ForegroundColorSpan titleColored = new ForegroundColorSpan(ad.isRead() ? themeReadAdExpiredFontColor() : themeAdExpiredFontColor());

            AdHelper.setAdTitle(ad, adTitleView, titleColored);

            // TextUtils.isEmpty treats null and "" alike, so both fall back to the unidentified
            // label.
            if (!TextUtils.isEmpty(place)) {

                adLocationView.setText(place);
                // The spoken description is the place with a period appended, e.g. "Springfield"
                // becomes "Springfield.".
                adLocationView.setContentDescription(String.valueOf(place) + ".");
            } else {

                adLocationView.setText(R.string.common_unidentified);
                adLocationView.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified));
            }

            // relative posting time
            if (primaryDate != null) {

                // Time is measured from the ad's primary date to now at minute resolution with
                // abbreviated units, giving a short "hours ago" style string for a date a few
                // hours back, or an "in ..." form for a future date.
                CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(primaryDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

                adTimeView.setText(relativeTime);
                // The same relative string is inserted into the posted-time accessibility text so
                // the spoken and shown times agree.
                adTimeView.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, relativeTime.toString()));

                ViewHelper.setViewsVisibility(View.VISIBLE, adTimeView);
            } else {

                // With no primary date the time line is hidden rather than left with a stale
                // value.
                ViewHelper.setViewsVisibility(View.GONE, adTimeView);
            }

            // Passing null routes to the placeholder branch of onAdDescriptionParsed.
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            } else {
                onAdDescriptionParsed(null);
            }

            // adImage is non-null here because of the guard above, which onAdImageURLsParsed
            // relies on as it has no check of its own.
            onAdImageURLsParsed(AdHelper.thumbnailUrl(ad), ad.hasPersonalsPhotos());

            // price or time to price for near by section
            AdGroupingInfo adGroupingInfo = ad.getAdGroupingInfo();

            // A missing grouping info counts as not nearby.
            boolean isNearBy = adGroupingInfo != null ? adGroupingInfo.isNearBy() : false;
            String priceString = ad.getPrice();
            String timeToPrice = "";

            // A non-empty price takes priority over the nearby branch and is shown upper-cased,
            // e.g. "$20 obo" displays as "$20 OBO".
            if (!TextUtils.isEmpty(priceString)) {

                ViewHelper.setViewsVisibility(View.VISIBLE, price);

                price.setText(priceString.toUpperCase() + " " + timeToPrice);

                // The spoken text uses a dedicated phrase when the raw price is "free" in any
                // case; other prices are inserted into a formatted phrase.
                if (priceString.equalsIgnoreCase("free")) {
                    price.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price_free));
                } else {
                    price.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price, priceString));
                }

            } else if (isNearBy && !TextUtils.isEmpty(timeToPrice)) {

                ViewHelper.setViewsVisibility(View.VISIBLE, price);

                price.setText(timeToPrice);
                price.setContentDescription(timeToPrice);

            } else {

                // The description is cleared before hiding so a reused card does not keep the
                // previous ad's price description.
                price.setContentDescription(null);

                ViewHelper.setViewsVisibility(View.GONE, price);
            }
        }
    }

    @Override
    public Ad getData() {

        // Returns whatever setData last stored, including null.
        return ad;
    }

    private boolean isFavorite() {

        return favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {

        // adInlineFavorite is used without a null check, so this must only be called once the
        // views are assigned.
        this.favorite = favorite;

        if (favorite) {
            // When already a favourite, the icon and description show the unfavourite action a tap
            // would perform; otherwise they show the favourite action.
            adInlineFavorite.setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
            adInlineFavorite.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_unfavorite));
        } else {
            adInlineFavorite.setImageResource(R.drawable.ic_material_favorites_ab_small_default);
            adInlineFavorite.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_favorite));
        }
    }

    /**
     * These annotated fields are read only through the matching accessor methods further down, so
     * ThemesAspect can supply a value for the theme attribute named in each annotation.
     */
    @AThemeColor(vvalue = R.attr.themeReadAdPriceFontColor)
    private int themeReadAdPriceFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;

    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
    private int themeAdTimeFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTextFontColor)
    private int themeAdTextFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
    private int themeAdTitleFontColor;

    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;

    /////////////////////////////////////////////////////////////////////////
    // Internals
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    /**
     * Delegates to the image view and tolerates a card whose image view is not yet assigned.
     */
    @Override
    public void cancel() {

        if (adImage != null) {

            adImage.cancel();
        }
    }

    /**
     * Public so callers can set the description directly; it does nothing when the text view is
     * missing.
     */
    public void onAdDescriptionParsed(String aDescrText) {

        if (adTextView != null) {

            // Real descriptions are left-aligned and rendered from HTML; null or empty text gets a
            // centred placeholder of dots on a new line.
            if (!TextUtils.isEmpty(aDescrText)) {

                adTextView.setGravity(Gravity.LEFT);
                adTextView.setText(HtmlHelper.fromHtml(aDescrText));
            } else {

                adTextView.setGravity(Gravity.CENTER);
                adTextView.setText("\n◦◦◦");
            }
        }
    }

    private void onAdImageURLsParsed(String urlsStr, boolean hasPersonalsPhotos) {

        // high quality thumbnails for tablets
        if (!ResourcesManager.getInstance().isTablet()) {

            // On non-tablets every "600x450" size token in the URL is replaced, e.g.
            // ".../600x450/a.jpg" becomes ".../300x300/a.jpg"; tablets and null URLs pass through
            // unchanged.
            if (urlsStr != null) {

                urlsStr = urlsStr.replace("600x450", "300x300");
            }
        }

        String url = urlsStr;

        // A null URL is passed straight to load along with the personals-photos flag.
        adImage.load(url, hasPersonalsPhotos);
    }

    @Override
    public void setTag(Object tag) {

        // Only forwards to the superclass.
        super.setTag(tag);
    }

    protected void onAdShareClick() {

        // The stored ad is passed as is, even when null.
        AdHelper.shareAd(getContext(), getAd());
    }

    /**
     * Does nothing without an ad; a favourite ad opens the unfavourite dialog, any other ad is
     * favourited directly when a context is available.
     */
    protected void onAdFavoriteClick() {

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

            // Favouriting goes through the content provider helper with the stored ad, re-read
            // here rather than passed in.
            ContentProvidersHelper.fads().favorite(ad, null);
        }
    }

    /**
     * Builds a join point for this field read, with this view as both caller and target, and
     * returns whatever int ThemesAspect's around advice produces for it.
     */
    private int themeReadAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdPriceFontColor, this, this);
        // The closure carries this, this and the join point, so the advice can proceed to the
        // plain field read if it chooses.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * The plain field read the advice reaches when it proceeds; the self parameter is not used.
     */
    static final int themeReadAdPriceFontColor_aroundBody0(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeReadAdPriceFontColor; }

    /**
     * Closure wrapping the plain read; its state array order matches the casts in run: caller,
     * target, join point.
     */
    static final class ThemeReadAdPriceFontColorClosure extends AroundClosure {
        ThemeReadAdPriceFontColorClosure(Object[] state) { super(state); }
        /**
         * The int result is boxed with Conversions.intObject because closures return Object to the
         * advice.
         */
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdPriceFontColor_aroundBody0((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same join-point and advice path as the accessor above, for the read-ad expired colour used
     * in the title span.
     */
    private int themeReadAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdExpiredFontColor_aroundBody2(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeReadAdExpiredFontColor; }

    static final class ThemeReadAdExpiredFontColorClosure extends AroundClosure {
        ThemeReadAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdExpiredFontColor_aroundBody2((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the read-ad colour shared by the time and location lines.
     */
    private int themeReadAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTimeFontColor_aroundBody4(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeReadAdTimeFontColor; }

    static final class ThemeReadAdTimeFontColorClosure extends AroundClosure {
        ThemeReadAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTimeFontColor_aroundBody4((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the read-ad description text colour.
     */
    private int themeReadAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTextFontColor_aroundBody6(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeReadAdTextFontColor; }

    static final class ThemeReadAdTextFontColorClosure extends AroundClosure {
        ThemeReadAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTextFontColor_aroundBody6((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the read-ad title colour.
     */
    private int themeReadAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTitleFontColor_aroundBody8(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeReadAdTitleFontColor; }

    static final class ThemeReadAdTitleFontColorClosure extends AroundClosure {
        ThemeReadAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTitleFontColor_aroundBody8((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the unread price colour.
     */
    private int themeAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdPriceFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdPriceFontColor_aroundBody10(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeAdPriceFontColor; }

    static final class ThemeAdPriceFontColorClosure extends AroundClosure {
        ThemeAdPriceFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdPriceFontColor_aroundBody10((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the unread colour shared by the time and location lines.
     */
    private int themeAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTimeFontColor_aroundBody12(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeAdTimeFontColor; }

    static final class ThemeAdTimeFontColorClosure extends AroundClosure {
        ThemeAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTimeFontColor_aroundBody12((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the unread description text colour.
     */
    private int themeAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTextFontColor_aroundBody14(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeAdTextFontColor; }

    static final class ThemeAdTextFontColorClosure extends AroundClosure {
        ThemeAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTextFontColor_aroundBody14((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the unread title colour.
     */
    private int themeAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTitleFontColor_aroundBody16(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeAdTitleFontColor; }

    static final class ThemeAdTitleFontColorClosure extends AroundClosure {
        ThemeAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTitleFontColor_aroundBody16((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern, for the unread expired colour used in the title span.
     */
    private int themeAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Plain field read that the advice reaches when it proceeds, as in the other aroundBody
     * methods.
     */
    static final int themeAdExpiredFontColor_aroundBody18(MaterialDefaultAdView self, MaterialDefaultAdView target, JoinPoint joinPoint) { return target.themeAdExpiredFontColor; }

    /**
     * Closure whose run boxes that read, matching the other closures' state order.
     */
    static final class ThemeAdExpiredFontColorClosure extends AroundClosure {
        ThemeAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdExpiredFontColor_aroundBody18((MaterialDefaultAdView) state[0], (MaterialDefaultAdView) state[1], (JoinPoint) state[2])); }
    }
}
