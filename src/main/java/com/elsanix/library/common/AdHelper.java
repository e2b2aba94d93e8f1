/*
 * Static helpers that turn an Ad into what screens show or send: a title with an expired prefix, a
 * share text, an absolute reply URL and a preview image URL. Their strings come from
 * ResourcesManager. An ad counts as best-of when its category href equals a resource string.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.manager.SignatureBuilder;
import com.elsanix.library.model.Ad;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.net.URL;
import java.util.List;

public final class AdHelper {

    private static String getBestOfHref() {
	return ResourcesManager.getInstance().getString(R.string.common_best_of_href);
    }

    public static boolean isAdCategoryBestOf(Ad ad) {
	if (ad != null) {
	    return TextUtils.equals(ad.getCategoryHref(), getBestOfHref());
	} else {
	    return false;
	}
    }

    /**
     * A null ad counts as expired. An expired ad with a title shows EXPIRED + " " + title, with
     * expiredSpan covering only the prefix. An expired ad with no title shows the prefix alone,
     * and a live ad with no title hides the view.
     */
    public static void setAdTitle(Ad ad, TextView adTitle, ForegroundColorSpan expiredSpan) {
	ResourcesManager resourcesManager = ResourcesManager.getInstance();
	String EXPIRED = resourcesManager.getString(R.string.common_expired);
	String title = ad != null ? ad.getTitle() : null;
	boolean isExpired = ad != null ? ad.isDeleted() : true;
	if (!TextUtils.isEmpty(title)) {
	    title = isExpired ? EXPIRED + " " + title : title;
	    SpannableStringBuilder builder = new SpannableStringBuilder(title);
	    if (isExpired) {
		builder.setSpan(expiredSpan, 0, EXPIRED.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }
	    adTitle.setText(builder);
	    ViewHelper.setViewsVisibility(View.VISIBLE, adTitle);

	} else if (isExpired) {
	    SpannableStringBuilder builder = new SpannableStringBuilder(EXPIRED);
	    builder.setSpan(expiredSpan, 0, EXPIRED.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    adTitle.setText(builder);
	    ViewHelper.setViewsVisibility(View.VISIBLE, adTitle);
	} else {
	    ViewHelper.setViewsVisibility(View.GONE, adTitle);
	}
    }

    public static boolean shareAd(Context context, Ad item) {
	if (item != null && context != null) {
	    ResourcesManager resourcesManager = ResourcesManager.getInstance();
	    String SHARED = resourcesManager.getString(R.string.common_shared);
	    String VIA_TEMPLATE = resourcesManager.getString(R.string.common_template_via);
	    // SignatureBuilder builds the body from the ad link plus a shared-via app line and the app
	    // link. The ad title fills both remaining arguments. Returns false for a null ad or
	    // context, otherwise shareText's result.
	    return OpenActivityHelper.shareText(
		    context,
		    new SignatureBuilder(context).adReplyBody(item.getLink()).appNameTemplate(SHARED + " " + VIA_TEMPLATE)
			    .appLink(R.string.app_share_ad_link).toString(), item.getTitle(), item.getTitle());
	}
	return false;
    }

    public static String getReplyUrl(Ad ad) {
	String ret = null;
	if (ad != null) {
	    String partUrl = ad.getReplyURL();
	    if (!TextUtils.isEmpty(partUrl)) {
		Uri partUri = Uri.parse(partUrl);
		// A relative reply URL is resolved against the ad's link, and an absolute one is returned
		// as given. The result is null when the ad, its reply URL or the resolution is missing.
		if (partUri.isRelative()) {
		    URL url = URLBuilder.resolveURL(ad.getLink(), ad.getReplyURL());
		    if (url != null) {
			ret = url.toString();
		    }
		} else {
		    ret = partUrl;
		}
	    }
	}
	return ret;
    }

    /**
     * Gives the first URL of the list, or null for a null or empty list.
     */
    private static String extractImage(List<String> imageURLs) {
	if (imageURLs == null) {
	    return null;
	}
	if (imageURLs.size() > 0) {
	    return imageURLs.get(0);
	}
	return null;
    }

    private static String extractThumbnail(Ad ad) {
	if (ad == null) {
	    return null;
	}
	return extractImage(ad.getThumbsURLs());
    }

    private static String extractImage(Ad ad) {
	if (ad == null) {
	    return null;
	}
	return extractImage(ad.getImageURLs());
    }

    /**
     * Prefers the preview URL, then the first thumbnail, then the first full image. The ad must be
     * non-null, since hasPreview is called on it directly.
     */
    public static String thumbnailUrl(Ad ad) {
	if (ad.hasPreview()) {
	    return ad.getPreviewURL();
	} else if (ad.hasThumbURLs()) {
	    return extractThumbnail(ad);
	} else if (ad.hasImageURLs()) {
	    return extractImage(ad);
	}
	return null;
    }
}
