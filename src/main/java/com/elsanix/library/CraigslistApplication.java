/*
 * Sets up the app process and keeps its session state. onCreate starts the ad, analytics,
 * location, proxy and storage services in a fixed order, then registers one receiver for the app's
 * own action broadcasts. onBroadcastReceived is that receiver's body and does the session-start
 * and session-end work. The activity callbacks count started activities and send the session
 * broadcasts that feed back into that receiver. Much of the work goes through aspects: methods
 * build join points from static parts prepared at class load and hand them to notification,
 * field-accessor, background and pit-stop advice. Ad keyword requests and device-id refreshes run
 * one at a time on a single handler thread owned by the instance.
 */
package com.elsanix.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import com.elsanix.library.async.ContentSourceTask;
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
import com.velvetro.aspects.leakcanary.LeakCanaryAspect;
import com.velvetro.aspects.services.AppAspect;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.aspects.services.HelpshiftAspect;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.aspects.services.SwrveAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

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

    /**
     * Memory held back from the heap limit before the image memory cache is sized in
     * setupImageLoader: 9 MiB, or 9437184 bytes.
     */
    private static final int RESERVED_MEMORY = 9 * 1024 * 1024;
    /**
     * Upper bound on the image memory cache, 4 MiB (4194304 bytes). setupImageLoader uses the
     * smaller of this and an eighth of the heap left after RESERVED_MEMORY.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = 4 * 1024 * 1024;

    /**
     * Created in onCreate after setupImageLoader has built the LRU cache, and handed out by
     * getImageFetcher.
     */
    private static ImageFetcher IMAGE_FETCHER;
    public static final AutoLocation AUTO_LOCATION_RECEIVER = new AutoLocation();
    /**
     * Set to a CloneAppConfig in onCreate just before super.onCreate() is called. The receivers,
     * pages, fields and pit-stop configs below are created later in onCreate.
     */
    private static BaseAppConfig APP_CONFIG;
    private static ReceiversConfig RECEIVERS_CONFIG;
    private static PagesConfig PAGES_CONFIG;
    private static FieldsConfig FIELDS_CONFIG;
    private static PitStopsConfig PIT_STOPS_CONFIG;
    /**
     * Static parts for each join point this class hands to aspects. All are built once in
     * ajc$preClinit, and on each call Factory.makeJP combines one with the current this, target
     * and arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_startListenLocation;
    private static JoinPoint.StaticPart ajc$tjp_onCreate;
    private static JoinPoint.StaticPart ajc$tjp_stopListenLocation;
    private static JoinPoint.StaticPart ajc$tjp_startDataMapsWatching;
    private static JoinPoint.StaticPart ajc$tjp_stopDataMapsWatching;
    private static JoinPoint.StaticPart ajc$tjp_rateThisApp;
    private static JoinPoint.StaticPart ajc$tjp_onSessionStart;
    private static JoinPoint.StaticPart ajc$tjp_onSessionEnd;
    private static JoinPoint.StaticPart ajc$tjp_updateUserAttr;
    private static JoinPoint.StaticPart ajc$tjp_updateUserAttrs;
    private static JoinPoint.StaticPart ajc$tjp_firebaseUserId;
    private static JoinPoint.StaticPart ajc$tjp_location;
    private static JoinPoint.StaticPart ajc$tjp_locationRaw;
    private static JoinPoint.StaticPart ajc$tjp_locationRawGet;
    private static JoinPoint.StaticPart ajc$tjp_sessionNumber;
    private static JoinPoint.StaticPart ajc$tjp_updateUserAttrLoc;
    private static JoinPoint.StaticPart ajc$tjp_sendSupportNSAgentsFlag;
    private static JoinPoint.StaticPart ajc$tjp_syncSearchAgentsOnLocationResult;
    private static JoinPoint.StaticPart ajc$tjp_syncSearchAgentsWithContentSourceCheck;
    private static JoinPoint.StaticPart ajc$tjp_swrveCanShowCampMessage;
    private static JoinPoint.StaticPart ajc$tjp_syncSearchAgents;
    private static JoinPoint.StaticPart ajc$tjp_copySchemasDirAfterCheck;
    private static JoinPoint.StaticPart ajc$tjp_backgroundAspectInit;
    private static JoinPoint.StaticPart ajc$tjp_amazonMoPubKeywords;
    private static JoinPoint.StaticPart ajc$tjp_pubNativeMoPubKeywords;

    /**
     * Builds every static part from its kind (method execution, field set or field get) and its
     * signature. It must run before any code that calls Factory.makeJP with these fields, which is
     * why the static block calls it first.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CraigslistApplication.java", CraigslistApplication.class);
        ajc$tjp_onCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 613);
        ajc$tjp_startListenLocation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startListenLocation", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 100);
        ajc$tjp_stopListenLocation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopListenLocation", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 101);
        ajc$tjp_startDataMapsWatching = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startDataMapsWatching", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 102);
        ajc$tjp_stopDataMapsWatching = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopDataMapsWatching", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 103);
        ajc$tjp_rateThisApp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rateThisApp", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 0);
        ajc$tjp_onSessionStart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onSessionStart", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 104);
        ajc$tjp_onSessionEnd = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onSessionEnd", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 105);
        ajc$tjp_updateUserAttr = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.CraigslistApplication", "java.lang.String:java.lang.String", "name:value", "", "void"), 106);
        ajc$tjp_updateUserAttrs = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.CraigslistApplication", "java.util.Map", "attrs", "", "void"), 107);
        ajc$tjp_firebaseUserId = factory.makeSJP("method-execution", factory.makeMethodSig("2", "firebaseUserId", "com.elsanix.library.CraigslistApplication", "java.lang.String", "userId", "", "void"), 108);
        // Field join points: the writes of location, locationRaw and sessionNumber, and the one
        // read of locationRaw made in syncSearchAgentsOnLocationResult_aroundBody16.
        ajc$tjp_location = factory.makeSJP("field-set", factory.makeFieldSig("2", "location", "com.elsanix.library.CraigslistApplication", "java.lang.Object"), 109);
        ajc$tjp_locationRaw = factory.makeSJP("field-set", factory.makeFieldSig("2", "locationRaw", "com.elsanix.library.CraigslistApplication", "java.lang.Object"), 110);
        ajc$tjp_locationRawGet = factory.makeSJP("field-get", factory.makeFieldSig("2", "locationRaw", "com.elsanix.library.CraigslistApplication", "java.lang.Object"), 114);
        ajc$tjp_sessionNumber = factory.makeSJP("field-set", factory.makeFieldSig("2", "sessionNumber", "com.elsanix.library.CraigslistApplication", "java.lang.Object"), 111);
        ajc$tjp_updateUserAttrLoc = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttrLoc", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 112);
        ajc$tjp_sendSupportNSAgentsFlag = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendSupportNSAgentsFlag", "com.elsanix.library.CraigslistApplication", "boolean", "flag", "", "void"), 113);
        ajc$tjp_syncSearchAgentsOnLocationResult = factory.makeSJP("method-execution", factory.makeMethodSig("4", "syncSearchAgentsOnLocationResult", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 114);
        ajc$tjp_syncSearchAgentsWithContentSourceCheck = factory.makeSJP("method-execution", factory.makeMethodSig("4", "syncSearchAgentsWithContentSourceCheck", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 115);
        ajc$tjp_swrveCanShowCampMessage = factory.makeSJP("method-execution", factory.makeMethodSig("2", "swrveCanShowCampMessage", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 116);
        ajc$tjp_syncSearchAgents = factory.makeSJP("method-execution", factory.makeMethodSig("4", "syncSearchAgents", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 117);
        ajc$tjp_copySchemasDirAfterCheck = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copySchemasDirAfterCheck", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 118);
        // The two keyword fields get field-set join points, so MoPubAspect.registerConfiguration
        // receives each new keyword string together with the field it is about to be stored in.
        ajc$tjp_amazonMoPubKeywords = factory.makeSJP("field-set", factory.makeFieldSig("2", "amazonMoPubKeywords", "com.elsanix.library.CraigslistApplication", "java.lang.String"), 325);
        ajc$tjp_pubNativeMoPubKeywords = factory.makeSJP("field-set", factory.makeFieldSig("2", "pubNativeMoPubKeywords", "com.elsanix.library.CraigslistApplication", "java.lang.String"), 351);
        ajc$tjp_backgroundAspectInit = factory.makeSJP("method-execution", factory.makeMethodSig("a", "backgroundAspectInit", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 119);
    }

    static {
        // Runs first, so the static parts already exist when backgroundAspectInit below builds its
        // join point from ajc$tjp_backgroundAspectInit.
        ajc$preClinit();
        // DEBUG gates the debug logging, SDK test modes, StrictMode, saved MoPub ad unit choices
        // and debug dialogs in this class. With false, all of these stay off.
        DEBUG = false;

        // JAXP's TransformerFactory lookup checks this system property first. Any later
        // TransformerFactory.newInstance() in the process therefore gets the Saxon implementation
        // named here instead of the platform default.
        System.setProperty("javax.xml.transform.TransformerFactory", "net.sf.saxon.TransformerFactoryImpl");
        backgroundAspectInit();
    }

    /**
     * Reads the location field directly and casts it to the app's Location model, without the read
     * advice that syncSearchAgentsOnLocationResult_aroundBody16 uses for locationRaw. A value of
     * any other type throws ClassCastException here.
     */
    private Location getAutoLocation() {
        return (Location) this.location;
    }

    // The bodies of the @ANotify methods are empty; the notification aspect does the work.
    @ANotify(vvalue = R.string.receiver_autolocation)
    public void startListenLocation() {
        // The before advice runs ahead of the body. Through the join point it can reach the
        // receiver_autolocation id in the method's @ANotify annotation; stopListenLocation carries
        // the same id.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_startListenLocation, this, this));
        if (DEBUG) Logger.d(TAG, "startListenLocation");
    }

    @ANotify(vvalue = R.string.receiver_autolocation)
    public void stopListenLocation() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_stopListenLocation, this, this));
        if (DEBUG) Logger.d(TAG, "stopListenLocation");
    }

    @ANotify(vvalue = R.string.aspect_notification_tag_datamaps)
    public void startDataMapsWatching() {
        // Start and stop of data-map watching share the datamaps tag. The session-start branch
        // calls this method, and the session-end branch calls stopDataMapsWatching.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_startDataMapsWatching, this, this));
    }

    @ANotify(vvalue = R.string.aspect_notification_tag_datamaps)
    public void stopDataMapsWatching() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_stopDataMapsWatching, this, this));
    }

    // The rate dialog's "rate" button broadcasts ACTION_RATE_THIS_APP; the receiver opens the store page.
    @ANotify(vvalue = R.string.receiver_rate_this_app)
    public void rateThisApp() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_rateThisApp, this, this));
    }

    /**
     * The constructor gives it a listener whose two callbacks forward to requestAmazonKeywords and
     * requestPubNativeKeywords.
     */
    private final PreBidReceiver preBidReceiver = new PreBidReceiver();
    /**
     * Created lazily by getPNRequestManager and reused for every later PubNative request.
     */
    private RequestManager bannerRequestManager;
    /**
     * Last keyword string received from PubNative. Each new value passes through
     * MoPubAspect.registerConfiguration, under the key pubnative, before it is stored.
     */
    @MoPubKeywords(key = "pubnative")
    private String pubNativeMoPubKeywords;
    /**
     * The same zone is used for the banner request and for turning the returned ad into keywords
     * in PrebidUtils.getPrebidKeywords.
     */
    private final String PUBNATIVE_ZONE_ID = "1";
    @MoPubKeywords(key = "amazon")
    private String amazonMoPubKeywords;
    /**
     * True while a keyword request of that kind is queued or in flight, so repeated triggers
     * collapse into one request. The ad callbacks clear the flags, and so does every session
     * start.
     */
    private AtomicBoolean requestingAmazonKeywords;
    private AtomicBoolean requestingPubNativeKeywords;
    /**
     * Started in the constructor. Both handlers below post to its single looper, so UUID refreshes
     * and keyword requests run one after another, off the main thread.
     */
    private HandlerThread dutyHandlerThread;
    private Handler preBidHandler;
    private Handler updateUUIDHandler;

    /**
     * Shared through FieldAccessorAspect under the field_autolocation id. Every write here first
     * passes the new value to the aspect's before advice.
     */
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * Raw auto-detected position. syncSearchAgentsOnLocationResult_aroundBody16 reads it back as
     * an android.location.Location through the read advice further down.
     */
    @AFieldAccessor(vvalue = R.string.field_autolocation_raw)
    private Object locationRaw;

    /**
     * Set by startSession to the running session count kept in the sessions preferences.
     */
    @AFieldAccessor(vvalue = R.string.field_session_number, weakReference = false)
    private Object sessionNumber;

    /**
     * Activities started but not yet stopped. It is 0 when none are visible and is never driven
     * below 0.
     */
    private int startedActivities;
    /**
     * Set when the last activity stops only for a configuration change, so the next start
     * continues the current session instead of opening a new one. It is cleared on every activity
     * start.
     */
    private boolean changingConfigurations;

    /**
     * Created and initialized in attachBaseContext, once the base context is set.
     */
    private DataMapsFileObserver dataMapsFileObserver;

    /**
     * Runs before attachBaseContext and onCreate, and nothing here touches the context. The thread
     * and handlers exist from construction on, so the keyword and UUID paths can post at any time
     * afterwards.
     */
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
        // The thread starts right away, and getLooper() blocks until its looper is ready. Both
        // handlers can therefore be built on the next lines without a race.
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

    /**
     * Posted through postUUIDUpdate at every session start and run on the duty thread, timing each
     * step for the debug log. Any exception is logged and swallowed, so a failed lookup never
     * stops the shared thread.
     */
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

    /**
     * Loads one Amazon banner bid sized for the device to get MoPub keywords. Both callbacks clear
     * requestingAmazonKeywords before anything else, so either outcome frees the next request.
     */
    private final Runnable preBidUpdateAmazonRunnable = new Runnable() {
        public void run() {
            final DTBAdRequest adLoader = new DTBAdRequest();
            // Tablets ask for a 728x90 slot and phones for 320x50, each with its own slot id from
            // resources.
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
                    // The aspect gets the new keywords before the field is assigned, through the
                    // join point built from ajc$tjp_amazonMoPubKeywords.
                    MoPubAspect.aspectOf().registerConfiguration(moPubKeywords, Factory.makeJP(ajc$tjp_amazonMoPubKeywords, CraigslistApplication.this, CraigslistApplication.this, moPubKeywords));
                    amazonMoPubKeywords = moPubKeywords;
                }
            });
        }
    };

    /**
     * When the manager is null no callback will ever arrive, so the flag is cleared here;
     * otherwise the request listener clears it.
     */
    private final Runnable preBidUpdatePubNativeRunnable = new Runnable() {
        public void run() {
            RequestManager requestManager = getPNRequestManager();
            if (requestManager != null)
                requestManager.requestAd();
            else
                requestingPubNativeKeywords.set(false);
        }
    };

    /**
     * Builds the BannerRequestManager only once, with the fixed zone and a listener that turns a
     * good response into keywords. Later calls return the same instance, so the listener is
     * attached only once.
     */
    private RequestManager getPNRequestManager() {
        if (bannerRequestManager == null) {
            bannerRequestManager = new BannerRequestManager();
            bannerRequestManager.setZoneId(PUBNATIVE_ZONE_ID);
            bannerRequestManager.setRequestListener(new RequestManager.RequestListener() {
                @Override
                public void onRequestSuccess(Ad ad) {
                    requestingPubNativeKeywords.set(false);
                    // Only an ad with an eCPM yields keywords. A null ad or a null eCPM is counted
                    // in Flurry as broken and leaves the previous keywords in place.
                    if (ad != null && ad.getECPM() != null) {
                        String moPubKeywords = PrebidUtils.getPrebidKeywords(ad, PUBNATIVE_ZONE_ID);
                        MoPubAspect.aspectOf().registerConfiguration(moPubKeywords, Factory.makeJP(ajc$tjp_pubNativeMoPubKeywords, CraigslistApplication.this, CraigslistApplication.this, moPubKeywords));
                        pubNativeMoPubKeywords = moPubKeywords;
                        // An empty keyword string is still registered and stored, but Flurry
                        // counts it apart from a non-empty one.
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

    /**
     * Each session start posts one more run. Runs still waiting at session end are dropped by
     * removeCallbacksAndMessages.
     */
    private void postUUIDUpdate() {
        updateUUIDHandler.post(updateUUIDRunnable);
    }

    /**
     * Does nothing when the user preference turns Amazon keywords off. getAndSet(true) lets only
     * the caller that flips the flag from false post the runnable, and later calls are ignored
     * while that request is pending.
     */
    private void requestAmazonKeywords() {
        if (!(Boolean) Prefs.getInstance().getUserPreferences().amazonKeywordsEnabled().get())
            return;
        if (!requestingAmazonKeywords.getAndSet(true))
            if (preBidHandler != null) preBidHandler.post(preBidUpdateAmazonRunnable);
    }

    /**
     * Same guard as requestAmazonKeywords, with one addition: when there is no handler the flag is
     * cleared again, so it can't stay true with nothing queued.
     */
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

    /**
     * The join point carries name and value as its arguments for the notification aspect.
     * updateUserAttrs and firebaseUserId do the same with their single argument.
     */
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_updateUserAttr, this, this, name, value));
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map attrs) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_updateUserAttrs, this, this, attrs));
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void firebaseUserId(String userId) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_firebaseUserId, this, this, userId));
    }

    /**
     * Turns UberProxy mode off if that plugin is registered. Both the session-start and
     * session-end branches call it.
     */
    private void disableProxy() {
        UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
        if (null != uberProxyRestPlugin) {
            if (DEBUG) Logger.d("CraigslistProxySelector", "Disable UberProxy mode");
            uberProxyRestPlugin.disableProxy();
        }
    }

    /**
     * Static, package-level entry so the separate receiver classes can reach the private
     * processSwrvePushPayload.
     */
    static void access$2100(CraigslistApplication application, org.json.JSONObject payload) {
        application.processSwrvePushPayload(payload);
    }

    /**
     * A JSONException from building or running the processor is caught and logged only in debug
     * builds, and the payload is then dropped.
     */
    private void processSwrvePushPayload(org.json.JSONObject payload) {
        try {
            SwrvePushNotificationPayloadProcessor pnpp = new SwrvePushNotificationPayloadProcessor(payload);
            pnpp.proceed();
        } catch (JSONException e) {
            if (DEBUG) Logger.e(TAG, null, e);
        }
    }

    @ANotify(vvalue = R.string.receiver_session_events)
    private void onSessionStart() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_onSessionStart, this, this));
    }

    @ANotify(vvalue = R.string.receiver_session_events)
    private void onSessionEnd() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_onSessionEnd, this, this));
    }

    /**
     * Callers null-check the result. The plugin is registered in onCreate only after
     * LLAgentsClient has been configured.
     */
    private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
        return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
    }

    /**
     * Registered in onCreate for exactly the actions handled in onBroadcastReceived.
     */
    private final BroadcastReceiver broadcastReceiver = new CraigslistApplication$7(this);

    /**
     * The body of the application's broadcast receiver (CraigslistApplication$7).
     */
    void onBroadcastReceived(final Context context, Intent intent, CraigslistApplication$7 receiver) {
        // Only actions added to the intent filter in onCreate arrive here, and each branch below
        // matches one of them. A new action needs both a filter entry and a branch.
        final String action = intent.getAction();

        // Nothing happens without the ll_client_id extra. has_client_id is "false" for a null or
        // empty id. setting.notify_overnight is the inverse of the cached night-pause setting, so
        // isNightPause() true gives "false". That key is left out when the plugin, its cache or
        // the setting is null.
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
            // Forces a fresh detection. Listening stops, both location fields are cleared (the
            // accessor advice is told null before each write), and listening starts again.
            stopListenLocation();
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(null, Factory.makeJP(ajc$tjp_location, CraigslistApplication.this, CraigslistApplication.this, null));
            location = null;
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(null, Factory.makeJP(ajc$tjp_locationRaw, CraigslistApplication.this, CraigslistApplication.this, null));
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

            // swrveCanShowCampMessage and syncSearchAgentsOnLocationResult go through
            // PitStopAspect's around advice under their pit-stop ids, so their bodies may run
            // after this branch has returned.
            swrveCanShowCampMessage();
            startListenLocation();
            startDataMapsWatching();
            if (DEBUG) Logger.d(TAG, "syncSearchAgentsOnLocationResult");
            syncSearchAgentsOnLocationResult();
            // Skipped while a schema copy started by onCreate or an earlier session is still
            // running; see copySchemasDir.
            copySchemasDir();
            CraigslistCookieManager_.getInstance_(CraigslistApplication.this).queryMandatoryCookies();
            ContentProvidersHelper.kads().truncate();
            Prefs.ensureContext(CraigslistApplication.this);
            // Sends the notifications v2 preference to the settings service, on a background
            // thread.
            if ((Boolean) Prefs.getInstance().getUserPreferences().notificationsV2().get()) {
                sendSupportNSAgentsFlag(true);
            } else {
                sendSupportNSAgentsFlag(false);
            }

        } else if (action.equals(getPackageName() + ".ACTION_SESSION_ENDED")) {
            // Marks the app as in the background and drops any UUID or keyword task still queued
            // on the duty thread. A request already sent still gets its callback.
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
            // Each of the three billing results stores its message extra as it comes; a missing
            // extra gives null.
            String message = intent.getStringExtra("message");
            Prefs.getInstance().getUserPreferences().iabSetupMessage().put(message);
        } else if (action.equals(getPackageName() + ".ON_QUERY_INVENTORY_FINISHED_RESULT")) {
            String message = intent.getStringExtra("message");
            Prefs.getInstance().getUserPreferences().queryInventoryMessage().put(message);
        } else if (action.equals(getPackageName() + ".ON_IAB_PURCHASE_FINISHED_RESULT")) {
            String message = intent.getStringExtra("message");
            Prefs.getInstance().getUserPreferences().iabPurchaseMessage().put(message);
        } else if (action.equals(getPackageName() + ".ACTION_SWRVE_SETUP")) {
            as.a(new CraigslistApplication$7$1(receiver));
            if (DEBUG) Logger.d(TAG, "Swrve userId: " + as.d());
        } else if (action.equals(getPackageName() + ".ACTION_SWRVE_INAPP_DEEPLINK")) {
            // A missing or null url extra is ignored. Otherwise the URL is wrapped as a JSON
            // object with a deeplink key and handled like a Swrve push payload.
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

            Support.Delegate delegate = new CraigslistApplication$7$2(receiver);

            // The Helpshift aspect receives the delegate before the annotated helpshiftDelegates
            // field is set.
            HelpshiftAspect.aspectOf().ajc$before$com_velvetro_aspects_services_HelpshiftAspect$6$d389a659(delegate);
            helpshiftDelegates = delegate;

        } else if (action.equals(getPackageName() + ".ACTION_RATE_THIS_APP")) {
            rateThisApp();
        } else if (action.equals(getPackageName() + ".ACTION_S3_HAS_UPDATES")) {
            // count is 0 when the extra is absent. Debug builds show a dialog with the count and
            // the list extra; other builds only log a warning with the count.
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

    @HelpshiftDelegatesAnnotation
    private Support.Delegate helpshiftDelegates;
    private CraigslistMutableLruCache mMutableLruCache;
    private AtomicBoolean copyingSchemas = new AtomicBoolean();
    private final EnsureProxySelector ensureProxySelector = new EnsureProxySelector();

    /**
     * copyingSchemas prevents overlapping copies. The first caller sets it and starts the copy,
     * and later callers are skipped until syncS3BucketData clears it at the end of the S3 sync.
     */
    private void copySchemasDir() {
        if (!copyingSchemas.getAndSet(true))
            copySchemasDirAfterCheck();
        else {
            if (DEBUG) Logger.d(TAG, "Skip copying of schemas (local & s3)");
        }
    }

    /**
     * The annotations ask for a background run with network, and for the schemas asset to be
     * copied recursively, excluding paths that match ^.*\.realm$, that is, names ending in .realm.
     */
    @ABackground(network = true)
    @ACopyAsset(asset = "schemas", excludePattern = "^.*\\.realm$", recursive = true)
    private void copySchemasDirAfterCheck() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_copySchemasDirAfterCheck, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigslistApplication$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Body run by the background advice. It moves on to the S3 sync, whose end clears the copy
     * guard.
     */
    static final void copySchemasDirAfterCheck_aroundBody4(CraigslistApplication ajc$this, JoinPoint joinPoint) {
        ajc$this.syncS3BucketDataWithCheck();
    }

    private void syncS3BucketDataWithCheck() {
        if (DEBUG) Logger.d(TAG, "Copy schemas from S3");
        syncS3BucketData();
    }

    // Called once from the static initializer; the work is done by the background aspect.
    @ABackground
    private static void backgroundAspectInit() {
        // The static join point has no this or target, because the method is static.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_backgroundAspectInit, null, null);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigslistApplication$AjcClosure11(new Object[]{joinPoint}), joinPoint);
    }

    static final void backgroundAspectInit_aroundBody10(JoinPoint joinPoint) {
    }

    /**
     * ASkipExceptions and SyncS3BucketData are attached to this method. Clearing copyingSchemas
     * here is the only thing that lets a later copySchemasDir start a new copy.
     */
    @ASkipExceptions
    @SyncS3BucketData(vvalue = "schemas")
    public void syncS3BucketData() {
        copyingSchemas.set(false);
        if (DEBUG) Logger.d(TAG, "Reset flag of schemas copying");
    }

    @Override
    public void onCreate() {
        JoinPoint onCreateJoinPoint = Factory.makeJP(ajc$tjp_onCreate, this, this);
        // The App and Firebase before advice run ahead of everything else in onCreate. The Swrve,
        // Flurry, Helpshift and LeakCanary after advice run at its very end with the same join
        // point.
        AppAspect.aspectOf().ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(onCreateJoinPoint);
        FirebaseAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(onCreateJoinPoint);
        try {
            // Lets each state storage drop stale entries. A failure is logged only in debug
            // builds, and startup goes on.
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

            // Network initialization is wrapped so that any exception is logged and startup
            // continues. The completion callback only logs the error code.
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

        // Uses the dev key in debug builds and the release key otherwise.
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

        // Runs once per version code. When the stored code differs from 48 (say 47 after an
        // update, or the default on a fresh install), the personals switch and its dialog flag are
        // reset and 48 is stored, so the next launch skips this block.
        if ((int) Prefs.getInstance().getUserPreferences().appVersionCode().get() != 48) {
            if (DEBUG)
                Logger.d(TAG, "Reset personals switcher state to off");
            Prefs.getInstance().getUserPreferences().personalsEnabled().put(false);
            Prefs.getInstance().getUserPreferences().personalsDialogShowed().put(false);
            Prefs.getInstance().getUserPreferences().appVersionCode().put(48);
        }

        // StrictMode applies only to debug builds with the strictMode preference on. A leaked
        // SQLite or closeable object then kills the process, and network use on the main thread is
        // logged.
        if (DEBUG && (Boolean) Prefs.getInstance().getUserPreferences().strictMode().get()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
        }
        FragmentsBackStackStatesStorage.getInstance().init(this);
        FragmentsStatesStorage.getInstance().init(this);

        // Installs a process-wide java.net Authenticator. It returns proxy credentials only when
        // the requesting URL is known, the UberProxy plugin is registered, the URL is not a login
        // URL and isCraigslistHost accepts its host. In every other case it returns null, which
        // means no credentials are offered.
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

        // Assigned before super.onCreate() runs. The remaining SDKs, Realm, caches and the
        // receiver are set up after it.
        APP_CONFIG = new CloneAppConfig();
        super.onCreate();

        PNLite.initialize(ResourcesManager.getInstance().getString(R.string.pubnative_key), CraigslistApplication.this);
        if (DEBUG)
            PNLite.setTestMode(true);

        LocationHelper.context(CraigslistApplication.this);

        // All four attribution callbacks are empty, so conversion and attribution data are
        // received but not used.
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
        // First schema copy of the process. The copyingSchemas guard turns an overlapping call
        // from a session start into a no-op.
        copySchemasDir();

        if (DEBUG) Logger.d(TAG, "Init Realm");
        Realm.init(CraigslistApplication.this);

        // A CookieSyncManager failure is logged only in debug builds and does not stop startup.
        try {
            CookieSyncManager.createInstance(CraigslistApplication.this);
        } catch (Exception e) {
            if (DEBUG) Logger.e(TAG, null, e);
        }

        // setupImageLoader builds the LRU cache and starts its disk setup before the image fetcher
        // is created.
        setupImageLoader();
        IMAGE_FETCHER = new ImageFetcher(CraigslistApplication.this, 0, 0);

        RECEIVERS_CONFIG = new ReceiversConfig();
        PAGES_CONFIG = new PagesConfig();
        FIELDS_CONFIG = new FieldsConfig();
        PIT_STOPS_CONFIG = new PitStopsConfig();

        // Version and store attributes are sent as fixed strings, through the same notification
        // path as every other user attribute.
        updateUserAttr("app_ver", "1.3.4");
        updateUserAttr("store", "google");

        // Every action added here has a branch in onBroadcastReceived. All of them except the
        // agents client-id action are prefixed with the package name.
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
        intentFilter.addAction(getPackageName() + ".ACTION_RATE_THIS_APP");

        intentFilter.addAction("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID");

        // From API 33 on, the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // All three comparisons are between different fixed strings, so flurryIsDebug is false and
        // the agents client is configured with debug mode off.
        boolean flurryIsDebug = TextUtils.equals("store", "debug")
                || TextUtils.equals("store", "beta")
                || TextUtils.equals("store", "storeBeta");
        boolean sslPinningEnabled = (Boolean) Prefs.getInstance().getUserPreferences().sslPinningEnabled().get();
        LLAgentsClient llAgentsClient = LLAgentsClient.getInstance();
        // The agents client is configured first and its plugins are registered after. Its version
        // code 48 and name 1.3.4 are the same values used above.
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
        // After these registrations, pickPlugin can return the search and proxy plugins used by
        // syncSearchAgents, disableProxy and the Authenticator.
        llAgentsClient.registerPlugins(new PluginInfo(SearchRestPlugin.class, new SearchRestPlugin()));
        llAgentsClient.registerPlugins(new PluginInfo(UberProxyRestPluginV2.class,
                new UberProxyRestPluginV2()));

        ensureProxySelector.ensure();

        if (DEBUG) {
            // Restore the saved MoPub ad unit choices.
            int index;
            index = MoPubConfigs.getSavedRegular();
            // A negative saved index means no choice was saved, and the default ad unit stays. The
            // same holds for the regular, originale and native units.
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

        // Reports which location services are enabled, from a background thread.
        updateUserAttrLoc();
        SwrveAspect.aspectOf().ajc$after$com_velvetro_aspects_services_SwrveAspect$7$6706f76c(onCreateJoinPoint);
        FlurryAspect.aspectOf().ajc$after$com_velvetro_aspects_services_FlurryAspect$5$6706f76c(onCreateJoinPoint);
        HelpshiftAspect.aspectOf().ajc$after$com_velvetro_aspects_services_HelpshiftAspect$1$6706f76c(onCreateJoinPoint);
        LeakCanaryAspect.aspectOf().ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(ajc$tjp_onCreate);
    }

    @ABackground
    private void updateUserAttrLoc() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_updateUserAttrLoc, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigslistApplication$AjcClosure13(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Body run by the background advice. The attribute value is the enabled location services as
     * returned by LocationHelper.
     */
    static final void updateUserAttrLoc_aroundBody12(CraigslistApplication ajc$this, JoinPoint joinPoint) {
        ajc$this.updateUserAttr("location_services", LocationHelper.getLocationEnabledServices());
    }

    @ABackground
    private void sendSupportNSAgentsFlag(boolean flag) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_sendSupportNSAgentsFlag, this, this, Conversions.booleanObject(flag));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigslistApplication$AjcClosure15(new Object[]{this, Conversions.booleanObject(flag), joinPoint}), joinPoint);
    }

    /**
     * Hands the flag to the settings helper, on the background thread chosen by the advice.
     */
    static final void sendSupportNSAgentsFlag_aroundBody14(CraigslistApplication ajc$this, boolean flag, JoinPoint joinPoint) {
        SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(ajc$this, flag);
    }

    @Override
    public boolean isMultiDex() {
        return true;
    }

    /**
     * Goes through PitStopAspect's around advice under the pitstop_wait_for_autolocation id. The
     * body below runs only when that advice lets it through.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_autolocation)
    protected void syncSearchAgentsOnLocationResult() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_syncSearchAgentsOnLocationResult, this, this);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new CraigslistApplication$AjcClosure17(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgentsOnLocationResult_aroundBody16(CraigslistApplication ajc$this, JoinPoint joinPoint) {
        // Reads locationRaw through the read advice, so the value comes from the aspect's caches
        // and not from this instance's field. With no location, ContentSourceTask gets null;
        // otherwise it gets {latitude, longitude}, for example {40.7, -74.0}.
        android.location.Location raw = (android.location.Location) locationRaw_aroundBody$advice(Factory.makeJP(ajc$tjp_locationRawGet, ajc$this, ajc$this), FieldAccessorAspect.aspectOf());
        new ContentSourceTask().execute(raw == null ? null : new Double[]{raw.getLatitude(), raw.getLongitude()});
        if (DEBUG) Logger.d(TAG, "syncSearchAgentsWithContentSourceCheck");
        // The search agent sync starts only after the content source task has been started, and it
        // goes through its own pit stop.
        ajc$this.syncSearchAgentsWithContentSourceCheck();
    }

    // Field accessor advice for reads of locationRaw: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object locationRaw_aroundBody$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation gives id -1, which skips every cache and returns only the default
        // for -1.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            java.lang.ref.WeakReference reference = (java.lang.ref.WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A cached weak reference wins even if its referent has been collected; in that case
            // null goes to assignDefValue.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // Persistent fields look in the stored states first and fall back to the strong cache.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }

    /**
     * Second pit stop, for the content source. Its body only calls syncSearchAgents, which then
     * runs on a background thread.
     */
    @APitStop(vvalue = R.string.pitstop_execute_for_cl_content_source)
    protected void syncSearchAgentsWithContentSourceCheck() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_syncSearchAgentsWithContentSourceCheck, this, this);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new CraigslistApplication$AjcClosure19(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgentsWithContentSourceCheck_aroundBody18(CraigslistApplication ajc$this, JoinPoint joinPoint) {
        if (DEBUG) Logger.d(TAG, "syncSearchAgents");
        ajc$this.syncSearchAgents();
    }

    /**
     * Held by the wait-for-permission-request pit stop. Its body calls Swrve's
     * sentCanShowCampMessage.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_permission_request)
    private void swrveCanShowCampMessage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_swrveCanShowCampMessage, this, this);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new CraigslistApplication$AjcClosure21(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void swrveCanShowCampMessage_aroundBody20(CraigslistApplication ajc$this, JoinPoint joinPoint) {
        Swrve.getInstance().sentCanShowCampMessage();
    }

    /**
     * Runs off the main thread with network, since list() and delete() are calls on the search
     * REST plugin.
     */
    @ABackground(network = true)
    protected void syncSearchAgents() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_syncSearchAgents, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigslistApplication$AjcClosure23(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgents_aroundBody22(CraigslistApplication ajc$this, JoinPoint joinPoint) {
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
                    // Example: remote agents 3 and 7, with a local saved search only for agent 3,
                    // lead to delete(7). Null entries, and a null response or agent list, delete
                    // nothing.
                    if (null == ContentProvidersHelper.savedSearches().byAgentId(id)) {
                        searchRestPluginInterface.delete(id);
                    }
                }
            }
        }

    }

    private void setupImageLoader() {
        // Example with a 64 MiB heap: 67108864 - 9437184 = 57671680, and /8 = 7208960, so the
        // 4194304 cap wins. With a 32 MiB heap: (33554432 - 9437184) / 8 = 3014656 bytes, which is
        // below the cap and is used.
        int memClass = Math.min(((int) Runtime.getRuntime().maxMemory() - RESERVED_MEMORY) / 8, MAX_MEMORY_CACHE_SIZE);

        // The disk cache limit is 100 MiB, 104857600 bytes, under the directory from
        // getDiskCacheDir.
        mMutableLruCache = new CraigslistMutableLruCache(getDiskCacheDir(this, "craigslistcache"), memClass, (100 * 1024 * 1024));
        // The rule reports a bitmap as restricted unless both sides are large. 800x600 is not
        // restricted; 640x400 is, since its height is 450 or less; so is 600x900, since its width
        // is 600 or less.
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
                // A null bitmap, or a NullPointerException while reading its size, counts as
                // restricted.
                return true;
            }
        });

        initDiskCache();
    }

    /**
     * The result is the app cache directory plus craigslistcache. Building the File does not
     * create the directory.
     */
    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public CraigslistMutableLruCache getMutableLruCache() {
        return mMutableLruCache;
    }

    protected void initDiskCache() {
        // onPreExecute runs AdModifier.staticInit on the calling thread before doInBackground
        // starts. That init is therefore done before loadStrongCacheEntries calls
        // AdModifier.extractAdImageKeys.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AdModifier.staticInit();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Once the disk cache is initialized, the image keys of saved ads become strong
                // entries. With no saved ads, nothing is set.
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

    /**
     * Collects the image keys of every saved ad into one set, and duplicates collapse: {a, b} and
     * {b, c} give {a, b, c}. It returns null, not an empty set, when there are no ads; an ad with
     * null keys adds nothing.
     */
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

    /**
     * Null until onCreate has created the fetcher.
     */
    public static ImageFetcher getImageFetcher() {
        return IMAGE_FETCHER;
    }

    @Override
    public void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStartedReceived(Activity activity) {
        // The first started activity opens a session, unless the last one stopped only to be
        // recreated for a configuration change; that session goes on.
        if (startedActivities++ == 0 && !changingConfigurations) {
            startSession();
        }
        // Cleared on every start, so the flag only ever carries across a single stop-start pair.
        // Example: rotating the only activity stops it with isChangingConfigurations() true (count
        // goes 1 to 0, flag set, no end broadcast). The new instance then starts (0 to 1) without
        // opening a new session.
        changingConfigurations = false;
    }

    @Override
    public void onActivityResumedReceived(Activity activity) {
    }

    @Override
    public void onActivityPausedReceived(Activity activity) {
    }

    @Override
    public void onActivityStoppedReceived(Activity activity) {
        // The last stopped activity closes the session, unless it stops only to be recreated for
        // a configuration change.
        if (startedActivities > 0 && --startedActivities == 0) {
            if (activity.isChangingConfigurations()) {
                changingConfigurations = true;
            } else {
                sendBroadcast(new Intent(getPackageName() + ".ACTION_SESSION_ENDED"));
            }
        }
    }

    /**
     * Counts the session (the count survives restarts), shares its number as field_session_number
     * and announces the start.
     */
    private void startSession() {
        // The count lives in the private sessions preferences, so it keeps growing across
        // launches: a first run stores 1 and the next session 2. apply() writes it asynchronously.
        SharedPreferences sessions = getSharedPreferences("sessions", MODE_PRIVATE);
        int number = sessions.getInt("session_number", 0) + 1;
        sessions.edit().putInt("session_number", number).apply();
        // The field accessor advice gets the new number before the field is assigned. The
        // broadcast that follows triggers the session-start branch of onBroadcastReceived.
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(number, Factory.makeJP(ajc$tjp_sessionNumber, this, this, number));
        sessionNumber = number;
        sendBroadcast(new Intent(getPackageName() + ".ACTION_SESSION_STARTED"));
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
        // Prefs and HidewayZoneHelper get the wrapped context before super.attachBaseContext is
        // called, so both hold it before onCreate runs.
        Prefs.getInstance();
        Prefs.setContext(base);
        HidewayZoneHelper.setContext(base);
        super.attachBaseContext(base);

        // Set up once the base context is attached. Data-map watching itself is started and
        // stopped by the session events.
        dataMapsFileObserver = DataMapsFileObserver_.getInstance_(this);
        dataMapsFileObserver.init(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the image memory cache if it has been built, and clears
        // CategoriesFragmentsManager, to free memory.
        if (mMutableLruCache != null)
            mMutableLruCache.clearMemoryCache();
        CategoriesFragmentsManager.getInstance().clear();
    }
}
