/*
 * Manages MoPub ads through AspectJ advice on annotated classes, methods and fields, so the app's
 * own code only carries annotations. Static initialization of a class marked @MoPubConfiguration
 * stores the testing flag, the autorefresh flag and the configured ad units. refreshMap turns
 * those units into adUnitsMap, which banner setup, unit id switching and native load actions all
 * read. Because of that, configuration must be applied before a banner field is assigned or an
 * action runs, or unit ids come out empty. Native list and recycler adapters are created by
 * replacing annotated factory methods, stored by id, and driven later by action annotations. One
 * banner view is tracked at a time, and keywords are kept per key with an expiry and saved to
 * SharedPreferences as JSON so a new banner can restore them.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.AMoPubAdAdapter;
import com.velvetro.aspects.annotations.services.AMoPubAdapterId;
import com.velvetro.aspects.annotations.services.MoPubAdAdapterConfig;
import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubBanner;
import com.velvetro.aspects.annotations.services.MoPubBannerLocalExtras;
import com.velvetro.aspects.annotations.services.MoPubBannerUnitId;
import com.velvetro.aspects.annotations.services.MoPubBannerView;
import com.velvetro.aspects.annotations.services.MoPubConfiguration;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;
import com.velvetro.aspects.classes.BannerAction;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.json.JSONObject;

import static com.velvetro.app.VelvetroApplication.DEBUG;

/**
 * A single aspect instance holds every map, the configuration and the active banner, so this state
 * is shared by all advised code in the process.
 */
@Aspect
public class MoPubAspect {

    /**
     * Created once in the static block below; stays null if construction threw.
     */
    public static MoPubAspect ajc$perSingletonInstance;
    /**
     * Holds the constructor failure so aspectOf can report it as the cause.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // A failure here is caught rather than thrown from class initialization, so the problem
        // only surfaces when aspectOf is called.
        try {
            ajc$perSingletonInstance = new MoPubAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    /**
     * Returns the shared instance, or throws NoAspectBoundException carrying the stored
     * construction failure when no instance exists.
     */
    public static MoPubAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_services_MoPubAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers check for the instance without triggering the exception that aspectOf throws.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Names under which the woven banner proxy reaches callAd and applyMoPubUnitId.
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(JoinPoint.StaticPart staticPart) {
        callAd(staticPart);
    }

    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(JoinPoint.StaticPart staticPart) {
        applyMoPubUnitId(staticPart);
    }
    /**
     * SharedPreferences key holding the whole keywordsMap as a JSON object string.
     */
    private static final String PREF_KEYWORDS = "aspect_mopub_keywords_name";
    private static final String TAG = "MoPubAspect";

    /**
     * Maps each ad unit type to its resolved id, the tablet id or the default id depending on the
     * device; filled only by refreshMap.
     */
    private final Map<AdUnitType, String> adUnitsMap = new HashMap<>();
    /**
     * Insertion order decides the order of values in the comma-joined keyword string sent to the
     * banner.
     */
    private final LinkedHashMap<String, String> keywordsMap = new LinkedHashMap<>();
    /**
     * Absolute expiry time in epoch milliseconds per keyword key; checked only when an annotated
     * keyword field is read.
     */
    private final HashMap<String, Long> keywordsTimeoutMap = new HashMap<>();

    /**
     * Native list adapters keyed by id: 0 for unique adapters, the adapter's hashCode otherwise.
     */
    private Map<Integer, MoPubAdAdapter> moPubAdAdapters;
    private Map<Integer, MoPubRecyclerAdapter> moPubRecyclerAdapters;

    private MoPubAdUnit[] adUnits;

    /**
     * The only banner the aspect controls; banner actions do nothing while it is null.
     */
    private MoPubView activeMoPubBannerView;

    private boolean testing;
    private boolean autorefreshEnabled;
    /**
     * Set only when the SDK reports the consent dialog as shown, so a failed load still allows a
     * later attempt.
     */
    private boolean isConsentDialogShown = false;

    //region //=========== Adapters ===========//

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.MoPubAdAdapterConfig)")
    void moPubAdAdapterConfigCall() {
    }

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig)")
    void moPubRecyclerAdapterConfigCall() {
    }

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.AMoPubAdAdapter)")
    void moPubAdAdapterActionCall() {
    }

    /**
     * Lazily created, so callers always get a non-null map, even before any adapter exists.
     */
    public Map<Integer, MoPubAdAdapter> getMoPubAdAdapters() {
        if (moPubAdAdapters == null) {
            moPubAdAdapters = new HashMap<>();
        }
        return moPubAdAdapters;
    }

    /**
     * Lazily created in the same way as the list adapter map.
     */
    public Map<Integer, MoPubRecyclerAdapter> getMoPubRecyclerAdapters() {
        if (moPubRecyclerAdapters == null) {
            moPubRecyclerAdapters = new HashMap<>();
        }
        return moPubRecyclerAdapters;
    }

    /**
     * Replaces the annotated method completely: proceed is never called, so the method's own body
     * never runs and its return value is this wrapper. It returns null unless the adapter and
     * binder are non-null and the context is an Activity. unique defaults to true when the
     * annotation cannot be read.
     */
    @Around("moPubAdAdapterConfigCall() && args(adapter, context, binder)")
    public MoPubAdAdapter createMoPubAdAdapter(ProceedingJoinPoint joinPoint, BaseAdapter adapter, Context context, ViewBinder binder) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;

        boolean unique = true;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof MoPubAdAdapterConfig) {
                    unique = ((MoPubAdAdapterConfig) annotation).unique();
                    break;
                }
            }
        }

        if (adapter != null && context instanceof Activity && binder != null) {
            // Ad positions come from server-side positioning, and a static renderer is built from
            // the caller's view binder.
            MoPubNativeAdPositioning.MoPubServerPositioning positioning = MoPubNativeAdPositioning.serverPositioning();
            MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(binder);
            MoPubAdAdapter moPubAdAdapter = new MoPubAdAdapter((Activity) context, adapter, positioning);
            moPubAdAdapter.registerAdRenderer(renderer);

            // A unique adapter is always stored under id 0
            int adapterId = 0;
            if (!unique) {
                adapterId = moPubAdAdapter.hashCode();
            }
            // Putting under an existing id replaces the adapter stored there; the earlier one is
            // not destroyed here.
            getMoPubAdAdapters().put(adapterId, moPubAdAdapter);
            if (DEBUG)
                Logger.d(TAG, "MoPubAdAdapter(" + adapterId + ") was created.");
            return moPubAdAdapter;
        }
        return null;
    }

    /**
     * Same replacement logic as createMoPubAdAdapter, but wraps a RecyclerView adapter and stores
     * it in the recycler map.
     */
    @Around("moPubRecyclerAdapterConfigCall() && args(adapter, context, binder)")
    public MoPubRecyclerAdapter createMoPubRecyclerAdapter(ProceedingJoinPoint joinPoint, RecyclerView.Adapter<?> adapter, Context context, ViewBinder binder) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;

        boolean unique = true;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof MoPubRecyclerAdapterConfig) {
                    unique = ((MoPubRecyclerAdapterConfig) annotation).unique();
                    break;
                }
            }
        }

        if (adapter != null && context instanceof Activity && binder != null) {
            MoPubNativeAdPositioning.MoPubServerPositioning positioning = MoPubNativeAdPositioning.serverPositioning();
            MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(binder);
            MoPubRecyclerAdapter moPubRecyclerAdapter = new MoPubRecyclerAdapter((Activity) context, adapter, positioning);
            moPubRecyclerAdapter.registerAdRenderer(renderer);

            // A unique adapter is always stored under id 0
            int adapterId = 0;
            if (!unique) {
                adapterId = moPubRecyclerAdapter.hashCode();
            }
            getMoPubRecyclerAdapters().put(adapterId, moPubRecyclerAdapter);
            if (DEBUG)
                Logger.d(TAG, "MoPubRecyclerAdapter(" + adapterId + ") was created.");
            return moPubRecyclerAdapter;
        }
        return null;
    }

    /**
     * Runs before the annotated method and sends its AdapterAction to one stored adapter. The
     * adapter id defaults to 0, which matches a unique adapter. The unit id comes from adUnitsMap
     * for the annotation's type.
     */
    @Before("moPubAdAdapterActionCall()")
    public void applyAdapterAction(JoinPoint thiz) {
        // With no adapters at all, nothing is read from the annotations.
        if (getMoPubAdAdapters().isEmpty() && getMoPubRecyclerAdapters().isEmpty()) return;

        Method method = ((MethodSignature) thiz.getSignature()).getMethod();
        AdapterAction action = null;
        Annotation[] annotations = method != null ? method.getAnnotations() : null;

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Object[] args = thiz.getArgs();
        AdUnitType adUnitType = AdUnitType.NONE;
        int adapterId = 0;
        // The adapter id is taken from the argument marked with @AMoPubAdapterId
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof AMoPubAdapterId && args[i] instanceof Integer) {
                    adapterId = (Integer) args[i];
                }
            }
        }

        if (annotations != null) {
            String adUnitId = null;
            for (Annotation annotation : annotations) {
                if (annotation instanceof AMoPubAdAdapter) {
                    AMoPubAdAdapter adapterAnnotation = (AMoPubAdAdapter) annotation;
                    action = adapterAnnotation.action();
                    // The unit id is looked up when the action runs, so it is null if adUnitsMap
                    // was never filled. In that case
                    // LOAD_NATIVE_ADS silently does nothing.
                    adUnitId = adUnitsMap.get(adapterAnnotation.type());
                    break;
                }
            }

            // List adapters take priority: if any exist, the method returns after this block and
            // the recycler map is never consulted, even when no list adapter has the requested id.
            if (!getMoPubAdAdapters().isEmpty()) {
                MoPubAdAdapter adapter = getMoPubAdAdapters().get(adapterId);
                if (adapter != null && action != null) {
                    switch (action) {
                        case LOAD_NATIVE_ADS:
                            if (!TextUtils.isEmpty(adUnitId)) {
                                adapter.loadAds(adUnitId);
                                if (DEBUG)
                                    Logger.d(TAG, "MoPubAdAdapter(" + adapterId + ") try load ads.");
                            }
                            break;
                        case DESTROY_NATIVE_ADAPTER:
                            // The adapter is destroyed and then removed, so a later action with
                            // the same id finds nothing and does nothing.
                            adapter.destroy();
                            getMoPubAdAdapters().remove(Integer.valueOf(adapterId));
                            if (DEBUG)
                                Logger.d(TAG, "Try destroy MoPubAdAdapter(" + adapterId + ").");
                            break;
                        case HIDE_NATIVE_ADS:
                            adapter.clearAds();
                            if (DEBUG)
                                Logger.d(TAG, "MoPubAdAdapter(" + adapterId + ") try clear ads.");
                            break;
                        default:
                            break;
                    }
                }
                return;
            }

            // Reached only when no list adapters are stored.
            if (!getMoPubRecyclerAdapters().isEmpty()) {
                MoPubRecyclerAdapter adapter = getMoPubRecyclerAdapters().get(adapterId);
                if (adapter != null && action != null) {
                    switch (action) {
                        case LOAD_NATIVE_ADS:
                            if (!TextUtils.isEmpty(adUnitId)) {
                                adapter.loadAds(adUnitId);
                                if (DEBUG)
                                    Logger.d(TAG, "MoPubRecyclerAdapter(" + adapterId + ") try load ads.");
                            }
                            break;
                        case DESTROY_NATIVE_ADAPTER:
                            adapter.destroy();
                            getMoPubRecyclerAdapters().remove(Integer.valueOf(adapterId));
                            if (DEBUG)
                                Logger.d(TAG, "Try destroy MoPubRecyclerAdapter(" + adapterId + ").");
                            break;
                        case HIDE_NATIVE_ADS:
                            adapter.clearAds();
                            if (DEBUG)
                                Logger.d(TAG, "MoPubRecyclerAdapter(" + adapterId + ") try clear ads.");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    //endregion


    //region //=========== Banner ===========//

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.MoPubBanner)")
    void methodCalls() {
    }

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime)")
    void applyRuntimeConfiguration() {
    }

    @Pointcut("staticinitialization(@com.velvetro.aspects.annotations.services.MoPubConfiguration *)")
    void annotatedWith() {
    }

    /**
     * Expects a field join point, because the signature is cast to FieldSignature; returns null
     * when the field or its annotation is absent.
     */
    public static MoPubBannerLocalExtras extractFieldAnnotation(JoinPoint thiz) {
        Field field = ((FieldSignature) thiz.getSignature()).getField();
        if (field == null) return null;

        Annotation annotation = AspectsUtils.findAnnotation(field.getAnnotations(), MoPubBannerLocalExtras.class);
        return annotation instanceof MoPubBannerLocalExtras ? (MoPubBannerLocalExtras) annotation : null;
    }

    /**
     * GONE only hides the view and frees its layout space; the view stays active and can be shown
     * again.
     */
    public void hideMoPubBanner() {
        if (DEBUG)
            Logger.d(TAG, "Try to hide MoPub banner");
        if (activeMoPubBannerView != null) {
            activeMoPubBannerView.setVisibility(View.GONE);
            if (DEBUG)
                Logger.d(TAG, "MoPub banner was hidden");
        } else if (DEBUG)
            Logger.d(TAG, "MoPub banner is null");
    }

    /**
     * Requests a new ad using whatever unit id the banner currently has.
     */
    public void loadMoPubBanner() {
        if (activeMoPubBannerView != null) activeMoPubBannerView.loadAd();
    }

    /**
     * Makes the banner visible only when it is attached to a parent and no WebView inside it is
     * reported destroyed; otherwise visibility is left unchanged.
     */
    public void showMoPubBanner() {
        if (activeMoPubBannerView == null) return;

        if (activeMoPubBannerView.getParent() != null) {
            boolean allowShowing = true;
            HashSet<View> webViews = ViewHelper.findChildViews(activeMoPubBannerView, WebView.class);
            for (View view : webViews) {
                if (ViewHelper.isWebViewDestroyed((WebView) view)) {
                    allowShowing = false;
                    break;
                }
            }

            if (allowShowing) {
                if (DEBUG) Logger.d(TAG, "Show MoPub banner");
                activeMoPubBannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * After this, activeMoPubBannerView is null and every banner action becomes a no-op until a
     * new view is assigned to an annotated field.
     */
    public void destroyMoPubBanner() {
        if (DEBUG)
            Logger.d(TAG, "Try to destroy MoPub banner");
        if (activeMoPubBannerView != null) {
            ViewGroup parent = (ViewGroup) activeMoPubBannerView.getParent();
            if (parent != null) {
                parent.removeView(activeMoPubBannerView);
                if (DEBUG)
                    Logger.d(TAG, "MoPub banner was removed from parent");
            } else if (DEBUG)
                Logger.d(TAG, "MoPub banner does not have a parent");

            activeMoPubBannerView.destroy();
            activeMoPubBannerView = null;

            // Destroying the banner also reloads the resolved unit ids, so native load actions
            // still find their unit id.
            reloadUnitIds();

            if (DEBUG)
                Logger.d(TAG, "MoPub banner was destroyed");
        } else if (DEBUG)
            Logger.d(TAG, "MoPub banner is null");
    }

    /**
     * Applies the method's BannerAction before the method body runs, and only while a banner is
     * active. Because of that, INIT_SDK through this annotation only initializes the SDK once a
     * banner view has been assigned.
     */
    @Before("methodCalls()")
    public void callAd(JoinPoint.StaticPart thiz) {
        if (activeMoPubBannerView != null) {
            Method method = ((MethodSignature) thiz.getSignature()).getMethod();
            Annotation[] annotations = method != null ? method.getAnnotations() : null;

            BannerAction action = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof MoPubBanner) {
                        MoPubBanner bannerAnnotation = (MoPubBanner) annotation;
                        action = bannerAnnotation.vvalue();
                        break;
                    }
                }
            }

            if (action != null) {
                switch (action) {
                    case INIT_SDK:
                        initMoPubSdk();
                        break;
                    case SHOW_BANNER:
                        showMoPubBanner();
                        break;
                    case HIDE_BANNER:
                        hideMoPubBanner();
                        break;
                    case LOAD_BANNER:
                        loadMoPubBanner();
                        break;
                    case DESTROY_BANNER:
                        destroyMoPubBanner();
                        break;
                    case RELOAD_UNIT_IDS:
                        reloadUnitIds();
                        break;
                }
            }
        }
    }

    /**
     * Replaces getHitRect on MoPubView subclasses without calling the original; it returns the
     * active banner's rectangle from View.getHitRect(Rect), or an empty Rect when no banner is
     * tracked.
     */
    @Around("execution(android.graphics.Rect com.mopub.mobileads.MoPubView+.getHitRect())")
    public Rect shouldGetHitRect(final ProceedingJoinPoint joinPoint) {
        if (activeMoPubBannerView != null) {
            Rect hitRect = new Rect();
            activeMoPubBannerView.getHitRect(hitRect);
            return hitRect;
        } else return new Rect();
    }

    /**
     * Runs before a MoPubView is written to an annotated field and prepares that view as the new
     * active banner. It applies height, unit id and testing, replaces any earlier banner, sets
     * autorefresh and restores saved keywords. Any exception is only logged and skips the
     * remaining steps. The view is stored before the keyword restore, so a keyword failure still
     * leaves the banner active.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubBannerView com.mopub.mobileads.MoPubView *) && args(thiz)")
    public void mopubBannerViewAssign(MoPubView thiz, JoinPoint joinPoint) {
        if (thiz != null) {
            try {
                Field field = ((FieldSignature) joinPoint.getSignature()).getField();
                Annotation annotation = field != null ? AspectsUtils.findAnnotation(field.getAnnotations(), MoPubBannerView.class) : null;
                MoPubBannerView bannerView = annotation instanceof MoPubBannerView ? (MoPubBannerView) annotation : null;

                // adjust() makes the banner wrap its content height, but only when layout params
                // already exist.
                if (bannerView != null && bannerView.adjust()) {
                    ViewGroup.LayoutParams params = thiz.getLayoutParams();
                    if (params != null) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        thiz.setLayoutParams(params);
                    }
                }

                // refreshMap both fills adUnitsMap and returns the default unit's id. For example,
                // with no unit marked isDefault it returns "", and the MOPUB_REGULAR entry is used
                // instead.
                String adUnitId = refreshMap();
                if (TextUtils.isEmpty(adUnitId))
                    adUnitId = adUnitsMap.get(AdUnitType.MOPUB_REGULAR);

                thiz.setTesting(testing);
                thiz.setAdUnitId(adUnitId);

                // Only one banner is tracked at a time. An earlier banner is hidden and destroyed,
                // which also reloads adUnitsMap, before the new view is stored.
                if (activeMoPubBannerView != null) {
                    if (DEBUG) {
                        Logger.e(TAG, "Can't set the new banner view, without destroy of previously one.");
                    }
                    hideMoPubBanner();
                    destroyMoPubBanner();
                }
                activeMoPubBannerView = thiz;

                // Apply configured auto refresh: true/false
                if (activeMoPubBannerView != null) {
                    activeMoPubBannerView.setAutorefreshEnabled(autorefreshEnabled);
                }

                // When nothing has been saved yet, an empty JSON object is parsed, so no keywords
                // are restored.
                String moPubKeywordsString = getPrefs().getString(PREF_KEYWORDS, new JSONObject().toString());
                JSONObject jsonObject = new JSONObject(moPubKeywordsString);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    // Stored values are read as Strings; any other JSON type would throw and be
                    // caught below.
                    String value = (String) jsonObject.get(key);
                    // Restored entries overwrite in-memory values under the same key but create no
                    // expiry entries.
                    putKeywords(key, value);
                    if (DEBUG)
                        Logger.d(TAG, "Restored keywords (" + key + ":" + value + ")");
                }
                String moPubKeywords = buildKeywordsString();
                if (DEBUG)
                    Logger.d(TAG, "All restored keywords: " + moPubKeywords);
                setKeywords(activeMoPubBannerView, moPubKeywords);
            } catch (Exception e) {
                if (DEBUG)
                    Logger.e(TAG, e.getMessage());
            }
        }
        if (DEBUG) {
            Logger.d(TAG, "Testing: " + testing);
            Logger.d(TAG, "AutoRefreshEnabled: " + autorefreshEnabled);
        }
    }

    /**
     * Clearing first means types no longer present in adUnits disappear from the map instead of
     * keeping stale ids.
     */
    public void reloadUnitIds() {
        adUnitsMap.clear();
        refreshMap();
    }

    /**
     * For each configured unit, picks the tablet id on tablets and the default id otherwise, then
     * stores it by type, so a later unit of the same type overwrites an earlier one. It returns
     * the id of the last unit marked isDefault, or "" if none is. Example: a default REGULAR unit
     * with ids "a"/"ta" on a tablet gives the map entry REGULAR→"ta" and returns "ta".
     */
    public String refreshMap() {
        String defAdUnitId = "";
        if (adUnits != null) {
            for (MoPubAdUnit adUnit : adUnits) {
                AdUnitType adUnitType = adUnit.type();
                String adUnitId = ResourcesManager.getInstance().isTablet() ? adUnit.tabletAdUnitId() : adUnit.defAdUnitId();
                boolean isDefaultKey = adUnit.isDefault();

                adUnitsMap.put(adUnitType, adUnitId);

                if (DEBUG)
                    Logger.d(TAG, "Added type: " + adUnitType + " id: " + adUnitId + " is default - " + isDefaultKey);
                if (isDefaultKey)
                    defAdUnitId = adUnitId;
            }
        }
        return defAdUnitId;
    }

    public static SharedPreferences getPrefs() {
        return SystemManager.getInstance().getSharedPreferences();
    }

    /**
     * Sets the keywords on the view and caches all known keywords.
     */
    public void setKeywords(MoPubView moPubView, String keywords) {
        // With a null view, nothing is saved either; registerConfiguration calls this even when no
        // banner is active.
        if (moPubView != null) {
            if (DEBUG)
                Logger.d(TAG, "MoPub setKeywords(\"" + keywords + "\")");

            // Save all keywords to SharedPreferences
            String allKeywordsString = new JSONObject(keywordsMap).toString();
            if (DEBUG)
                Logger.d(TAG, "Cached keywords - " + allKeywordsString);

            SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putString(PREF_KEYWORDS, allKeywordsString);
            prefs.commit();

            moPubView.setKeywords(keywords);
        }
    }

    /**
     * Joins the non-empty values in map order with commas, leaving out keys and ignoring expiry.
     * Example: {a:"x", b:"", c:"y"} gives "x,y".
     */
    public String buildKeywordsString() {
        boolean isFirstAdded = true;
        StringBuilder keywords = new StringBuilder();
        for (String key : keywordsMap.keySet()) {
            String value = keywordsMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                if (!isFirstAdded) {
                    keywords.append(",");
                }
                isFirstAdded = false;
                keywords.append(value);
            }
        }
        return keywords.toString();
    }

    /**
     * Initializes the SDK only when the application instance exists and the SDK is not yet
     * initialized. It uses the non-tablet id of the first configured unit, whether or not that
     * unit is marked default. When initialization finishes it broadcasts the package name plus
     * ".ACTION_MOPUB_INITIALIZED" and then checks consent.
     */
    public void initMoPubSdk() {
        VelvetroApplication app = VelvetroApplication.getInstanceAlt();
        if (app != null && !MoPub.isSdkInitialized()) {
            MoPubAdUnit defaultMoPubAdUnit = (adUnits != null && adUnits.length > 0) ? adUnits[0] : null;

            String defAdUnitId = defaultMoPubAdUnit != null ? defaultMoPubAdUnit.defAdUnitId() : null;
            // Returning here leaves the SDK uninitialized, so a later INIT_SDK action can try
            // again once units are configured.
            if (TextUtils.isEmpty(defAdUnitId)) {
                if (DEBUG)
                    Logger.w(TAG, "MoPub Initialization: No unit id yet");
                return;
            }

            if (DEBUG)
                Logger.d(TAG, "MoPub Initialization: Try with " + defAdUnitId);

            SdkConfiguration.Builder sdkConfingBuilder = new SdkConfiguration.Builder(defAdUnitId);
            // The testing flag from configuration also switches the SDK to debug logging.
            if (testing) {
                sdkConfingBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
            }

            MoPub.initializeSdk(app,
                    sdkConfingBuilder.build(),
                    new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            Intent intent = new Intent(
                                    VelvetroApplication.getInstanceAlt().getPackageName() +
                                            ".ACTION_MOPUB_INITIALIZED");
                            VelvetroApplication.getInstanceAlt().sendBroadcast(intent);

                            if (DEBUG)
                                Logger.d(TAG, "MoPub Initialization: finished");

                            showConsentDialog();
                        }
                    });
        }
    }

    /**
     * Shows the consent dialog only when it has not been shown yet, GDPR is reported to apply, and
     * the consent status is UNKNOWN. A null gdprApplies counts as not applying.
     */
    public void showConsentDialog() {
        final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();

        if (personalInfoManager != null && !isConsentDialogShown) {
            Boolean gdprApplies = personalInfoManager.gdprApplies();
            ConsentStatus consentStatus =
                    personalInfoManager.getPersonalInfoConsentStatus();

            if (DEBUG)
                Logger.d(TAG, "MoPub Consent dialog: gdprApplies - " + gdprApplies + " and consentStatus - " + consentStatus);

            // show consent dialog if it is necessary and has not already been shown
            if (gdprApplies != null && gdprApplies &&
                    consentStatus == ConsentStatus.UNKNOWN) {

                if (DEBUG)
                    Logger.d(TAG, "MoPub Consent dialog: prepare to show");

                // Loading starts from a new thread; the dialog is shown from the load callback,
                // and only a true result from showConsentDialog sets the flag.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                            @Override
                            public void onConsentDialogLoaded() {
                                isConsentDialogShown =
                                        personalInfoManager.showConsentDialog();
                                if (DEBUG)
                                    Logger.d(TAG, "MoPub Consent dialog: is shown");
                            }

                            @Override
                            public void onConsentDialogLoadFailed(
                                    MoPubErrorCode moPubErrorCode) {
                                if (DEBUG)
                                    Logger.d(TAG, "MoPub Consent dialog: failed - " + moPubErrorCode);
                            }
                        });
                    }
                }).start();
            } else {
                if (DEBUG)
                    Logger.d(TAG, "MoPub Consent dialog: is not needed");
            }
        } else {
            if (DEBUG)
                Logger.d(TAG, "MoPub Consent dialog: can't show");
        }
    }

    @Around("get(@com.velvetro.aspects.annotations.services.MoPubKeywords String *)")
    public String setupConfiguration(ProceedingJoinPoint joinPoint) {
        Field field = ((FieldSignature) joinPoint.getSignature()).getField();
        if (field != null) {
            Annotation annotation = AspectsUtils.findAnnotation(field.getAnnotations(), MoPubKeywords.class);
            MoPubKeywords keywordsAnnotation = annotation instanceof MoPubKeywords ? (MoPubKeywords) annotation : null;
            if (keywordsAnnotation != null) {
                String key = keywordsAnnotation.key();
                if (key != null) {
                    if (DEBUG)
                        Logger.d(TAG, "Get keywords for key: " + key);

                    if (keywordsMap.containsKey(key) && keywordsTimeoutMap.containsKey(key)) {
                        Long timeout = keywordsTimeoutMap.get(key);
                        if (System.currentTimeMillis() < timeout.longValue()) {
                            return keywordsMap.get(key);
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Runs before an annotated keyword field is written. It records the value under the
     * annotation's key and gives non-empty values an expiry of now plus timeout. An empty value
     * drops the expiry but stays in the map, so it is left out of the keyword string. It then
     * rebuilds the string, saves the map and pushes the string to the active banner.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubKeywords String *) && args(keywords)")
    public void registerConfiguration(String keywords, JoinPoint thiz) {
        Field field = ((FieldSignature) thiz.getSignature()).getField();
        if (field != null) {
            Annotation annotation = AspectsUtils.findAnnotation(field.getAnnotations(), MoPubKeywords.class);
            MoPubKeywords keywordsAnnotation = annotation instanceof MoPubKeywords ? (MoPubKeywords) annotation : null;
            if (keywordsAnnotation != null) {
                String key = keywordsAnnotation.key();
                long timeout = keywordsAnnotation.timeout();
                if (key != null) {
                    if (DEBUG)
                        Logger.d(TAG, "Set keywords for key: " + key + ", keywords: " + keywords);

                    putKeywords(key, keywords);
                    if (!TextUtils.isEmpty(keywords)) {
                        if (DEBUG)
                            Logger.d(TAG, "Create timeout for keywords with key: " + key);
                        keywordsTimeoutMap.put(key, System.currentTimeMillis() + timeout);
                    } else if (keywordsTimeoutMap.containsKey(key)) {
                        if (DEBUG) Logger.d(TAG, "Remove timeout for keywords with key: " + key);
                        keywordsTimeoutMap.remove(key);
                    }
                }
            }
        }
        String moPubKeywords = buildKeywordsString();
        if (DEBUG)
            Logger.d(TAG, "All keywords: " + moPubKeywords);
        setKeywords(activeMoPubBannerView, moPubKeywords);
    }

    /**
     * Re-putting an existing key keeps its position in the LinkedHashMap. The first time the
     * special key arrives, the map is rebuilt so that key comes first; for example, {a, b} becomes
     * {key, a, b}.
     */
    private void putKeywords(String key, String keyword) {
        if ("pubnative".equals(key) && !keywordsMap.containsKey(key)) { // A new "pubnative" entry is placed first
            LinkedHashMap<String, String> tempMap = new LinkedHashMap<>(keywordsMap);
            keywordsMap.clear();
            keywordsMap.put(key, keyword);
            for (String temp : tempMap.keySet()) {
                keywordsMap.put(temp, tempMap.get(temp));
            }
        } else {
            keywordsMap.put(key, keyword);
        }
    }

    /**
     * Reads configuration from the class being initialized but does not touch adUnitsMap; the map
     * is filled later by refreshMap or reloadUnitIds. If several annotated classes initialize, the
     * last one's values win.
     */
    @Before("annotatedWith()")
    public void applyRuntimeConfiguration(JoinPoint thiz) {
        Signature signature = thiz.getSignature();
        if (signature instanceof InitializerSignature) {
            Annotation[] annotations = signature.getDeclaringType().getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof MoPubConfiguration) {
                    MoPubConfiguration configuration = (MoPubConfiguration) annotation;

                    testing = configuration.testing();
                    autorefreshEnabled = configuration.autorefreshEnabled();
                    adUnits = configuration.adUnits();
                    break;
                }
            }
        }
    }

    @Pointcut("@annotation(com.velvetro.aspects.annotations.services.MoPubBannerUnitId)")
    void moPubUnitIdMethodCalls() {
    }

    /**
     * For each runtime unit, replaces every configured unit of the same type in place. Runtime
     * units whose type is not configured are ignored, and nothing is replaced when adUnits is
     * null. reloadUnitIds then rebuilds adUnitsMap either way, so the banner and native actions
     * see the new ids.
     */
    @Before("applyRuntimeConfiguration()")
    public void applyPreviouslyConfiguration(JoinPoint thiz) {
        Method method = ((MethodSignature) thiz.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;

        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof MoPubConfigurationRuntime) {
                    MoPubConfigurationRuntime moPubConfigurationRuntime = (MoPubConfigurationRuntime) annotation;

                    if (adUnits != null) {
                        // Replace configured ad units with the runtime ones of the same type
                        MoPubAdUnit[] tempAdUnits = moPubConfigurationRuntime.adUnits();
                        for (MoPubAdUnit tempAdUnit : tempAdUnits) {
                            for (int i = 0; i < adUnits.length; i++) {
                                if (adUnits[i].type().equals(tempAdUnit.type())) {
                                    adUnits[i] = tempAdUnit;
                                }
                            }
                        }
                    }

                    reloadUnitIds();
                    break;
                }
            }
        }
    }

    /**
     * Expects an active banner, since the view is used without a null check; forceRefresh loads an
     * ad with the new id right away.
     */
    public void reloadMoPubViewWithAdUnitId(final String adUnitId) {
        activeMoPubBannerView.setAdUnitId(adUnitId);
        activeMoPubBannerView.forceRefresh();
        if (DEBUG)
            Logger.d(TAG, "Refresh MoPubView with adUnitId: " + adUnitId);
    }

    /**
     * Switches the active banner to the unit id mapped for the annotation's type, and refreshes
     * only when that id differs from the current one. Repeated calls with the same type therefore
     * do not reload the ad.
     */
    @Before("moPubUnitIdMethodCalls()")
    public void applyMoPubUnitId(JoinPoint.StaticPart thiz) {
        if (activeMoPubBannerView != null) {
            Method method = ((MethodSignature) thiz.getSignature()).getMethod();
            Annotation[] annotations = method != null ? method.getAnnotations() : null;

            AdUnitType adUnitType = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof MoPubBannerUnitId) {
                        MoPubBannerUnitId moPubBannerUnitId = (MoPubBannerUnitId) annotation;
                        adUnitType = moPubBannerUnitId.type();
                        break;
                    }
                }
            }

            if (adUnitType != null && adUnitsMap.containsKey(adUnitType)) {
                // Should be change adUnitId on run time
                final String newAdUnitId = adUnitsMap.get(adUnitType);
                String currAdUnitId = activeMoPubBannerView != null ? activeMoPubBannerView.getAdUnitId() : null;

                if (DEBUG)
                    Logger.d(TAG, "Current AdUnitId: " + currAdUnitId + "; New AdUnitId: " + newAdUnitId);

                if (newAdUnitId != null && !newAdUnitId.equals(currAdUnitId)) {
                    reloadMoPubViewWithAdUnitId(newAdUnitId);
                }
            }
        }
    }

    /**
     * Each write replaces the banner's local extras with a single-entry map under the annotation's
     * key, so earlier extras are not kept. Null values, a missing key or no active banner leave
     * the banner unchanged.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubBannerLocalExtras * *) && args(extras)")
    public void setBannerLocalExtras(Object extras, JoinPoint thiz) {
        if (extras != null) {
            MoPubBannerLocalExtras localExtrasAnnotation = extractFieldAnnotation(thiz);
            String key = localExtrasAnnotation != null ? localExtrasAnnotation.key() : null;
            if (key != null && activeMoPubBannerView != null) {
                Map<String, Object> localExtras = new HashMap<>();
                localExtras.put(key, extras);
                activeMoPubBannerView.setLocalExtras(localExtras);
                if (DEBUG) Logger.d(TAG, "Local extras " + extras + " was added to MoPubView.");
            }
        }
    }

    //endregion
}
