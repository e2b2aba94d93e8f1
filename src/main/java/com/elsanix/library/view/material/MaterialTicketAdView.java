/*
 * Renders one classified ad as a themed card sized as an AbsListView row, and handles its inline
 * favourite and share actions. setData is the entry point: it picks dimmed or full-opacity styling
 * from the ad's read flag, then fills the title, location, relative posting time, description,
 * thumbnail and price. It hides the time, the price and the inline buttons when their data is
 * missing or the ad is deleted. Each theme colour is read through a private accessor that builds
 * an AspectJ join point and hands the field read to ThemesAspect's around advice, so the colour
 * applied is whatever that advice returns. setFavorite only swaps the favourite icon and its
 * description, and onAdFavoriteClick uses the stored flag to choose between the unfavourite dialog
 * and a direct favourite call.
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
 * Implements AdView on top of CardViewComp; onInit and onInitViews are overrides of hooks declared
 * above this class.
 */
public class MaterialTicketAdView extends CardViewComp implements AdView {
    /**
     * Static join-point descriptors, one per themed colour field, created once in the static block
     * and reused on every read to build a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_themeAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdPriceFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTimeFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTextFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdTitleFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeAdExpiredFontColor;
    private static JoinPoint.StaticPart ajc$tjp_themeReadAdExpiredFontColor;

    static {
        // Each descriptor describes a field-get on one int field of this class; the matching
        // accessor passes it to Factory.makeJP together with this view.
        Factory factory = new Factory("MaterialTicketAdView.java", MaterialTicketAdView.class);
        ajc$tjp_themeAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdPriceFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 300);
        ajc$tjp_themeAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 301);
        ajc$tjp_themeAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 302);
        ajc$tjp_themeAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTitleFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 303);
        ajc$tjp_themeReadAdPriceFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdPriceFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 304);
        ajc$tjp_themeReadAdTimeFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTimeFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 305);
        ajc$tjp_themeReadAdTextFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTextFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 306);
        ajc$tjp_themeReadAdTitleFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTitleFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 307);
        ajc$tjp_themeAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 308);
        ajc$tjp_themeReadAdExpiredFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 309);
    }
	
	/**
	 * Ad last passed to setData, which may be null; the favourite handlers return early when it
	 * is.
	 */
	private Ad ad;
	
	@AThemeColor(vvalue=R.attr.themeAdPriceFontColor)
	private int themeAdPriceFontColor;
	@AThemeColor(vvalue=R.attr.themeAdTimeFontColor)
	private int themeAdTimeFontColor;
	@AThemeColor(vvalue=R.attr.themeAdTextFontColor)
	private int themeAdTextFontColor;
	@AThemeColor(vvalue=R.attr.themeAdTitleFontColor)
	private int themeAdTitleFontColor;
	
	/**
	 * Counterparts of the colours above, used when ad.isRead() is true.
	 */
	@AThemeColor(vvalue=R.attr.themeReadAdPriceFontColor)
	private int themeReadAdPriceFontColor;
	@AThemeColor(vvalue=R.attr.themeReadAdTimeFontColor)
	private int themeReadAdTimeFontColor;
	@AThemeColor(vvalue=R.attr.themeReadAdTextFontColor)
	private int themeReadAdTextFontColor;
	@AThemeColor(vvalue=R.attr.themeReadAdTitleFontColor)
	private int themeReadAdTitleFontColor;

	/**
	 * Colours for the ForegroundColorSpan that setData hands to AdHelper.setAdTitle; the read
	 * variant is chosen for read ads.
	 */
	@AThemeColor(vvalue=R.attr.themeAdExpiredFontColor)
	private int themeAdExpiredFontColor;
	@AThemeColor(vvalue=R.attr.themeReadAdExpiredFontColor)
	private int themeReadAdExpiredFontColor;

	/**
	 * Last value given to setFavorite; it decides which branch onAdFavoriteClick takes.
	 */
	private boolean favorite;

	/**
	 * Dimmed for read ads and hidden for deleted ads by setData.
	 */
	protected ImageView adInlineShare;

	protected ImageView adInlineFavorite;

	public MaterialTicketAdView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaterialTicketAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialTicketAdView(Context context) {
		super(context);
	}

	/**
	 * setData writes to these child views without null checks, so they must be assigned before it
	 * is called with a non-null ad.
	 */
	protected TextView adTimeView;

	protected TextView adTextView;

	protected TextView adLocationView;

	protected TextView adTitleView;

	protected ImageViewWithSpinner adImage;
	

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

	@Override
	protected void onInit() {
		// Full parent width and wrapped height; AbsListView.LayoutParams is the params type an
		// AbsListView uses for its children.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		setCardBackgroundColor();
	}
	
	@Override
	protected void onInitViews() {
		getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
	}
	

	private Ad getAd() {
		return ad;
	}
	

	@Override
	public void setData(Ad ad) {
		// Stored before the null check, so passing null clears getData() but leaves every child
		// view showing the previous ad's content.
		this.ad = ad;
		if(ad != null){
			// Read ads are dimmed: the inline icons drop to half alpha, the image to (int)(255 *
			// 0.5f) = 127 of 255, and every text takes its read-theme colour. The else branch
			// restores 1.0 and 255, because a later setData on the same view must undo earlier
			// dimming.
			if (ad.isRead()) {
				adInlineShare.setAlpha(.5f);
				adInlineFavorite.setAlpha(.5f);
				adImage.setImageAlpha((int) (255 * 0.5f));
				
				price.setTextColor(themeReadAdPriceFontColor());
				
				adTimeView.setTextColor(themeReadAdTimeFontColor());
				// location shares the time colour
				adLocationView.setTextColor(themeReadAdTimeFontColor());
				adTextView.setTextColor(themeReadAdTextFontColor());
				adTitleView.setTextColor(themeReadAdTitleFontColor());
			} else {
				adInlineShare.setAlpha(1f);
				adInlineFavorite.setAlpha(1f);
				adImage.setImageAlpha(255);

				price.setTextColor(themeAdPriceFontColor());
				
				adTimeView.setTextColor(themeAdTimeFontColor());
				// location shares the time colour
				adLocationView.setTextColor(themeAdTimeFontColor());
				adTextView.setTextColor(themeAdTextFontColor());
				adTitleView.setTextColor(themeAdTitleFontColor());
			}
			String title = ad.getTitle();
			String location = ad.getPlace();
			// isAdCategoryBestOf selects which of the ad's dates counts as primary; a null date
			// hides the time view further down.
			Date date = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));
			// A deleted ad counts as expired: its favourite and share buttons are hidden, and they
			// are shown again when a non-deleted ad is bound.
			boolean expired = ad.isDeleted();
			if (expired) {
				ViewHelper.setViewsVisibility(View.GONE,
						adInlineFavorite, adInlineShare);
			} else {
				ViewHelper.setViewsVisibility(View.VISIBLE,
						adInlineFavorite, adInlineShare);
			}			
			// The title span colour follows the read state, not the deleted flag.
			final int color = ad.isRead() ? 
					themeReadAdExpiredFontColor() :
					themeAdExpiredFontColor();
			AdHelper.setAdTitle(ad, getAdTitleView(), new ForegroundColorSpan(color));
			// An empty or null location falls back to the unidentified string resource with its
			// own content description; a known location gets a trailing period in its description,
			// e.g. "Paris" becomes "Paris.".
			if (!TextUtils.isEmpty(location)) {
				getAdLocationView().setText(location);
				getAdLocationView().setContentDescription(location + ".");
			} else {
				getAdLocationView().setText(R.string.common_unidentified);
				getAdLocationView().setContentDescription(ResourcesManager.getInstance()
						.getString(R.string.content_description_details_location_unidentified));
			}
			if (date != null) {
				// Formats the date relative to now with minute resolution and abbreviated wording,
				// so sub-minute differences are not shown in seconds; the same text is inserted
				// into the accessibility description.
				final CharSequence dateString = DateUtils.getRelativeTimeSpanString(date.getTime(),
						System.currentTimeMillis(),
						DateUtils.MINUTE_IN_MILLIS,
						DateUtils.FORMAT_ABBREV_RELATIVE);
				getAdTimeView().setText(dateString);
				getAdTimeView().setContentDescription(ResourcesManager.getInstance()
						.getString(R.string.content_description_ad_posted, dateString.toString()));
				// The time view is made visible again because an earlier ad without a date may
				// have hidden it on this same view.
				ViewHelper.setViewsVisibility(View.VISIBLE,
						getAdTimeView());
			} else
				ViewHelper.setViewsVisibility(View.GONE,
						getAdTimeView());
			// Passing null lets onAdDescriptionParsed show its placeholder when the ad has no
			// description.
			if (ad.hasDesc())
				onAdDescriptionParsed(ad.getDesc());
			else
				onAdDescriptionParsed(null);
			// The thumbnail URL and the personals-photo flag go to ImageViewWithSpinner.load; the
			// third argument is always true here.
			onAdImageURLsParsed(AdHelper.thumbnailUrl(ad), ad.hasPersonalsPhotos());
			if (!TextUtils.isEmpty(ad.getPrice())) {
				ViewHelper
						.setViewsVisibility(View.VISIBLE, getPrice());
				// This local variable shadows the price field, so the field is reached through
				// getPrice(). The value is upper-cased in the default locale and given a trailing
				// space, e.g. "free" becomes "FREE ".
				String price = ad.getPrice().toUpperCase() + " ";
				getPrice().setText(price);
			} else {
				ViewHelper.setViewsVisibility(View.GONE, getPrice());
			}
		}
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
		this.favorite = favorite;
		if (favorite) {
			getAdInlineFavorite().setImageResource(
					R.drawable.ic_material_unfavorite_ab_small_default_dark);
			getAdInlineFavorite().setContentDescription(
					ResourcesManager.getInstance().getString(
							R.string.content_description_ad_unfavorite));
		} else {
			getAdInlineFavorite().setImageResource(
					R.drawable.ic_material_favorites_ab_small_default);
			getAdInlineFavorite().setContentDescription(
					ResourcesManager.getInstance().getString(
							R.string.content_description_ad_favorite));
		}
	}
	protected ImageView getAdInlineFavorite() {
		return adInlineFavorite;
	}

	@Override
	public void cancel() {
		// The null check lets cancel run before the image child exists; otherwise it delegates to
		// the image's own cancel.
		if (getAdImage() != null)
			getAdImage().cancel();
	}

	/**
	 * Non-empty text is left-aligned and converted from HTML through HtmlHelper; null or empty
	 * text shows a centred placeholder pushed to a second line by the leading newline.
	 */
	public void onAdDescriptionParsed(String description) {
		if (!TextUtils.isEmpty(description)) {
			adTextView.setGravity(Gravity.LEFT);
			adTextView.setText(HtmlHelper.fromHtml(description));
		} else {
			adTextView.setGravity(Gravity.CENTER);
			adTextView.setText("\n◦◦◦");
		}
	}

	protected ImageViewWithSpinner getAdImage() {
		return adImage;
	}

	/**
	 * The third load argument is fixed to true for every ad this view binds.
	 */
	private void onAdImageURLsParsed(String url, boolean personalPhotos) {
		getAdImage().load(url, personalPhotos, true);
	}
	
	@Override
	public void hideProgressBar() {
	}
	

	@Override
	public void showProgressBar(){
		
	}

	
	protected TextView price;

	protected TextView getPrice() {
		return price;
	}


	@Override
	public void setTag(Object tag) {
		super.setTag(tag);

	}
	/**
	 * Passes the current ad, possibly null, to AdHelper.shareAd with this view's context.
	 */
	protected void onAdShareClick() {
		AdHelper.shareAd(getContext(), getAd());
	}
	

	/**
	 * The stored favourite flag selects the branch: favourites open the unfavourite dialog, other
	 * ads are favourited only when a context is available.
	 */
	protected void onAdFavoriteClick() {
		Ad ad = getAd();
		if (ad == null)
			return;
		if (isFavorite()) {
			DialogsManager.showUnfavoriteDialog(ad);
		} else {
			Context context = getContext();
			if (context == null)
				return;
			onAdFavoriteClickInternal(context);
		}
	}

	/**
	 * Re-reads the ad and favourites it through the fads() content-provider helper, passing null
	 * as the second argument. The icon is not updated here; it changes only when setFavorite is
	 * called.
	 */
	private void onAdFavoriteClickInternal(Context ctx) {
		Ad ad = getAd();
		if (ad == null)
			return;
		ContentProvidersHelper.fads().favorite(ad, null);
	}

    /**
     * Builds a JoinPoint for this field-get and calls ThemesAspect's around advice with a closure.
     * If the advice proceeds, the closure reads the raw field and boxes it with
     * Conversions.intObject, and the int returned is whatever the advice yields. The nine
     * accessors below follow the same pattern for their own fields.
     */
    private int themeAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdPriceFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Raw read of the field that skips the aspect; self and joinPoint are passed along, but only
     * target is read.
     */
    static final int themeAdPriceFontColor_aroundBody0(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeAdPriceFontColor; }

    /**
     * Holds {this, this, joinPoint} as its state; run ignores its args and performs the raw read
     * from that state.
     */
    static final class ThemeAdPriceFontColorClosure extends AroundClosure {
        ThemeAdPriceFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdPriceFontColor_aroundBody0((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Unread time colour, which setData also applies to the location view.
     */
    private int themeAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTimeFontColor_aroundBody2(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeAdTimeFontColor; }

    static final class ThemeAdTimeFontColorClosure extends AroundClosure {
        ThemeAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTimeFontColor_aroundBody2((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Unread description colour.
     */
    private int themeAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTextFontColor_aroundBody4(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeAdTextFontColor; }

    static final class ThemeAdTextFontColorClosure extends AroundClosure {
        ThemeAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTextFontColor_aroundBody4((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Unread title text colour, applied before the title span is built.
     */
    private int themeAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdTitleFontColor_aroundBody6(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeAdTitleFontColor; }

    static final class ThemeAdTitleFontColorClosure extends AroundClosure {
        ThemeAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdTitleFontColor_aroundBody6((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Read price colour, paired with the dimmed icons and image.
     */
    private int themeReadAdPriceFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdPriceFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdPriceFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdPriceFontColor_aroundBody8(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeReadAdPriceFontColor; }

    static final class ThemeReadAdPriceFontColorClosure extends AroundClosure {
        ThemeReadAdPriceFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdPriceFontColor_aroundBody8((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Read time colour, also used for the location view of read ads.
     */
    private int themeReadAdTimeFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTimeFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTimeFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTimeFontColor_aroundBody10(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeReadAdTimeFontColor; }

    static final class ThemeReadAdTimeFontColorClosure extends AroundClosure {
        ThemeReadAdTimeFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTimeFontColor_aroundBody10((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Read description colour.
     */
    private int themeReadAdTextFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTextFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTextFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTextFontColor_aroundBody12(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeReadAdTextFontColor; }

    static final class ThemeReadAdTextFontColorClosure extends AroundClosure {
        ThemeReadAdTextFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTextFontColor_aroundBody12((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Read title text colour.
     */
    private int themeReadAdTitleFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdTitleFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdTitleFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdTitleFontColor_aroundBody14(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeReadAdTitleFontColor; }

    static final class ThemeReadAdTitleFontColorClosure extends AroundClosure {
        ThemeReadAdTitleFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdTitleFontColor_aroundBody14((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Span colour for the titles of unread ads.
     */
    private int themeAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeAdExpiredFontColor_aroundBody16(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeAdExpiredFontColor; }

    static final class ThemeAdExpiredFontColorClosure extends AroundClosure {
        ThemeAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeAdExpiredFontColor_aroundBody16((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }

    /**
     * Span colour for the titles of read ads.
     */
    private int themeReadAdExpiredFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_themeReadAdExpiredFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ThemeReadAdExpiredFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int themeReadAdExpiredFontColor_aroundBody18(MaterialTicketAdView self, MaterialTicketAdView target, JoinPoint joinPoint) { return target.themeReadAdExpiredFontColor; }

    /**
     * Like the other closures, it casts state[0], state[1] and state[2] back to the view, the view
     * and the JoinPoint in the order the accessor stored them.
     */
    static final class ThemeReadAdExpiredFontColorClosure extends AroundClosure {
        ThemeReadAdExpiredFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(themeReadAdExpiredFontColor_aroundBody18((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2])); }
    }
}
