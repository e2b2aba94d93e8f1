/*
 * Builds an email text as one string: optional leading breaks, the body, an ad line formatted from
 * a resource, then a signature with the app name and a link. Setters return the builder for
 * chaining, and toString assembles the text from resources each time it is called. nlHtmlTag picks
 * between HTML br tags and newline characters for every break.
 */
package com.elsanix.library.manager;

import android.content.Context;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.UrlShortener;

import java.lang.ref.WeakReference;

public final class SignatureBuilder {
    private WeakReference<Context> contextRef;

    private String body;
    /**
     * A resource id, not text; zero or less means no link and therefore no signature.
     */
    private int appLink;
    private String adReplyBody;
    private boolean nlHtmlTag;
    private boolean shiftStart;
    private boolean shrinkAppLink;
    private String appNameTemplate;

    public SignatureBuilder(Context context) {
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
    }

    public SignatureBuilder body(String body) {
        this.body = body;
        return this;
    }

    public SignatureBuilder adReplyBody(String adReplyBody) {
        this.adReplyBody = adReplyBody;
        return this;
    }

    public SignatureBuilder shrinkAppLink(boolean shrink) {
        this.shrinkAppLink = shrink;
        return this;
    }

    public SignatureBuilder nlHtmlTag(boolean nlHtmlTag) {
        this.nlHtmlTag = nlHtmlTag;
        return this;
    }

    public SignatureBuilder appNameTemplate(int resId) {
        // A resId of zero or less returns null instead of the builder and leaves the template
        // unchanged.
        return resId > 0 ? appNameTemplate(ResourcesManager.getInstance().getString(resId)) : null;
    }

    public SignatureBuilder appNameTemplate(String appNameTemplate) {
        this.appNameTemplate = appNameTemplate;
        return this;
    }

    public SignatureBuilder shiftStart(boolean shiftStart) {
        this.shiftStart = shiftStart;
        return this;
    }

    public SignatureBuilder appLink(int resId) {
        this.appLink = resId;
        return this;
    }

    @Override
    public String toString() {
        // With shiftStart and nlHtmlTag both true the text starts with three br tags; with
        // shiftStart false it starts empty.
        StringBuilder sb = new StringBuilder(shiftStart ? (nlHtmlTag ? "<br><br><br>" : "\n\n\n") : "");

        if (!TextUtils.isEmpty(body)) {
            sb.append(body);
            if (nlHtmlTag) {
                sb.append("<br><br>");
            } else {
                sb.append("\n\n");
            }
        }

        // adReplyBody fills the fragment_ad_material_body format string, and the result is
        // appended as is.
        if (!TextUtils.isEmpty(adReplyBody)) {
            String adBody = String.format(ResourcesManager.getInstance().getString(R.string.fragment_ad_material_body),
                    adReplyBody);
            sb.append(adBody);
        }

        String appName = ResourcesManager.getInstance().getString(R.string.app_name_ext);
        String appLink = null;
        if (this.appLink > 0) {
            appLink = ResourcesManager.getInstance().getString(this.appLink);
        }
        // The signature needs both a link and a template; appLink 0, for example, skips it even
        // when a template is set.
        if (!TextUtils.isEmpty(appLink) && !TextUtils.isEmpty(appNameTemplate)) {
            // A separator is added only after an ad line, because the body already ends with its
            // own two breaks.
            sb.append(TextUtils.isEmpty(adReplyBody) ? "" : (nlHtmlTag ? "<br><br>" : "\n\n"));
            // The app name is the template's only format argument, so a template with one %s gets
            // the name in its place.
            sb.append(String.format(appNameTemplate, appName));

            if (shrinkAppLink) {
                // convert is called on every toString while shrinkAppLink is set; the link follows
                // a single space either way.
                String shrunkAppLink = UrlShortener.getInstance().convert(appLink);
                sb.append(" ");
                sb.append(shrunkAppLink);
            } else {
                sb.append(" ");
                sb.append(appLink);
            }
        }

        return sb.toString();
    }
}
