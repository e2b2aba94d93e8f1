// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Banner view. loadAd() asks the ad server for the ad unit; the response names the custom event
 * class in header X-Custom-Event-Class-Name and its server extras (JSON) in
 * X-Custom-Event-Class-Data, the body is passed as "html-response-body". The custom event's view
 * becomes the banner; a response without a class, or a failing event, is reported as no fill.
 */
public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    /** MoPub's default refresh interval, used while auto refresh is on. */
    private static final long REFRESH_MS = 60000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };
    private String adUnitId;
    private String keywords;
    private boolean testing;
    private boolean autorefreshEnabled;
    private Map<String, Object> localExtras = new HashMap<>();
    private BannerAdListener bannerAdListener;
    private CustomEventBanner customEventBanner;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setKeywords(String keywords) { this.keywords = keywords; }
    public String getKeywords() { return keywords; }
    public void setTesting(boolean testing) { this.testing = testing; }
    public void setAutorefreshEnabled(boolean enabled) { this.autorefreshEnabled = enabled; }
    public void setBannerAdListener(BannerAdListener listener) { this.bannerAdListener = listener; }
    /**
     * A null map throws NullPointerException here; MoPub's view treats null as an empty map.
     */
    public void setLocalExtras(Map<String, Object> localExtras) { this.localExtras = new HashMap<>(localExtras); }

    public Map<String, Object> getLocalExtras() {
        return new HashMap<>(localExtras);
    }

    public void forceRefresh() {
        loadAd();
    }

    public void loadAd() {
        if (adUnitId == null || destroyed) {
            return;
        }
        final String url = MoPub.AD_SERVER_URL + "?id=" + encode(adUnitId) + "&q=" + encode(keywords);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String className = null;
                final Map<String, String> serverExtras = new HashMap<>();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() == 200) {
                        className = connection.getHeaderField("X-Custom-Event-Class-Name");
                        String data = connection.getHeaderField("X-Custom-Event-Class-Data");
                        if (data != null) {
                            JSONObject json = new JSONObject(data);
                            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                serverExtras.put(key, json.getString(key));
                            }
                        }
                        String body = read(connection.getInputStream());
                        if (!body.isEmpty()) {
                            serverExtras.put("html-response-body", body);
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    className = null;
                }
                final String eventClass = className;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (eventClass == null) {
                            onFailed(MoPubErrorCode.NETWORK_NO_FILL);
                        } else {
                            loadCustomEvent(eventClass, serverExtras);
                        }
                    }
                });
            }
        }).start();
    }

    protected void loadCustomEvent(String customEventClassName, Map<String, String> serverExtras) {
        invalidateCustomEvent();
        try {
            customEventBanner = (CustomEventBanner) Class.forName(customEventClassName).newInstance();
        } catch (Exception e) {
            onFailed(MoPubErrorCode.ADAPTER_NOT_FOUND);
            return;
        }
        customEventBanner.loadBanner(getContext(), new CustomEventBanner.CustomEventBannerListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                removeAllViews();
                addView(bannerView);
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerLoaded(MoPubView.this);
                }
                trackNativeImpression();
                scheduleRefresh();
            }

            @Override
            public void onBannerFailed(MoPubErrorCode errorCode) {
                onFailed(errorCode);
            }
        }, getLocalExtras(), serverExtras);
    }

    /** Called once a loaded banner is shown. */
    protected void trackNativeImpression() {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(refresh);
        invalidateCustomEvent();
        removeAllViews();
    }

    private void invalidateCustomEvent() {
        if (customEventBanner != null) {
            customEventBanner.onInvalidate();
            customEventBanner = null;
        }
    }

    private void onFailed(MoPubErrorCode errorCode) {
        if (bannerAdListener != null) {
            bannerAdListener.onBannerFailed(this, errorCode);
        }
        scheduleRefresh();
    }

    /** After each load or failure the next load follows the refresh interval while auto refresh is on. */
    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        if (autorefreshEnabled) {
            // The interval is fixed here; MoPub takes it from each ad response when the response
            // gives one.
            handler.postDelayed(refresh, REFRESH_MS);
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
