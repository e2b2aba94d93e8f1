package com.elsanix.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.b.a.a_2;
import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.PluginInfo;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.library.analytics.AmplitudeParameters;
import com.elsanix.library.analytics.Flurry;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.async.IntercontinentalLocationsTask;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.common.DataMapsFileObserver;
import com.elsanix.library.common.DataMapsFileObserver_;
import com.elsanix.library.common.EnsureProxySelector;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.configs.BaseAppConfig;
import com.elsanix.library.configs.CloneAppConfig;
import com.elsanix.library.configs.FieldsConfig;
import com.elsanix.library.configs.MoPubConfigs;
import com.elsanix.library.configs.PagesConfig;
import com.elsanix.library.configs.PitStopsConfig;
import com.elsanix.library.configs.ReceiversConfig;
import com.elsanix.library.core.parser.extra.AdModifier;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.kotlin.SettingsRestPluginHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.net.CraigslistProxySelector;
import com.elsanix.library.net.image.ImageFetcher;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.plugin.search.model.SearchAgentsResponse;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.PreBidReceiver;
import com.elsanix.library.receivers.location.AutoLocation;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.helpshift.support.Support;
import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.common.Utils;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MobFoxReportAccessor;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACopyAsset;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.services.HelpshiftDelegatesAnnotation;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.aspects.annotations.services.SyncS3BucketData;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;
import com.velvetro.aspects.classes.HelpshiftDelegates;
import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.device.DeviceIdentifierHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.UrlShortener;
import com.swrve.sdk.SwrveSilentPushListener;
import com.swrve.sdk.as;

import io.realm.Realm;

import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.PNLite;
import net.pubnative.lite.sdk.api.BannerRequestManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.utils.PrebidUtils;

import org.json.JSONException;

public class CraigslistApplication extends VelvetroApplication {
    private static final String TAG = CraigslistApplication.class.getSimpleName();
    private static final String PUBNATIVE_KEYWORDS_TAG = "PubNativeKeywordsProcessor";
    private static final String AMAZON_KEYWORDS_TAG = "AmazonKeywordsProcessor";

    private static final int RESERVED_MEMORY = 9 * 1024 * 1024;
    private static final int MAX_MEMORY_CACHE_SIZE = 4 * 1024 * 1024;

    private static ImageFetcher IMAGE_FETCHER;
    public static final AutoLocation AUTO_LOCATION_RECEIVER = new AutoLocation();
    private static BaseAppConfig APP_CONFIG;
    private static ReceiversConfig RECEIVERS_CONFIG;
    private static PagesConfig PAGES_CONFIG;
    private static FieldsConfig FIELDS_CONFIG;
    private static PitStopsConfig PIT_STOPS_CONFIG;

    static {
        DEBUG = false;

        System.setProperty("javax.xml.transform.TransformerFactory", "net.sf.saxon.TransformerFactoryImpl");
        backgroundAspectInit();
    }

    private Location getAutoLocation() {
        return (Location) this.location;
    }

    // The bodies of the @ANotify methods are empty; the notification aspect does the work.
    @ANotify(vvalue = R.string.aspect_notification_tag_auto_c)
    public void startListenLocation() {
        if (DEBUG) Logger.d(TAG, "startListenLocation");
    }

    @ANotify(vvalue = R.string.aspect_notification_tag_auto_c)
    public void stopListenLocation() {
        if (DEBUG) Logger.d(TAG, "stopListenLocation");
    }

    @ANotify(vvalue = R.string.aspect_notification_tag_datamaps)
    public void startDataMapsWatching() {
    }

    @ANotify(vvalue = R.string.aspect_notification_tag_datamaps)
    public void stopDataMapsWatching() {
    }

    private final PreBidReceiver preBidReceiver = new PreBidReceiver();
    private RequestManager bannerRequestManager;
    @MoPubKeywords(key = "pubnative")
    private String pubNativeMoPubKeywords;
    private final String PUBNATIVE_ZONE_ID = "1";
    @MoPubKeywords(key = "amazon")
    private String amazonMoPubKeywords;
    private AtomicBoolean requestingAmazonKeywords;
    private AtomicBoolean requestingPubNativeKeywords;
    private HandlerThread dutyHandlerThread;
    private Handler preBidHandler;
    private Handler updateUUIDHandler;

    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    @AFieldAccessor(vvalue = R.string.field_autolocation_raw)
    private Object locationRaw;

    private DataMapsFileObserver dataMapsFileObserver;

    public CraigslistApplication() {
        preBidReceiver.setListener(new PreBidReceiver.OnResultListener() {
            @Override
            public void requestAmazonKeywords() {
                CraigslistApplication.this.requestAmazonKeywords();
            }

            @Override
            public void requestPubNativeKeywords() {
                CraigslistApplication.this.requestPubNativeKeywords();
            }
        });
        requestingAmazonKeywords = new AtomicBoolean();
        requestingPubNativeKeywords = new AtomicBoolean();
        dutyHandlerThread = new HandlerThread("DutyHandlerThread") {
            @Override
            protected void onLooperPrepared() {
                if (DEBUG) Logger.d(TAG, "onLooperPrepared() called for " + getName());
            }
        };
        dutyHandlerThread.start();

        preBidHandler = new Handler(dutyHandlerThread.getLooper());
        updateUUIDHandler = new Handler(dutyHandlerThread.getLooper());
    }

    private final Runnable updateUUIDRunnable = new Runnable() {

        public void run() {
            try {
                long sTime = System.currentTimeMillis();
                Utils.uuid(CraigslistApplication.this);
                if (DEBUG)
                    Logger.d("DEV_ID_A_TYPE", "Utils.uuid(...) took " + (System.currentTimeMillis() - sTime) + "ms");

                sTime = System.currentTimeMillis();
                // User's device data.
                DeviceIdentifierHelper.getInstance().retrieveInfo(CraigslistApplication.this, false);
                if (DEBUG)
                    Logger.d("DEV_ID_A_TYPE", "DeviceIdentifierHelper.getInstance().retrieveInfo(...) took " + (System.currentTimeMillis() - sTime) + "ms");
            } catch (Exception e) {
                Logger.e(TAG, null, e);
            }
        }
    };

    private final Runnable preBidUpdateAmazonRunnable = new Runnable() {
        public void run() {
            final DTBAdRequest adLoader = new DTBAdRequest();
            if (Utils.isTablet(CraigslistApplication.this)) {
                final String bannerSlotId = ResourcesManager.getInstance().getString(R.string.amazon_slot_728x90);
                adLoader.setSizes(new DTBAdSize(728, 90, bannerSlotId));
            } else {
                final String bannerSlotId = ResourcesManager.getInstance().getString(R.string.amazon_slot_320x50);
                adLoader.setSizes(new DTBAdSize(320, 50, bannerSlotId));
            }
            if (DEBUG) Logger.d(AMAZON_KEYWORDS_TAG, "Start AmazonDTBLoader");

            adLoader.loadAd(new DTBAdCallback() {

                @Override
                public void onFailure(AdError adError) {
                    requestingAmazonKeywords.set(false);
                    if (DEBUG)
                        Logger.e(AMAZON_KEYWORDS_TAG, "Oops banner ad load has failed: " + adError.getMessage());
                }

                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse) {
                    requestingAmazonKeywords.set(false);
                    String moPubKeywords = dtbAdResponse.getMoPubKeywords();
                    if (DEBUG) Logger.d(AMAZON_KEYWORDS_TAG, "Amazon keywords for MoPub: " + moPubKeywords);
                    amazonMoPubKeywords = moPubKeywords;
                }
            });
        }
    };

    private final Runnable preBidUpdatePubNativeRunnable = new Runnable() {
        public void run() {
            RequestManager requestManager = getPNRequestManager();
            if (requestManager != null)
                requestManager.requestAd();
            else
                requestingPubNativeKeywords.set(false);
        }
    };

    private RequestManager getPNRequestManager() {
        if (bannerRequestManager == null) {
            bannerRequestManager = new BannerRequestManager();
            bannerRequestManager.setZoneId(PUBNATIVE_ZONE_ID);
            bannerRequestManager.setRequestListener(new RequestManager.RequestListener() {
                @Override
                public void onRequestSuccess(Ad ad) {
                    requestingPubNativeKeywords.set(false);
                    if (ad != null && ad.getECPM() != null) {
                        String moPubKeywords = PrebidUtils.getPrebidKeywords(ad, PUBNATIVE_ZONE_ID);
                        pubNativeMoPubKeywords = moPubKeywords;
                        if (TextUtils.isEmpty(moPubKeywords))
                            Flurry.getInstance().pnKeywordsReceivedEmpty();
                        else
                            Flurry.getInstance().pnKeywordsReceived();
                        if (DEBUG)
                            Logger.d(PUBNATIVE_KEYWORDS_TAG, "PubNative keywords: " + moPubKeywords);
                    } else {
                        Flurry.getInstance().pnKeywordsReceivedBroken();
                        if (DEBUG) Logger.e(PUBNATIVE_KEYWORDS_TAG, "PubNative ad ECPM is null!");
                    }
                }

                @Override
                public void onRequestFail(Throwable exception) {
                    requestingPubNativeKeywords.set(false);
                    Flurry.getInstance().pnKeywordsFailure();
                    if (DEBUG) Logger.e(PUBNATIVE_KEYWORDS_TAG, null, exception);
                }
            });
        }
        return bannerRequestManager;
    }

    private void postUUIDUpdate() {
        updateUUIDHandler.post(updateUUIDRunnable);
    }

    private void requestAmazonKeywords() {
        if (!(Boolean) Prefs.getInstance().getUserPreferences().amazonKeywordsEnabled().get())
            return;
        if (!requestingAmazonKeywords.getAndSet(true))
            if (preBidHandler != null) preBidHandler.post(preBidUpdateAmazonRunnable);
    }

    private void requestPubNativeKeywords() {
        if (!(Boolean) Prefs.getInstance().getUserPreferences().pubnativeKeywordsEnabled().get())
            return;
        if (!requestingPubNativeKeywords.getAndSet(true)) {
            if (preBidHandler != null) {
                preBidHandler.post(preBidUpdatePubNativeRunnable);
            } else {
                requestingPubNativeKeywords.set(false);
            }
        }
    }

    @ANotify(vvalue = 2131690357)
    private void updateUserAttr(String name, String value) {
    }

    @ANotify(vvalue = 2131690357)
    private void updateUserAttrs(Map attrs) {
    }

    @ANotify(vvalue = 2131690357)
    private void firebaseUserId(String userId) {
    }

    private void disableProxy() {
        UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
        if (null != uberProxyRestPlugin) {
            if (DEBUG) Logger.d("CraigslistProxySelector", "Disable UberProxy mode");
            uberProxyRestPlugin.disableProxy();
        }
    }

    private void processSwrvePushPayload(org.json.JSONObject payload) {
        try {
            SwrvePushNotificationPayloadProcessor pnpp = new SwrvePushNotificationPayloadProcessor(payload);
            pnpp.proceed();
        } catch (JSONException e) {
            if (DEBUG) Logger.e(TAG, null, e);
        }
    }

    @ANotify(vvalue = 2131690345)
    private void onSessionStart() {
    }

    @ANotify(vvalue = 2131690345)
    private void onSessionEnd() {
    }

    private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
        return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID")) {
                if (intent.hasExtra("ll_client_id")) {
                    String llAgentClientId = intent.getStringExtra("ll_client_id");
                    Map<String, String> params;

                    params = new HashMap<>();
                    params.put("client_id", llAgentClientId);
                    params.put("has_client_id", String.valueOf(!TextUtils.isEmpty(llAgentClientId)));

                    SettingsRestPluginInterface settingsRestPluginInterface = (SettingsRestPluginInterface) LLAgentsClient
                            .getInstance().pickPlugin(SettingsRestPlugin.class);
                    SettingsRequest settingsRequest = (null == settingsRestPluginInterface ? null : settingsRestPluginInterface
                            .cache());
                    Boolean notifyOvernight = (null == settingsRequest ? null : settingsRequest.isNightPause());
                    if (null != notifyOvernight) {
                        // "notify_overnight" is checked.
                        params.put("setting.notify_overnight", String
                                .valueOf(!notifyOvernight));
                    }

                    updateUserAttrs(params);
                    firebaseUserId(llAgentClientId);
                    a_2.a().d(llAgentClientId);
                }
            } else if (action.equals(getPackageName() + ".DETECT_AUTO_LOCATION")) {
                stopListenLocation();
                location = null;
                locationRaw = null;
                startListenLocation();
            } else if (action.equals(getPackageName() + ".ACTION_SESSION_STARTED")) {
                requestingAmazonKeywords.set(false);
                requestingPubNativeKeywords.set(false);
                postUUIDUpdate();
                Prefs.getInstance().getUserPreferences().appInBackground().put(false);
                disableProxy();
                as.f();
                ConnectivityManager_.getInstance_(CraigslistApplication.this).requestPublicIpAddress();
                new IntercontinentalLocationsTask().execute();

                onSessionStart();
                if (DEBUG) Logger.d(TAG, "Session started - app");

                swrveCanShowCampMessage();
                startListenLocation();
                startDataMapsWatching();
                if (DEBUG) Logger.d(TAG, "syncSearchAgentsOnLocationResult");
                syncSearchAgentsOnLocationResult();
                copySchemasDir();
                CraigslistCookieManager_.getInstance_(CraigslistApplication.this).queryMandatoryCookies();
                ContentProvidersHelper.kads().truncate();
                Prefs.ensureContext(CraigslistApplication.this);
                if ((Boolean) Prefs.getInstance().getUserPreferences().notificationsV2().get()) {
                    sendSupportNSAgentsFlag(true);
                } else {
                    sendSupportNSAgentsFlag(false);
                }

            } else if (action.equals(getPackageName() + ".ACTION_SESSION_ENDED")) {
                Prefs.getInstance().getUserPreferences().appInBackground().put(true);
                preBidHandler.removeCallbacksAndMessages(null);
                updateUUIDHandler.removeCallbacksAndMessages(null);
                disableProxy();
                onSessionEnd();
                if (DEBUG) Logger.d(TAG, "Session ended - app");
                CraigslistCookieManager_.getInstance_(CraigslistApplication.this).removeClDefHpCookie();
                stopListenLocation();
                stopDataMapsWatching();
            } else if (action.equals(getPackageName() + ".ON_IAB_SETUP_RESULT")) {
                String message = intent.getStringExtra("message");
                Prefs.getInstance().getUserPreferences().iabSetupMessage().put(message);
            } else if (action.equals(getPackageName() + ".ON_QUERY_INVENTORY_FINISHED_RESULT")) {
                String message = intent.getStringExtra("message");
                Prefs.getInstance().getUserPreferences().queryInventoryMessage().put(message);
            } else if (action.equals(getPackageName() + ".ON_IAB_PURCHASE_FINISHED_RESULT")) {
                String message = intent.getStringExtra("message");
                Prefs.getInstance().getUserPreferences().iabPurchaseMessage().put(message);
            } else if (action.equals(getPackageName() + ".ACTION_SWRVE_SETUP")) {
                as.a(new SwrveSilentPushListener() {
                    @Override
                    public void onSilentPush(Context context, org.json.JSONObject jsonPayload) {
                        processSwrvePushPayload(jsonPayload);
                    }
                });
                if (DEBUG) Logger.d(TAG, "Swrve userId: " + as.d());
            } else if (action.equals(getPackageName() + ".ACTION_SWRVE_INAPP_DEEPLINK")) {
                if (intent.hasExtra("url")) {
                    Uri url = intent.getParcelableExtra("url");
                    if (url != null) {
                        org.json.JSONObject jsonPayload = new org.json.JSONObject();
                        try {
                            jsonPayload.put("deeplink", "" + url);
                        } catch (JSONException e) {
                            if (DEBUG) Logger.e(TAG, null, e);
                        }
                        processSwrvePushPayload(jsonPayload);
                    }
                }
            } else if (action.equals(getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE")) {
                if (DEBUG) Logger.d(TAG, "Set Helpshift delegate");

                Support.Delegate delegate = new HelpshiftDelegates() {
                    @Override
                    public void newConversationStarted(String newConversationMessage) {
                        super.newConversationStarted(newConversationMessage);
                        Swrve.getInstance().sentSupportTicket();
                    }
                };

                helpshiftDelegates = delegate;

            } else if (action.equals(getPackageName() + ".ACTION_S3_HAS_UPDATES")) {
                int count = intent.getIntExtra("count", 0);
                if (DEBUG) {
                    String list = intent.getStringExtra("list");
                    DialogsManager.showInfoDialog(R.string.s3_has_updates_title, R.string.s3_has_updates_desc,
                            String.valueOf(count), list);
                } else {
                    Log.w("Rede", String.format("The last but not least: %1$s syncs left", count));
                }
            }
        }
    };

    @HelpshiftDelegatesAnnotation
    private Support.Delegate helpshiftDelegates;
    private CraigslistMutableLruCache mMutableLruCache;
    private AtomicBoolean copyingSchemas = new AtomicBoolean();
    private final EnsureProxySelector ensureProxySelector = new EnsureProxySelector();

    private void copySchemasDir() {
        if (!copyingSchemas.getAndSet(true))
            copySchemasDirAfterCheck();
        else {
            if (DEBUG) Logger.d(TAG, "Skip copying of schemas (local & s3)");
        }
    }

    @ABackground(network = true)
    @ACopyAsset(asset = "schemas", excludePattern = "^.*\\.realm$", recursive = true)
    private void copySchemasDirAfterCheck() {
        syncS3BucketDataWithCheck();
    }

    private void syncS3BucketDataWithCheck() {
        if (DEBUG) Logger.d(TAG, "Copy schemas from S3");
        syncS3BucketData();
    }

    // Called once from the static initializer; the work is done by the background aspect.
    @ABackground
    private static void backgroundAspectInit() {
    }

    @ASkipExceptions
    @SyncS3BucketData(vvalue = "schemas")
    public void syncS3BucketData() {
        copyingSchemas.set(false);
        if (DEBUG) Logger.d(TAG, "Reset flag of schemas copying");
    }

    @Override
    public void onCreate() {
        try {
            FragmentsStatesStorage.getInstance().gc();
            FragmentsBackStackStatesStorage.getInstance().gc();
            FieldsStatesStorage.getInstance().gc();
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, null, e);
        }

        try {
            Map<String, String> confMap = new HashMap<>();

            confMap.put("appID", "YOUR_APP_ID"); // you need to pass your app id here and it must match your package name.

            Log.d("IAMediationSampleApp", "confMap: " + confMap);

            new com.mobileads.mobileads.a_2().initializeNetwork(this, confMap, new OnNetworkInitializationFinishedListener() {
                @Override
                public void onNetworkInitializationFinished(Class<? extends AdapterConfiguration> adapterClass, MoPubErrorCode moPubErrorCode) {
                    Log.d("IAMediationSampleApp", "moPubErrorCode: " + moPubErrorCode);
                }
            });
        } catch (Exception e) {
            Log.e("IAMediationSampleApp", null, e);
        }

        MobFoxReportAccessor.register(this);

        final String amplitudeKey = ResourcesManager.getInstance(this).getString(DEBUG ? R.string.stuff_amplitude_key_dev : R.string.stuff_amplitude_key);
        a_2.a().a(this, amplitudeKey)
                .a(DEBUG)
                .b(true)
                .a(2)
                .a(this);

        AmplitudeParameters.INSTANCE.update();

        io.a.a.a.c.a(this, new com.crashlytics.android.a_2());
        io.a.a.a.c.a(this, new com.crashlytics.android.b.a_2());

        PIUtilCore.getInstance().init(this, false);

        // AmazonAds initialization
        AdRegistration.getInstance(ResourcesManager.getInstance().getString(R.string.amazon_app_id), this);
        AdRegistration.useGeoLocation(true);
        MapsInitializer.initialize(this);
        UrlShortener.getInstance().init(getString(R.string.google_api_key), getString(R.string.dynamic_link_domain));

        if (DEBUG) {
            AdRegistration.enableLogging(true);
            AdRegistration.enableTesting(true);
        }

        if ((int) Prefs.getInstance().getUserPreferences().appVersionCode().get() != 48) {
            if (DEBUG)
                Logger.d(TAG, "Reset personals switcher state to off");
            Prefs.getInstance().getUserPreferences().personalsEnabled().put(false);
            Prefs.getInstance().getUserPreferences().personalsDialogShowed().put(false);
            Prefs.getInstance().getUserPreferences().appVersionCode().put(48);
        }

        if (DEBUG && (Boolean) Prefs.getInstance().getUserPreferences().strictMode().get()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
        }
        FragmentsBackStackStatesStorage.getInstance().init(this);
        FragmentsStatesStorage.getInstance().init(this);

        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                URL requestingURL = getRequestingURL();
                if (null != requestingURL) {
                    if (DEBUG) Logger.d(TAG, "Proxy Authenticator called for: " + requestingURL);
                    UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
                    if (null != uberProxyRestPlugin) {
                        if (!CraigslistProxySelector.isLoginUrl(requestingURL) &&
                                CraigslistProxySelector.isCraigslistHost(requestingURL.getHost())) {
                            PasswordAuthentication passwordAuthentication =
                                    uberProxyRestPlugin.buildPasswordAuthentication(requestingURL);
                            if (DEBUG)
                                Logger.d(TAG, "Proxy credentials( " +
                                        passwordAuthentication.getUserName() + ":*** )");
                            return passwordAuthentication;
                        }
                    }
                }

                return null;
            }

            @Override
            protected URL getRequestingURL() {
                return super.getRequestingURL();
            }

            @Override
            protected RequestorType getRequestorType() {
                return super.getRequestorType();
            }
        });

        APP_CONFIG = new CloneAppConfig();
        super.onCreate();

        PNLite.initialize(ResourcesManager.getInstance().getString(R.string.pubnative_key), CraigslistApplication.this);
        if (DEBUG)
            PNLite.setTestMode(true);

        LocationHelper.context(CraigslistApplication.this);

        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {

            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        };

        String appsFlyerKey = ResourcesManager.getInstance().getString(R.string.appsflyer_key);
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.init(appsFlyerKey, appsFlyerConversionListener, getApplicationContext());
        if (DEBUG) {
            appsFlyer.setLogLevel(AFLogger.LogLevel.DEBUG);
        }
        appsFlyer.startTracking(this);

        if (DEBUG) Logger.d(TAG, "Copy schemas locally");
        copySchemasDir();

        if (DEBUG) Logger.d(TAG, "Init Realm");
        Realm.init(CraigslistApplication.this);

        try {
            CookieSyncManager.createInstance(CraigslistApplication.this);
        } catch (Exception e) {
            if (DEBUG) Logger.e(TAG, null, e);
        }

        setupImageLoader();
        IMAGE_FETCHER = new ImageFetcher(CraigslistApplication.this, 0, 0);

        RECEIVERS_CONFIG = new ReceiversConfig();
        PAGES_CONFIG = new PagesConfig();
        FIELDS_CONFIG = new FieldsConfig();
        PIT_STOPS_CONFIG = new PitStopsConfig();

        updateUserAttr("app_ver", "1.3.4");
        updateUserAttr("store", "google");

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ON_IAB_SETUP_RESULT");
        intentFilter.addAction(getPackageName() + ".ON_QUERY_INVENTORY_FINISHED_RESULT");
        intentFilter.addAction(getPackageName() + ".ON_IAB_PURCHASE_FINISHED_RESULT");
        intentFilter.addAction(getPackageName() + ".ACTION_SESSION_STARTED");
        intentFilter.addAction(getPackageName() + ".ACTION_SESSION_ENDED");
        intentFilter.addAction(getPackageName() + ".DETECT_AUTO_LOCATION");
        intentFilter.addAction(getPackageName() + ".ACTION_SWRVE_SETUP");
        intentFilter.addAction(getPackageName() + ".ACTION_SWRVE_INAPP_DEEPLINK");
        intentFilter.addAction(getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE");
        intentFilter.addAction(getPackageName() + ".ACTION_S3_HAS_UPDATES");

        intentFilter.addAction("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID");

        registerReceiver(broadcastReceiver, intentFilter);

        boolean flurryIsDebug = TextUtils.equals("store", "debug")
                || TextUtils.equals("store", "beta")
                || TextUtils.equals("store", "storeBeta");
        boolean sslPinningEnabled = (Boolean) Prefs.getInstance().getUserPreferences().sslPinningEnabled().get();
        LLAgentsClient llAgentsClient = LLAgentsClient.getInstance();
        llAgentsClient.configure()
                .app(this)
                .subdomain("sample-app")
                .secret(ResourcesManager.getInstance().getString(R.string.shared_secret_stuff_release))
                .bundleId("com.example.app")
                .appVersionCode(48)
                .appVersionName("1.3.4")
                .testMode(false)
                .debugMode(flurryIsDebug)
                .sslPinningEnabled(sslPinningEnabled)
                .apply();
        llAgentsClient.registerPlugins(new PluginInfo(SearchRestPlugin.class, new SearchRestPlugin()));
        llAgentsClient.registerPlugins(new PluginInfo(UberProxyRestPluginV2.class,
                new UberProxyRestPluginV2()));

        ensureProxySelector.ensure();

        if (DEBUG) {
            // Restore the saved MoPub ad unit choices.
            int index;
            index = MoPubConfigs.getSavedRegular();
            if (index >= 0) {
                MoPubConfigs.changeAdUnitRegular(index);
            }
            index = MoPubConfigs.getSavedOriginale();
            if (index >= 0) {
                MoPubConfigs.changeAdUnitOriginale(index);
            }
            index = MoPubConfigs.getSavedNative();
            if (index >= 0) {
                MoPubConfigs.changeAdUnitNative(index);
            }
        }

        if (DEBUG)
            Logger.d(TAG, "Firebase Token: " + FirebaseInstanceId.getInstance().e());

        updateUserAttrLoc();
    }

    @ABackground
    private void updateUserAttrLoc() {
        updateUserAttr("location_services", LocationHelper.getLocationEnabledServices());
    }

    @ABackground
    private void sendSupportNSAgentsFlag(boolean flag) {
        SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(this, flag);
    }

    @Override
    public boolean isMultiDex() {
        return true;
    }

    @APitStop(vvalue = 2131690285)
    protected void syncSearchAgentsOnLocationResult() {
        if (DEBUG) Logger.d(TAG, "syncSearchAgentsWithContentSourceCheck");
        syncSearchAgentsWithContentSourceCheck();
    }

    @APitStop(vvalue = 2131690275)
    protected void syncSearchAgentsWithContentSourceCheck() {
        if (DEBUG) Logger.d(TAG, "syncSearchAgents");
        syncSearchAgents();
    }

    @APitStop(vvalue = 2131690294)
    private void swrveCanShowCampMessage() {
        Swrve.getInstance().sentCanShowCampMessage();
    }

    @ABackground(network = true)
    protected void syncSearchAgents() {
        if (DEBUG) Logger.d(TAG, "syncSearchAgents post call");
        SearchRestPluginInterface searchRestPluginInterface = (SearchRestPluginInterface) LLAgentsClient
                .getInstance().pickPlugin(SearchRestPlugin.class);
        if (null == searchRestPluginInterface) {
            return;
        }
        SearchAgent[] searchAgents;
        SearchAgentsResponse searchAgentsResponse = searchRestPluginInterface.list();
        searchAgents = (null == searchAgentsResponse ? null : searchAgentsResponse.getSearchAgents());

        // Delete remote agents that have no local saved search.
        if (searchAgents != null) {
            for (final SearchAgent savedSearch : searchAgents) {
                if (null != savedSearch) {
                    final int id = savedSearch.getId();
                    if (null == ContentProvidersHelper.savedSearches().byAgentId(id)) {
                        searchRestPluginInterface.delete(id);
                    }
                }
            }
        }

    }

    private void setupImageLoader() {
        int memClass = Math.min(((int) Runtime.getRuntime().maxMemory() - RESERVED_MEMORY) / 8, MAX_MEMORY_CACHE_SIZE);

        mMutableLruCache = new CraigslistMutableLruCache(getDiskCacheDir(this, "craigslistcache"), memClass, (100 * 1024 * 1024));
        mMutableLruCache.addMemoryCacheRuleOfRestriction(new CraigslistMutableLruCache.RuleOfRestriction() {
            @Override
            public boolean isRestricted(String key, Bitmap bitmap) {
                if (bitmap != null) {
                    try {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (width <= 600 || height <= 450) {
                            return true;
                        } else {
                            return false;
                        }
                    } catch (NullPointerException e) {
                        if (DEBUG) Logger.e(TAG, "Check if bitmap restricted", e);
                    }
                }
                return true;
            }
        });

        initDiskCache();
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public CraigslistMutableLruCache getMutableLruCache() {
        return mMutableLruCache;
    }

    protected void initDiskCache() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AdModifier.staticInit();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (getMutableLruCache() != null) {
                    getMutableLruCache().initDiskCache();

                    HashSet<String> strongCacheEntries = loadStrongCacheEntries();
                    if (strongCacheEntries != null) {
                        getMutableLruCache().setStrongEntries(strongCacheEntries);
                    }
                }
                return null;
            }

        }.execute();
    }

    private HashSet<String> loadStrongCacheEntries() {
        List<com.elsanix.library.model.Ad> ads = ContentProvidersHelper.fads().get();
        int size = ads != null ? ads.size() : 0;

        if (size > 0) {
            HashSet<String> keys = new HashSet<String>(size);
            for (com.elsanix.library.model.Ad ad : ads) {
                HashSet<String> cKeys = AdModifier.extractAdImageKeys(ad);
                if (cKeys != null) {
                    keys.addAll(cKeys);
                }
            }
            return keys;
        }
        return null;
    }

    public static ImageFetcher getImageFetcher() {
        return IMAGE_FETCHER;
    }

    @Override
    public void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStartedReceived(Activity activity) {
    }

    @Override
    public void onActivityResumedReceived(Activity activity) {
    }

    @Override
    public void onActivityPausedReceived(Activity activity) {
    }

    @Override
    public void onActivityStoppedReceived(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceStateReceived(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyedReceived(final Activity activity) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set current prefs context object.
        base = ContextWrapper.wrap(base);
        Prefs.getInstance();
        Prefs.setContext(base);
        HidewayZoneHelper.setContext(base);
        super.attachBaseContext(base);

        dataMapsFileObserver = DataMapsFileObserver_.getInstance_(this);
        dataMapsFileObserver.init(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMutableLruCache != null)
            mMutableLruCache.clearMemoryCache();
        CategoriesFragmentsManager.getInstance().clear();
    }
}
