/*
 * Renders one classified ad as a list card. setData takes an Ad and fills in the title, location,
 * relative post time, an optional HTML description and the price, picking one of two color sets by
 * whether the ad was read. Each themed color is read through a private accessor that builds an
 * AspectJ join point and passes a closure to ThemesAspect's around advice, and the advice's result
 * becomes the color. Favorite state lives in a flag set by setFavorite; onAdFavoriteClick reads it
 * to either open the unfavorite dialog or favorite the ad through the content provider helper.
 * setData uses the child views without null checks, so they must be bound before it runs.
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
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.CardViewComp;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import java.util.Date;

/**
 * Implements AdView so list code can push data, favorite state and progress toggles into the card.
 * The view keeps only the last Ad and the favorite flag as its own state.
 */
public class MaterialPersonalsAdView extends CardViewComp implements AdView {
    /**
     * Static join-point descriptors, one per themed color field. Each describes a read of that
     * field and is reused by its accessor on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdExpiredFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdExpiredFontColor;

    static {
        // Runs once at class load, before any accessor can use these descriptors. Each entry is a
        // field-get signature for an int field of this class, matched to the accessor of the same
        // name.
        Factory factory = new Factory("MaterialPersonalsAdView.java", MaterialPersonalsAdView.class);
        ajc$tjp_themeReadAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdPriceFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 300);
        ajc$tjp_themeReadAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTimeFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 301);
        ajc$tjp_themeReadAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTextFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 302);
        ajc$tjp_themeReadAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTitleFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 303);
        ajc$tjp_themeAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdPriceFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 304);
        ajc$tjp_themeAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 305);
        ajc$tjp_themeAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 306);
        ajc$tjp_themeAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTitleFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 307);
        ajc$tjp_themeAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 308);
        ajc$tjp_themeReadAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 309);
    }


    /**
     * Colors for ads already read, each tied by its annotation to a theme attribute. They are read
     * only through the accessors below, so the color setData receives is whatever ThemesAspect's
     * advice returns for that read.
     */
    @AThemeColor(vvalue = R.attr.themeReadAdPriceFontColor)
    private int themeReadAdPriceFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;
    /**
     * Colors for unread ads, paired one to one with the read set above; setData chooses between
     * the two sets with ad.isRead().
     */
    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
    private int themeAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTextFontColor)
    private int themeAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
    private int themeAdTitleFontColor;
    /**
     * Span colors handed to AdHelper.setAdTitle as a ForegroundColorSpan; the same read flag picks
     * which one is used.
     */
    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;

    /**
     * Child views of the card. setData uses them both directly and through the getters below, and
     * never checks them for null.
     */
    protected TextView adTitleView;
    protected TextView adLocationView;
    protected TextView adTimeView;
    protected ImageView adInlineShare;
    protected ImageView adInlineFavorite;
    protected View adTextBlockView;
    protected TextView adTextView;

    protected TextView price;

    /**
     * Shown in place of adTextBlockView while showProgressBar is in effect.
     */
    protected ProgressBar progressBar;

    /**
     * The protected getters let subclasses reach the child views. setData mixes direct field
     * access with getter calls, so overriding a getter does not redirect every use of that view.
     */
    protected ImageView getAdInlineFavorite() {
        return adInlineFavorite;
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    protected TextView getAdTitleView() {
        return adTitleView;
    }

    protected TextView getAdLocationView() {
        return adLocationView;
    }

    protected View getAdTextBlockView() {
        return adTextBlockView;
    }

    protected TextView getAdTextView() {
        return adTextView;
    }

    protected TextView getAdTimeView() {
        return adTimeView;
    }

    public MaterialPersonalsAdView(Context context) {
        super(context);
    }

    public MaterialPersonalsAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPersonalsAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onInit() {
        // AbsListView params make the card fill the row width and wrap its height, sizing it as a
        // list or grid item.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setCardBackgroundColor();
    }

    @Override
    public void showProgressBar() {
        // Swaps the text block for the progress bar; hideProgressBar reverses the swap.
        getAdTextBlockView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // Forces the text block visible whatever onAdDescriptionParsed set. Calling this after
        // setData with an empty description therefore shows an empty block, so call order matters.
        getAdTextBlockView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    protected void onInitViews() {
    }

    /**
     * Last Ad passed to setData, possibly null; getData, sharing and favoriting all read it.
     */
    private Ad ad;

    private Ad getAd() {
        return ad;
    }

    @Override
    public void setData(Ad tmp) {
        // The field is assigned before the null check. setData(null) clears the stored ad but
        // leaves the views showing the previous ad's content.
        ad = tmp;
        if (ad == null) return;
        // Read ads dim the share and favorite icons to half opacity and switch every text to the
        // read color set; unread ads restore full opacity. In both branches the location view
        // takes the time color.
        if (ad.isRead()) {
            adInlineShare.setAlpha(0.5f);
            adInlineFavorite.setAlpha(0.5f);
            this.price.setTextColor(themeReadAdPriceFontColor());
            this.adTimeView.setTextColor(themeReadAdTimeFontColor());
            this.adLocationView.setTextColor(themeReadAdTimeFontColor());
            this.adTextView.setTextColor(themeReadAdTextFontColor());
            this.adTitleView.setTextColor(themeReadAdTitleFontColor());
        } else {
            adInlineShare.setAlpha(1.0f);
            adInlineFavorite.setAlpha(1.0f);
            this.price.setTextColor(themeAdPriceFontColor());
            this.adTimeView.setTextColor(themeAdTimeFontColor());
            this.adLocationView.setTextColor(themeAdTimeFontColor());
            this.adTextView.setTextColor(themeAdTextFontColor());
            this.adTitleView.setTextColor(themeAdTitleFontColor());
        }
        String title = ad.getTitle();
        String place = ad.getPlace();
        // AdHelper.isAdCategoryBestOf decides which of the ad's dates counts as primary; a null
        // result hides the time view below.
        Date datePosted = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));
        // Runs after the alpha changes, so a deleted read ad keeps its dimmed alpha on the hidden
        // icons. If the ad is later undeleted, its icons reappear dimmed.
        if (ad.isDeleted()) {
            ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
        } else {
            ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
        }
        // The span color follows the same read flag as the text colors, so a read ad never gets
        // the unread span color.
        if (ad.isRead()) {
            AdHelper.setAdTitle(ad, getAdTitleView(), new ForegroundColorSpan(themeReadAdExpiredFontColor()));
        } else {
            AdHelper.setAdTitle(ad, getAdTitleView(), new ForegroundColorSpan(themeAdExpiredFontColor()));
        }

        // A null or empty place falls back to the common_unidentified string resource.
        if (!TextUtils.isEmpty(place)) {
            getAdLocationView().setText(place);
        } else {
            getAdLocationView().setText(R.string.common_unidentified);
        }
        if (datePosted != null) {
            CharSequence timeDiff;
            long currentTimeMillis = System.currentTimeMillis();
            // Relative span from the post date to now, at minute resolution with abbreviated
            // units. A post five minutes old reads as something like "5 min. ago" in English, and
            // a future date gives an "in …" form.
            timeDiff = DateUtils.getRelativeTimeSpanString(datePosted.getTime(), currentTimeMillis, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            getAdTimeView().setText(timeDiff);
            ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
        } else {
            ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
        }

        // A missing description is passed on as null so that onAdDescriptionParsed hides the text
        // block.
        if (ad.hasDesc()) {
            onAdDescriptionParsed(ad.getDesc());
        } else {
            onAdDescriptionParsed(null);
        }
        // The price is uppercased with the default locale, so "free" becomes "FREE". A null or
        // empty price hides the view.
        if (!TextUtils.isEmpty(ad.getPrice())) {
            ViewHelper.setViewsVisibility(View.VISIBLE, price);
            this.price.setText(ad.getPrice().toUpperCase());
        } else {
            ViewHelper.setViewsVisibility(View.GONE, price);
        }
    }

    @Override
    public Ad getData() {
        return ad;
    }

    /**
     * Favorite flag owned by this view. Only setFavorite changes it, and the click handler reads
     * it to choose an action.
     */
    private boolean favorite;

    private boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(boolean tmp) {
        favorite = tmp;
        if (favorite) {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
        } else {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Non-empty text is parsed as HTML and shows the block; null or empty text clears the view and
     * hides the block. It is public, so it can be called apart from setData.
     */
    public void onAdDescriptionParsed(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            getAdTextView().setText(HtmlHelper.fromHtml(desc));
            ViewHelper.setViewsVisibility(View.VISIBLE, getAdTextBlockView());
        }
        else {
            getAdTextView().setText(desc);
            ViewHelper.setViewsVisibility(View.GONE, getAdTextBlockView());
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

    /**
     * Passes the stored ad to AdHelper without a null check, so the ad may be null here if setData
     * last received null.
     */
    protected void onAdShareClick() {
        AdHelper.shareAd(getContext(), getAd());
    }

    /**
     * With no stored ad nothing happens. For a favorite the unfavorite dialog opens; otherwise the
     * ad is favorited, but only while the view has a context. Neither path updates the favorite
     * flag, so the icon changes only when setFavorite is called again.
     */
    protected void onAdFavoriteClick() {
        Ad ad = getAd();
        if (ad == null) return;
        if (isFavorite()) {
            DialogsManager.showUnfavoriteDialog(ad);
        } else {
            Context context = getContext();
            if (context != null) {
                onAdFavoriteClickInternal(context);
            }
        }
    }

    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        // Re-reads the stored ad instead of relying on the caller's check, then favorites it
        // through the provider helper with null as the second argument.
        if (ad != null)
            ContentProvidersHelper.fads().favorite(ad, null);
    }


    /**
     * Builds a join point for this field read, with the view as both this and target, and returns
     * whatever ThemesAspect's around advice produces. The raw field is reached only if the advice
     * proceeds by running the closure. The nine accessors below follow the same pattern, each for
     * its own field.
     */
    private int themeReadAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdPriceFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw field read that serves as the body the advice can proceed into; target is the view whose
     * field is read, and self and joinPoint are passed along unused.
     */
    static final int themeReadAdPriceFontColor_aroundBody0(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeReadAdPriceFontColor; }

    /**
     * Holds the view, the view again and the join point, in that order. run unpacks the state by
     * those indices and boxes the int, because AroundClosure.run returns Object.
     */
    static final class ThemeReadAdPriceFontColorClosure extends AroundClosure {
        ThemeReadAdPriceFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdPriceFontColor_aroundBody0((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the read-ad time color; setData applies it to both the time and the
     * location views.
     */
    private int themeReadAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeReadAdTimeFontColor, reached only when the advice proceeds.
     */
    static final int themeReadAdTimeFontColor_aroundBody2(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeReadAdTimeFontColor; }

    static final class ThemeReadAdTimeFontColorClosure extends AroundClosure {
        ThemeReadAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTimeFontColor_aroundBody2((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the read-ad description text color.
     */
    private int themeReadAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeReadAdTextFontColor for the advice's proceed path.
     */
    static final int themeReadAdTextFontColor_aroundBody4(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeReadAdTextFontColor; }

    static final class ThemeReadAdTextFontColorClosure extends AroundClosure {
        ThemeReadAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTextFontColor_aroundBody4((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the read-ad title color, which is applied before AdHelper.setAdTitle adds
     * its span.
     */
    private int themeReadAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeReadAdTitleFontColor for the advice's proceed path.
     */
    static final int themeReadAdTitleFontColor_aroundBody6(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeReadAdTitleFontColor; }

    static final class ThemeReadAdTitleFontColorClosure extends AroundClosure {
        ThemeReadAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTitleFontColor_aroundBody6((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the unread price color.
     */
    private int themeAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdPriceFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeAdPriceFontColor for the advice's proceed path.
     */
    static final int themeAdPriceFontColor_aroundBody8(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeAdPriceFontColor; }

    static final class ThemeAdPriceFontColorClosure extends AroundClosure {
        ThemeAdPriceFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdPriceFontColor_aroundBody8((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the unread time color; like its read counterpart, it also colors the
     * location view.
     */
    private int themeAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeAdTimeFontColor for the advice's proceed path.
     */
    static final int themeAdTimeFontColor_aroundBody10(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeAdTimeFontColor; }

    static final class ThemeAdTimeFontColorClosure extends AroundClosure {
        ThemeAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTimeFontColor_aroundBody10((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the unread description text color.
     */
    private int themeAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeAdTextFontColor for the advice's proceed path.
     */
    static final int themeAdTextFontColor_aroundBody12(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeAdTextFontColor; }

    static final class ThemeAdTextFontColorClosure extends AroundClosure {
        ThemeAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTextFontColor_aroundBody12((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the unread title color.
     */
    private int themeAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeAdTitleFontColor for the advice's proceed path.
     */
    static final int themeAdTitleFontColor_aroundBody14(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeAdTitleFontColor; }

    static final class ThemeAdTitleFontColorClosure extends AroundClosure {
        ThemeAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTitleFontColor_aroundBody14((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the unread title span color. A new join point and closure are built on
     * every call, so each setData allocates one pair per color it reads.
     */
    private int themeAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeAdExpiredFontColor for the advice's proceed path.
     */
    static final int themeAdExpiredFontColor_aroundBody16(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeAdExpiredFontColor; }

    static final class ThemeAdExpiredFontColorClosure extends AroundClosure {
        ThemeAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdExpiredFontColor_aroundBody16((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Same pattern for the read title span color, paired with the accessor above through the read
     * flag in setData.
     */
    private int themeReadAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of themeReadAdExpiredFontColor for the advice's proceed path.
     */
    static final int themeReadAdExpiredFontColor_aroundBody18(MaterialPersonalsAdView self, MaterialPersonalsAdView target, JoinPoint joinPoint) { return target.themeReadAdExpiredFontColor; }

    /**
     * The state order must match the array built in the accessor above: view, view, join point.
     * Changing either side alone breaks the casts in run.
     */
    static final class ThemeReadAdExpiredFontColorClosure extends AroundClosure {
        ThemeReadAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdExpiredFontColor_aroundBody18((MaterialPersonalsAdView) state[0], (MaterialPersonalsAdView) state[1], (JoinPoint) state[2])); }
    }
}
