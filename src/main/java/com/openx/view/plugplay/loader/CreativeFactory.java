/*
 * Turns one AdCreativeData into an Ad2 and hands it to the listener as a one-item list,
 * synchronously within createCreative. Videos get a VideoView in a FrameLayout and start playing
 * at once. Markup gets a BaseAdView holding a BannerWebView sized in dp and scaled to pixels.
 * Missing markup goes to onError instead, and no ad is delivered.
 */
package com.openx.view.plugplay.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.manager.AdManager;
import com.openx.view.plugplay.models.Ad2;
import com.openx.view.plugplay.models.AdCreativeData;
import com.openx.view.plugplay.models.CreativeBase;
import com.openx.view.plugplay.models.events.AdParseResult;
import com.openx.view.plugplay.views.container.BannerWebView;
import com.openx.view.plugplay.views.container.BaseAdView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds the view of a creative: HTML markup in a BannerWebView inside a BaseAdView, a video in a
 * VideoView. The ad is reported at once; the markup keeps loading in its web view.
 */
public class CreativeFactory {
    private final Context context;
    private final AdLoader.CreativeListener listener;

    public CreativeFactory(Context context, AdLoader.CreativeListener listener) throws AdException {
        if (context == null || listener == null) {
            throw new AdException("SDK internal error", "CreativeFactory needs a context and a listener");
        }
        this.context = context;
        this.listener = listener;
    }

    public void createCreative(AdCreativeData data) {
        Ad2 ad;
        // Type is matched exactly and case-sensitively; anything other than "Video" is treated as
        // markup.
        if ("Video".equals(data.type)) {
            FrameLayout frame = new FrameLayout(context);
            VideoView video = new VideoView(context);
            video.setVideoURI(Uri.parse(data.mediaUrl));
            frame.addView(video);
            video.start();
            ad = new Ad2(frame, new CreativeBase(data));
        } else if (data.html == null || data.html.isEmpty()) {
            listener.onError(new AdException("SDK internal error", "Creative has no markup"));
            return;
        } else {
            // Tracking URLs are added before CreativeBase is built, so its onEvent can fire them;
            // a list already in trackingUrls for that event is kept.
            track(data, AdParseResult.AD_IMPRESSION, data.impressionUrl);
            track(data, AdParseResult.AD_CLICK, data.clickUrl);
            BaseAdView container = new BaseAdView(context);
            container.manager = new AdManager();
            // Defaults of 320 by 50 dp are used when width or height is missing or not a number.
            BannerWebView web = new BannerWebView(context, data.html, size(data.width, 320), size(data.height, 50), false, container, container);
            web.init();
            container.bannerWebView = web;
            container.addView(web);
            web.loadAd();
            ad = new Ad2(container, new CreativeBase(data));
        }
        listener.onAdsLoaded(new ArrayList<>(Collections.singletonList(ad)));
    }

    private static void track(AdCreativeData data, AdParseResult event, String url) {
        // Only a non-null URL is added, and never over an existing list for the event, so calling
        // track twice keeps the first URL.
        if (url != null && !data.trackingUrls.containsKey(event)) {
            data.trackingUrls.put(event, new ArrayList<>(Collections.singletonList(url)));
        }
    }

    private int size(String value, int fallback) {
        try {
            // Converts dp to pixels with truncation, e.g. "50" at density 2.75 gives 137; null or
            // "abc" falls back, e.g. 320 at 2.75 gives 880.
            return (int) (Integer.parseInt(value) * context.getResources().getDisplayMetrics().density);
        } catch (NumberFormatException e) {
            return (int) (fallback * context.getResources().getDisplayMetrics().density);
        }
    }
}
