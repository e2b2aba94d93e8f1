/*
 * Receives MoPub banner callbacks, reports loads, failures and clicks to analytics and
 * notification managers, and hands each successful load to an OnShowBannerListener. On every load
 * or failure the Amazon and PubNative keyword fields are reset, each change being reported to
 * MoPubAspect with a field-set join point before the matching keyword request is announced to
 * NotificationsAspect. A SessionEventsReceiver resets the shared load counter when a session ends.
 * Builder.bridge must run before any load, release or session-end callback, since those use
 * onLoadBannerListener directly.
 */
package com.elsanix.library.model.banner;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.text.TextUtils;
import android.util.Base64;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Flurry;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.elsanix.library.manager.AdvertisementNotificationManager;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.mopub.interfaces.BannerAdListenerEx;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.view.MoPubViewEx;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.utils.common.helpers.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.services.MoPubAspect;

public final class MoPubBannerAdListener implements BannerAdListenerEx, MoPubView.BannerAdListener {
    /**
     * Static join-point descriptors, filled once by ajc$preClinit and passed to Factory.makeJP so
     * the aspects can tell which method run or field set they are advising.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Runs during class initialization, so every descriptor exists before any instance method
        // builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoPubBannerAdListener.java", MoPubBannerAdListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "assignAdsBannerDebugInfo", "com.elsanix.library.model.banner.MoPubBannerAdListener", "java.lang.String", "text", "", "void"), 106);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestAmazonKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener", "", "", "", "void"), 170);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestPubNativeKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener", "", "", "", "void"), 175);
        // Field-set descriptors for the two keyword fields, used by clearPreBidKeywords when
        // reporting the cleared value.
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("2", "amazonMoPubKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener", "java.lang.String"), 150);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("2", "pubNativeMoPubKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener", "java.lang.String"), 157);
    }

    private static final String TAG = MoPubBannerAdListener.class.getSimpleName();
    /**
     * Assigned only by Builder.bridge, and stays null until then.
     */
    protected OnShowBannerListener onLoadBannerListener;

    /**
     * Tagged with the "amazon" key and reset to an empty string on every non-null load or failure
     * callback.
     */
    @MoPubKeywords(key = "amazon")
    private String amazonMoPubKeywords;

    @MoPubKeywords(key = "pubnative")
    private String pubNativeMoPubKeywords;

    /**
     * Created per listener; its callback is detached again in release.
     */
    private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();

    public MoPubBannerAdListener() {
        sessionEventsReceiver.setListener(new SessionEventsReceiver.OnActionistener() {
            @Override
            public void onSessionStart() {
                if (DEBUG) Logger.d(TAG, "onSessionStart " + MoPubBannerAdListener.this);
            }

            @Override
            public void onSessionEnd() {
                if (DEBUG) Logger.d(TAG, "onSessionEnd " + MoPubBannerAdListener.this);
                // Setting the counter to 0 means three more loads are needed before dialog checks
                // run: 0 to 1, 1 to 2, then the third onShown takes the checking branch.
                onLoadBannerListener.clearSuccessLoadCount();
            }
        });
    }

    @Override
    public void release() {
        sessionEventsReceiver.setListener(null);
        // Dropping the bridge makes every later onShown return at once.
        onLoadBannerListener.releaseBridge();
    }

    private String bannerNameByView(MoPubView banner) {
        // Only a MoPubViewEx exposes the custom event class name, so a plain MoPubView or a null
        // banner yields "Unknown".
        if (banner instanceof MoPubViewEx)
            return ((MoPubViewEx) banner).customEventClassName();
        return "Unknown";
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // Keywords are cleared first on both load and failure, so the next request starts without
        // the previous pre-bid values.
        clearPreBidKeywords(banner);
        String bannerName = bannerNameByView(banner);
        // The Flurry success count is recorded only for the PubNative adapter class name.
        if ("net.pubnative.lite.adapters.mopub.PNLiteMoPubBannerCustomEvent".equals(bannerName)) {
            Flurry.getInstance().pnAdSuccess();
        }
        AllAnalyticsServices.getInstance().adLoaded(bannerName);
        // Skips the debug notification when the name is null or empty.
        if (!TextUtils.isEmpty(bannerName)) {
            final byte[] bytes = bannerName.getBytes();
            // Base64.DEFAULT appends a trailing line break to the encoded name passed on as debug
            // text.
            String debugText = new String(Base64.encode(bytes, Base64.DEFAULT));
            assignAdsBannerDebugInfo(debugText);
        }
        if (DEBUG) Logger.d(TAG, "onBannerLoaded(" + bannerName + ")");
        // Lets the show listener count this load and possibly run its dialog checks.
        onLoadBannerListener.onShown();
    }

    // Body is supplied by the notifications aspect
    @ANotify(vvalue = R.id.notification_ads_banner_loaded_debug_info)
    private void assignAdsBannerDebugInfo(String text) {
        // The join point carries the text argument so the aspect's before-advice can read it.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, text);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        clearPreBidKeywords(banner);
        // A null error code is reported as "Unknown", so a null code on a plain MoPubView gives
        // "Unknown (Unknown)".
        final String code = (errorCode != null) ? errorCode.toString() : "Unknown";
        final String bannerName = bannerNameByView(banner);
        if ("net.pubnative.lite.adapters.mopub.PNLiteMoPubBannerCustomEvent".equals(bannerName)) {
            Flurry.getInstance().pnAdFailure();
        }
        final String msg = bannerName + " (" + code + ")";
        AllAnalyticsServices.getInstance().adFailed(msg);
        if (DEBUG) Logger.d(TAG, "onBannerFailed: " + msg);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        String bannerName = bannerNameByView(banner);
        if (DEBUG) Logger.d(TAG, "onBannerClicked(" + bannerName + ")");
        // Click reporting runs for every banner, including ones named "Unknown".
        AdvertisementNotificationManager.getInstance().bannerClick(bannerName);
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        if (DEBUG) Logger.d(TAG, "onBannerExpanded(" + bannerNameByView(banner) + ")");
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        if (DEBUG) Logger.d(TAG, "onBannerCollapsed(" + bannerNameByView(banner) + ")");
    }

    private void clearPreBidKeywords(MoPubView banner) {
        // A null banner leaves both keyword fields untouched and requests nothing.
        if (banner == null) return;
        final String bannerName = bannerNameByView(banner);

        if (DEBUG) Logger.d(TAG, "Clear Amazon keywords");
        // The new value is reported to MoPubAspect before the assignment, and Amazon keywords are
        // cleared whatever adapter served the banner.
        MoPubAspect.aspectOf().registerConfiguration("", Factory.makeJP(ajc$tjp_3, this, this, ""));
        amazonMoPubKeywords = "";
        requestAmazonKeywords();


        // PubNative keywords are always cleared and re-requested after a PubNative banner; for
        // other adapters they are reset only when already null or empty, so existing keywords
        // survive.
        if ("net.pubnative.lite.adapters.mopub.PNLiteMoPubBannerCustomEvent".equals(bannerName)) {
            MoPubAspect.aspectOf().registerConfiguration("", Factory.makeJP(ajc$tjp_4, this, this, ""));
            pubNativeMoPubKeywords = "";
            requestPubNativeKeywords();
        } else {
            if (TextUtils.isEmpty(pubNativeMoPubKeywords)) {
                MoPubAspect.aspectOf().registerConfiguration("", Factory.makeJP(ajc$tjp_4, this, this, ""));
                pubNativeMoPubKeywords = "";
                requestPubNativeKeywords();
            }
        }
    }

    // Body is supplied by the notifications aspect
    @ANotify(vvalue = R.id.keywords_amazon_set)
    private void requestAmazonKeywords() {
        // This join point carries no arguments, unlike the debug-info one.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    // Body is supplied by the notifications aspect
    @ANotify(vvalue = R.id.keywords_amazon_set)
    private void requestPubNativeKeywords() {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    public static class Builder {
        /**
         * The listener is created when the Builder is constructed, and build returns that same
         * instance on every call.
         */
        private MoPubBannerAdListener listener;

        public Builder() {
            listener = new MoPubBannerAdListener();
        }

        public Builder bridge(BannerAdListenerBridge bridge) {
            // Each call replaces the show listener with a fresh one whose counter starts again at
            // 1.
            listener.onLoadBannerListener = new OnShowBannerListener(bridge);
            return this;
        }

        public MoPubBannerAdListener build() {
            return listener;
        }
    }
}
