/*
 * Renders one ad as a list card. setData takes an Ad, sets text colors and alphas by its read
 * state, and fills the title, place, relative time, HTML description and thumbnail. It also keeps
 * the Ad for the share and favorite click handlers. Favorite state arrives separately through
 * setFavorite and is read back on a favorite click, which either opens the unfavorite dialog or
 * favorites the ad through ContentProvidersHelper. Each theme color is read through a private
 * accessor that sends the field read through the ThemesAspect around advice instead of reading the
 * int directly.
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
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.CardViewComp;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

/**
 * Callers drive the card through the AdView methods: setData and getData, setFavorite, cancel, and
 * two progress methods that do nothing here.
 */
public class MaterialResumesAdView extends CardViewComp implements AdView {
    /**
     * Static join-point descriptors, one per theme color field. The static block builds them once,
     * and every accessor call reuses them, so each read creates only its runtime JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdExpiredFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdExpiredFontColor;

    static {
        // Each descriptor records an int field-get on this class, named after its field. All eight
        // accessors call the same advice method, so that field name in the signature is what tells
        // one color read from another.
        Factory factory = new Factory("MaterialResumesAdView.java", MaterialResumesAdView.class);
        ajc$tjp_themeReadAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTimeFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 300);
        ajc$tjp_themeReadAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTextFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 301);
        ajc$tjp_themeReadAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTitleFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 302);
        ajc$tjp_themeAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 303);
        ajc$tjp_themeAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 304);
        ajc$tjp_themeAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTitleFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 305);
        ajc$tjp_themeReadAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 306);
        ajc$tjp_themeAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialResumesAdView", "int"), 307);
    }

    /**
     * Ad last passed to setData, possibly null. It is returned by getData and read by the share
     * and favorite handlers.
     */
    private Ad ad;

    // Theme colors; reads of these fields are resolved by ThemesAspect
    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
    private int themeAdTimeFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTextFontColor)
    private int themeAdTextFontColor;

    @AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
    private int themeAdTitleFontColor;

    /**
     * The two expired colors are not set on a view directly. setData wraps one of them in a
     * ForegroundColorSpan and passes it to AdHelper.setAdTitle.
     */
    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;

    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;

    public MaterialResumesAdView(Context context) {
        super(context);
    }

    public MaterialResumesAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialResumesAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {

        // Children of an AbsListView need its LayoutParams type. The card spans the full row width
        // and is as tall as its content.
        setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT
        ));

        // Applies the card background, inherited from CardViewComp, after the list layout params
        // are set.
        setCardBackgroundColor();

    }

    protected void onInitViews() {
        // Center-crop fills the image area and trims the overflow, so thumbnails of different
        // aspect ratios keep the same card shape.
        getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Left empty, so this card shows no separate progress indicator.
     */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void setData(Ad ad) {

        // Stored before the null check. setData(null) therefore clears what getData returns but
        // leaves every view showing the previous ad's content.
        this.ad = ad;

        if (ad != null) {

            // Read ads are dimmed: both buttons drop to 0.5 alpha and the image to 127 of 255,
            // about half. The else branch restores 1f and 255 so a view rebound to an unread ad is
            // not left dim. The place view always uses the same color as the time view.
            if (ad.isRead()) {
                adInlineShare.setAlpha(0.5f);
                adInlineFavorite.setAlpha(0.5f);
                adImage.setImageAlpha(127);
                adTimeView.setTextColor(themeReadAdTimeFontColor());
                adLocationView.setTextColor(themeReadAdTimeFontColor());
                adTextView.setTextColor(themeReadAdTextFontColor());
                adTitleView.setTextColor(themeReadAdTitleFontColor());
            } else {
                adInlineShare.setAlpha(1f);
                adInlineFavorite.setAlpha(1f);
                adImage.setImageAlpha(255);

                adTimeView.setTextColor(themeAdTimeFontColor());
                adLocationView.setTextColor(themeAdTimeFontColor());
                adTextView.setTextColor(themeAdTextFontColor());
                adTitleView.setTextColor(themeAdTitleFontColor());
            }

            ad.getTitle();
            String place = ad.getPlace();
            // AdHelper.isAdCategoryBestOf decides which date getPrimaryDate returns. The date may
            // be null, and the time section below handles that by hiding the time view.
            Date primaryDate = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));

            //Hide favorite and share buttons on deleted ads
            if (ad.isDeleted()) {
                // GONE removes both buttons from the layout. The VISIBLE branch is needed because
                // a later setData can give this same view a non-deleted ad, which would otherwise
                // keep the buttons hidden.
                ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
            } else {
                ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
            }

            // This local shadows the adTitleView field but points to the same view through the
            // getter.
            final TextView adTitleView = getAdTitleView();
            // Read ads get themeReadAdExpiredFontColor for the title span, and unread ads get
            // themeAdExpiredFontColor.
            final int titleColor = ad.isRead() ? themeReadAdExpiredFontColor() : themeAdExpiredFontColor();
            AdHelper.setAdTitle(ad, adTitleView,  new ForegroundColorSpan(titleColor));

            //Set Place
            if (!TextUtils.isEmpty(place)) {
                getAdLocationView().setText(place);
                getAdLocationView().setContentDescription(place + ".");
            } else {
                getAdLocationView().setText(R.string.common_unidentified);
                getAdLocationView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified));
            }

            //Set time
            if (primaryDate != null) {
                // Gives the date relative to the current clock, with minutes as the finest unit
                // and abbreviated wording. Because counts are whole minutes, a date 30 seconds old
                // gives 0 minutes and one 90 seconds old gives 1. The text is fixed when setData
                // runs and does not refresh by itself.
                CharSequence timeString = DateUtils.getRelativeTimeSpanString(primaryDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                getAdTimeView().setText(timeString);

                // The same relative-time string goes into the content_description_ad_posted
                // format, so spoken and shown times match.
                getAdTimeView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, timeString.toString()));

                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
            } else {
                // Only visibility changes here, so the old time text stays in the hidden view.
                ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
            }

            //Set Ad description/desc
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            } else {
                onAdDescriptionParsed(null);
            }

            //Set Ad thumb image
            String url = AdHelper.thumbnailUrl(ad);
            boolean personalsAd = ad.hasPersonalsPhotos();
            onAdImageURLsParsed(url, personalsAd);
        }
    }

    @Override
    public Ad getData() {
        return ad;
    }

    private boolean favorite;

    @Override
    public void setFavorite(boolean favorite) {
        // The flag only picks the icon and description here, and onAdFavoriteClick reads it. The
        // icon shows the action a tap will perform, so a favorited ad shows the unfavorite icon.
        this.favorite = favorite;
        if (favorite) {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);

            getAdInlineFavorite().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_unfavorite));
        } else {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);

            getAdInlineFavorite().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_favorite));
        }
    }

    public void onAdDescriptionParsed(String html) {
        // Non-empty HTML is left-aligned and converted by HtmlHelper.fromHtml. Null or empty input
        // shows a centered three-circle placeholder. Gravity is set in both branches so a rebound
        // view does not keep the previous alignment.
        if (!TextUtils.isEmpty(html)) {
            adTextView.setGravity(Gravity.LEFT);
            adTextView.setText(HtmlHelper.fromHtml(html));
        } else {
            adTextView.setGravity(Gravity.CENTER);
            adTextView.setText("◦◦◦");
        }
    }

    private void onAdImageURLsParsed(String url, boolean isPersonalsAd) {
        // Loading is delegated to ImageViewWithSpinner. cancel below stops a pending load on the
        // same view.
        getAdImage().load(url, isPersonalsAd, true);
    }

    @Override
    public void cancel() {
        // This null check lets cancel run safely even when the adImage field has not been set.
        if (getAdImage() != null) {
            getAdImage().cancel();
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

    /**
     * Buttons actions
     */

    protected void onAdShareClick() {
        // Shares the ad last given to setData, using the view's own context.
        AdHelper.shareAd(getContext(), getAd());
    }

    /**
     * A favorited ad opens the unfavorite dialog, and any other ad is favorited directly when a
     * context exists. Neither branch changes the favorite field, so the icon changes only when
     * setFavorite is called again.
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

    /**
     * Reads the stored ad again and passes null as the second argument of the favorite call.
     */
    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        if (ad != null) {
            ContentProvidersHelper.fads().favorite(ad, null);
        }
    }

    /**
     * These getters return the child view fields as they are. setData mixes direct field access
     * with getter calls, so both must refer to the same views.
     */
    protected ImageView getAdInlineFavorite() {
        return adInlineFavorite;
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

    private Ad getAd() {
        return ad;
    }

    private boolean isFavorite() {
        return favorite;
    }

    /**
     * Child views used by setData without null checks. They must be set before setData,
     * onInitViews or the click handlers run.
     */
    protected ImageView adInlineShare;
    protected ImageView adInlineFavorite;

    protected ImageViewWithSpinner adImage;
    protected TextView adTitleView;
    protected TextView adLocationView;
    protected TextView adTextView;
    protected TextView adTimeView;

    /**
     * Builds a runtime JoinPoint with this as both caller and target, and gives the around advice
     * a closure holding {this, this, joinPoint}. The accessor returns whatever int the advice
     * returns, and the field itself is read only if the advice runs the closure.
     */
    private int themeReadAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Static body that the closure calls. It reads the target's field directly, outside any
     * advice.
     */
    static final int themeReadAdTimeFontColor_aroundBody0(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeReadAdTimeFontColor; }

    /**
     * run ignores its args and uses the state captured at construction, boxing the int with
     * Conversions.intObject. The casts depend on the state order self, target, joinPoint that the
     * accessor builds.
     */
    static final class ThemeReadAdTimeFontColorClosure extends AroundClosure {
        ThemeReadAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTimeFontColor_aroundBody0((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the read-ad text color, using its own descriptor and closure
     * class.
     */
    private int themeReadAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTextFontColor_aroundBody2(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeReadAdTextFontColor; }

    static final class ThemeReadAdTextFontColorClosure extends AroundClosure {
        ThemeReadAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTextFontColor_aroundBody2((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the read-ad title color.
     */
    private int themeReadAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTitleFontColor_aroundBody4(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeReadAdTitleFontColor; }

    static final class ThemeReadAdTitleFontColorClosure extends AroundClosure {
        ThemeReadAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTitleFontColor_aroundBody4((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the unread time color, which setData also uses for the place view.
     */
    private int themeAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTimeFontColor_aroundBody6(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeAdTimeFontColor; }

    static final class ThemeAdTimeFontColorClosure extends AroundClosure {
        ThemeAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTimeFontColor_aroundBody6((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the unread text color.
     */
    private int themeAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTextFontColor_aroundBody8(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeAdTextFontColor; }

    static final class ThemeAdTextFontColorClosure extends AroundClosure {
        ThemeAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTextFontColor_aroundBody8((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the unread title color.
     */
    private int themeAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTitleFontColor_aroundBody10(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeAdTitleFontColor; }

    static final class ThemeAdTitleFontColorClosure extends AroundClosure {
        ThemeAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTitleFontColor_aroundBody10((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the read-ad title span color used in setData.
     */
    private int themeReadAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdExpiredFontColor_aroundBody12(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeReadAdExpiredFontColor; }

    static final class ThemeReadAdExpiredFontColorClosure extends AroundClosure {
        ThemeReadAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdExpiredFontColor_aroundBody12((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same accessor pattern for the unread title span color, the last of the eight color reads
     * routed through the same advice method.
     */
    private int themeAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdExpiredFontColor_aroundBody14(MaterialResumesAdView self, MaterialResumesAdView target, JoinPoint joinPoint) { return target.themeAdExpiredFontColor; }

    static final class ThemeAdExpiredFontColorClosure extends AroundClosure {
        ThemeAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdExpiredFontColor_aroundBody14((MaterialResumesAdView) state[0], (MaterialResumesAdView) state[1], (JoinPoint) state[2])); }
    }
}
