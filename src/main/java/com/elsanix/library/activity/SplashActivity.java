/*
 * Decides which screen the app opens on and then gets out of the way. On create it records a
 * first-launch flag and, through aspect-advised wrappers, reaches onPurchaseResponse. That method
 * posts client-id attributes and passes the current intent, or null when the app is relaunched
 * from recents, to handleIntent. handleIntent turns a widget URI, a deep link or push-notification
 * extras into an OpenPayload, mostly through parsePayload, and posts saved-search, agent and
 * favorite counts as user attributes. It then calls openWithPayload, which starts the terms-of-use
 * screen or the main screen and finishes this one. Many methods only build a join point and pass a
 * closure to an aspect's advice, so their bodies run only when that advice proceeds, and the
 * session number is read the same way.
 */
package com.elsanix.library.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.vendor.analytics.Analytics;
import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.agents.model.BroadcastPushNotification;
import com.elsanix.agents.plugin.acknowledge.AcknowledgeRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinkArgument;
import com.elsanix.library.model.OpenPayload;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.SearchFieldsStateReplacer;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnLowMemory;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnNewIntent;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import com.velvetro.aspects.classes.FieldsStatesStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.velvetro.app.VelvetroApplication.DEBUG;

/**
 * The theme annotation value is read by ThemesAspect, whose before-advice runs at the start of
 * onCreate.
 */
@AActivityTheme(vvalue = "splash")
public class SplashActivity extends android.app.Activity {
    /**
     * Log tag used only by the DEBUG-guarded Logger calls.
     */
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Category hrefs that parsePayload opens as a category page even when the category has no
     * subcategories; isTopCategory searches this array.
     */
    private static final String[] TOP_CATEGORIES_HREFS = {
            "zip",
            "free_stuff_top",
            "res",
            "http://losangeles.craigslist.org/about/best/all"
    };

    static {
        // Arrays.binarySearch in isTopCategory only gives correct answers on a sorted array, so
        // the array is sorted once here, before any lookup, and must stay sorted if entries are
        // added.
        Arrays.sort(TOP_CATEGORIES_HREFS);
    }

    // Reads are served by FieldAccessorAspect
    @AFieldAccessor(vvalue = R.string.field_session_number)
    private static Object sessionNumber;

    /**
     * Static join point descriptors, one per advised method and one for the sessionNumber field
     * read; ajc$preClinit fills them once, and each wrapper below pairs one with its runtime
     * arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_waitForPurchaseResponse;
    private static JoinPoint.StaticPart ajc$tjp_waitForSessionNumber;
    private static JoinPoint.StaticPart ajc$tjp_handleIntent;
    private static JoinPoint.StaticPart ajc$tjp_openWithPayload;
    private static JoinPoint.StaticPart ajc$tjp_acknowledge;
    private static JoinPoint.StaticPart ajc$tjp_updateUserAttr;
    private static JoinPoint.StaticPart ajc$tjp_updateUserAttrs;
    private static JoinPoint.StaticPart ajc$tjp_firebaseUserId;
    private static JoinPoint.StaticPart ajc$tjp_onCreate;
    private static JoinPoint.StaticPart ajc$tjp_sessionNumber;

    static {
        // Has to run during class initialization, before any wrapper or getSessionNumber uses a
        // descriptor; otherwise Factory.makeJP would be handed a null static part.
        ajc$preClinit();
    }

    /**
     * Builds every descriptor from one Factory tied to this class, giving each the join point
     * kind, the declaring type, parameter types and names, and the return type of the member it
     * describes.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ajc$tjp_waitForPurchaseResponse = factory.makeSJP("method-execution", factory.makeMethodSig("1", "waitForPurchaseResponse", "com.elsanix.library.activity.SplashActivity", "", "", "", "void"), 100);
        ajc$tjp_waitForSessionNumber = factory.makeSJP("method-execution", factory.makeMethodSig("1", "waitForSessionNumber", "com.elsanix.library.activity.SplashActivity", "com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 101);
        ajc$tjp_handleIntent = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleIntent", "com.elsanix.library.activity.SplashActivity", "android.content.Intent", "intent", "", "void"), 102);
        ajc$tjp_openWithPayload = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openWithPayload", "com.elsanix.library.activity.SplashActivity", "com.elsanix.library.model.OpenPayload", "payload", "", "void"), 103);
        ajc$tjp_acknowledge = factory.makeSJP("method-execution", factory.makeMethodSig("4", "acknowledge", "com.elsanix.library.activity.SplashActivity", "java.lang.String:java.lang.String", "campaignId:notificationId", "", "void"), 104);
        ajc$tjp_updateUserAttr = factory.makeSJP("method-execution", factory.makeMethodSig("10", "updateUserAttr", "com.elsanix.library.activity.SplashActivity", "java.lang.String:java.lang.String", "key:value", "", "void"), 105);
        ajc$tjp_updateUserAttrs = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.activity.SplashActivity", "java.util.Map", "attrs", "", "void"), 106);
        ajc$tjp_firebaseUserId = factory.makeSJP("method-execution", factory.makeMethodSig("2", "firebaseUserId", "com.elsanix.library.activity.SplashActivity", "java.lang.String", "id", "", "void"), 107);
        ajc$tjp_onCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.SplashActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 108);
        ajc$tjp_sessionNumber = factory.makeSJP("field-get", factory.makeFieldSig("a", "sessionNumber", "com.elsanix.library.activity.SplashActivity", "java.lang.Object"), 109);
    }

    /**
     * Left empty because the platform creates activities through the no-argument constructor; all
     * setup happens in onCreate.
     */
    public SplashActivity() {
    }

    /**
     * Returns the widget URI string only when the extra is present and otherwise null;
     * handleIntent treats null and empty alike and then falls back to the intent data or extras.
     */
    private String extractWidgetUri(Intent intent) {
        return (intent != null && intent.hasExtra("EXTRA_GOOGLE_WIDGET_DATA"))
                ? intent.getStringExtra("EXTRA_GOOGLE_WIDGET_DATA")
                : null;
    }

    /**
     * Order matters here: the aspects run first, then the platform's onCreate, then preferences,
     * and last the wait that leads to onPurchaseResponse and on to handleIntent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ThemesAspect's before-advice and InAppAspect's hook get the activity and the saved state
        // ahead of super.onCreate, so whatever they set up is in place before the platform creates
        // the activity.
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(Factory.makeJP(ajc$tjp_onCreate, this, this, savedInstanceState));
        InAppAspect.aspectOf().beforeOnActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        // Prefs.getInstance is used right below and in every later step, so the context is handed
        // to Prefs first.
        Prefs.ensureContext(this);
        // The flag starts out false; the first launch sets it to true and logs the analytics event
        // once, so later launches skip this block.
        if (!Prefs.getInstance().getUserPreferences().firstLaunch().get()) {
            Prefs.getInstance().getUserPreferences().firstLaunch().put(true);
            Analytics.getInstance().logEvent("Launch first time");
        }

        // In DEBUG builds a stored preference chooses between the purchase wait and the
        // session-number wait; any other build always takes the purchase wait. Both wrapped bodies
        // end in onPurchaseResponse.
        if (DEBUG) {
            if (Prefs.getInstance().getUserPreferences().chekPurchasesOnStartup().get()) {
                if (DEBUG) Logger.d(TAG, "waitForPurchaseResponse");
                waitForPurchaseResponse();
            } else {
                // The checker reports true once getSessionNumber returns a non-null value; it
                // reaches the advice as an argument of the join point.
                waitForSessionNumber(new ObjectChecker() {
                    @Override
                    public boolean exist() {
                        return getSessionNumber() != null;
                    }
                });
            }
        } else {
            if (DEBUG) Logger.d(TAG, "waitForPurchaseResponse");
            waitForPurchaseResponse();
        }
    }

    /**
     * Checks the launched-from-history bit in the intent flags; a null intent counts as not
     * launched from recents.
     */
    protected boolean wasLaunchedFromRecents(Intent intent) {
        return intent != null && ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
    }

    /**
     * The annotation value goes to PitStopAspect; this method only builds the join point and
     * passes a closure over this and the join point to the around-advice, so the body below runs
     * only if that advice proceeds with it.
     */
    @APitStop(vvalue = 2131690296)
    public void waitForPurchaseResponse() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_waitForPurchaseResponse, this, this);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new SplashActivity$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Body reached through the closure: logs in DEBUG builds and goes on to onPurchaseResponse.
     */
    static final void waitForPurchaseResponse_aroundBody0(SplashActivity ajc$this, JoinPoint joinPoint) {
        if (DEBUG) Logger.d(TAG, "onPurchaseResponse");
        ajc$this.onPurchaseResponse();
    }

    /**
     * Same wrapper pattern as waitForPurchaseResponse, but the checker is also carried in the join
     * point arguments and the closure, so the advice can see it.
     */
    @APitStop(vvalue = 2131690293)
    public void waitForSessionNumber(ObjectChecker checker) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_waitForSessionNumber, this, this, checker);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new SplashActivity$AjcClosure3(new Object[]{this, checker, joinPoint}), joinPoint);
    }

    /**
     * Body reached through the closure; it calls onPurchaseResponse directly.
     */
    static final void waitForSessionNumber_aroundBody2(SplashActivity ajc$this, ObjectChecker checker, JoinPoint joinPoint) {
        ajc$this.onPurchaseResponse();

    }

    /**
     * Works out the client-id attributes, posts them, then chooses the intent for handleIntent. It
     * runs once per path taken in onCreate.
     */
    private void onPurchaseResponse() {
        String newClientId = null;

        // The info plugin may be absent; newClientId then stays null and the code takes the
        // no-client-id branch.
        InfoPluginInterface infoPlugin = (InfoPluginInterface) LLAgentsClient.getInstance()
                .pickPlugin(InfoPlugin.class);
        if (infoPlugin != null)
            newClientId = infoPlugin.getClientId();

        Map<String, String> attrs = new HashMap<String, String>();
        // Example: a client id "abc" gives client_id=abc and has_client_id=true, while a null or
        // empty id gives only has_client_id=false.
        if (!TextUtils.isEmpty(newClientId)) {
            attrs.put("client_id", newClientId);
            attrs.put("has_client_id", String.valueOf(true));
        } else {
            attrs.put("has_client_id", String.valueOf(false));
            // The no-client-id event is sent at most once: only after more than three sessions,
            // and the stored flag then blocks it. With session numbers 1 to 3 nothing is sent; the
            // first launch with session 4 or higher sends it and sets the flag. A null session
            // number sends nothing.
            if (!Prefs.getInstance().getUserPreferences().noClientIdSent().get()) {
                Integer sessionsCount = getSessionNumber();
                if (DEBUG) Logger.d(TAG, "Session number - " + sessionsCount);
                if (sessionsCount != null && sessionsCount > 3) {
                    Swrve.getInstance().noClientId();
                    Prefs.getInstance().getUserPreferences().noClientIdSent().put(true);
                }
            }
        }
        // Both posts run before handleIntent, so attribute updates go out ahead of any navigation.
        updateUserAttrs(attrs);
        firebaseUserId(newClientId);

        // getIntent returns the newest intent, because onNewIntent stores later ones with
        // setIntent.
        Intent intent = getIntent();
        /* Validate incoming intent */
        if (wasLaunchedFromRecents(intent)) {
            // A launch from recents carries the old launch intent, so passing null makes
            // handleIntent build an empty payload instead of opening the earlier deep link or
            // notification again.
            handleIntent(null);
        } else {
            handleIntent(intent);
        }
    }

    @SwrveActivityOnLowMemory
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Storing the new intent with setIntent lets onPurchaseResponse read it through getIntent if
     * the activity is reused.
     */
    @SwrveActivityOnNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Reports the search request as handled without starting any search UI, so the search key does
     * nothing on this screen.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

    /**
     * The API client comes from the application-wide instance; parsePayload uses it to request ad
     * details for web links.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Wrapper that passes a closure over this and the intent to BackgroundAspectV2's
     * around-advice; the annotation marks the body, which queries content providers and may make
     * network calls through parsePayload, for that advice.
     */
    @ABackground
    private void handleIntent(Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_handleIntent, this, this, intent);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SplashActivity$AjcClosure5(new Object[]{this, intent, joinPoint}), joinPoint);
    }

    /**
     * Order of precedence: a widget URI wins. Otherwise a null intent gives an empty payload,
     * intent data without the type extra is parsed as a link, and the type and JSON extras are
     * read as a push notification. If none of these match, payload stays null.
     */
    static final void handleIntent_aroundBody4(SplashActivity ajc$this, Intent intent, JoinPoint joinPoint) {
        OpenPayload payload = null;

        String widgetUri = ajc$this.extractWidgetUri(intent);
        if (TextUtils.isEmpty(widgetUri)) {
            if (intent == null) {
                payload = new OpenPayload();
            } else {
                Uri data = intent.getData();

                if (data != null) {
                    String scheme = data.getScheme();
                    // For a data URI with scheme "appstuff", each query parameter named
                    // "swrve-event" is sent as an analytics event; other parameters are ignored
                    // here. This happens before the payload is chosen.
                    if (scheme != null && scheme.equals("appstuff")) {
                        Set<String> names = data.getQueryParameterNames();

                        for (String name : names) {
                            String value = data.getQueryParameter(name);

                            if (name.equals("swrve-event")) {
                                Swrve.getInstance().event(value);
                            }
                        }
                    }
                }

                // The type extra takes precedence over the data URI: an intent that has both is
                // handled as a notification.
                boolean hasType = intent.hasExtra("ll_extra_type");
                if (data != null && !hasType) {
                    payload = ajc$this.parsePayload(new Link(data.toString()));
                } else {
                    String llType = intent.getStringExtra("ll_extra_type");
                    String llData = intent.getStringExtra("ll_extra_json");

                    // Both extras must be non-empty, or payload stays null and the activity still
                    // goes on to openWithPayload.
                    if (!TextUtils.isEmpty(llType) && !TextUtils.isEmpty(llData)) {
                        try {
                            // valueOf throws IllegalArgumentException for an unknown type string,
                            // which the catch below also handles.
                            PushNotificationType type = PushNotificationType.valueOf(llType);

                            switch (type) {
                                // A broadcast notification is acknowledged before its URL is
                                // checked. Its URL becomes a payload only when it has both a
                                // scheme and a host, and otherwise payload stays null.
                                case LLBCAST: {
                                    BroadcastPushNotification notification = BroadcastPushNotification.fromData(llData);
                                    if (notification != null) {
                                        ajc$this.acknowledge(notification.getCampaignId(), notification.getNotificationId());
                                    }
                                    if (notification == null) {
                                        break;
                                    }
                                    Link url = new Link(notification.getUrl());
                                    if (url.hasScheme() && url.hasHost()) {
                                        payload = ajc$this.parsePayload(url);
                                    }
                                    break;
                                }

                                case LLSAGENTS: {
                                    AgentPushNotification notification = AgentPushNotification.fromData(llData);
                                    if (notification == null) {
                                        // Breaking here leaves payload null, so the attribute
                                        // update and openWithPayload still run and this activity
                                        // navigates away and finishes.
                                        break;
                                    }

                                    LinkedHashMap<Integer, Integer> searchInfo = notification.getSearchInfo();
                                    if (searchInfo != null) {
                                        int count = searchInfo.size();
                                        payload = new OpenPayload();
                                        // Example: searchInfo {42=…} gives page "searches" and, if
                                        // byAgentId(42) finds a saved search, that search; if
                                        // nothing is found the payload carries only the page name.
                                        if (count == 1) {
                                            payload.setPageName("searches");
                                            for (Object key : searchInfo.keySet()) {
                                                Integer id = null;
                                                if (key != null) {
                                                    if (key instanceof String) {
                                                        // A String key is parsed with Integer.valueOf, and a
                                                        // non-numeric key throws NumberFormatException,
                                                        // which the catch below does not handle.
                                                        id = Integer.valueOf((String) key);
                                                    } else if (key instanceof java.lang.Integer) {
                                                        id = (Integer) key;
                                                    }
                                                }

                                                if (id != null) {
                                                    Search search = ContentProvidersHelper.savedSearches().byAgentId(id);
                                                    if (search != null) {
                                                        payload.setSearch(search);
                                                    }
                                                }
                                            }
                                        } else {
                                            payload.setLink(new Link("appstuff://searches"));
                                        }
                                    }
                                    break;
                                }

                                default:
                                    break;
                            }
                        } catch (IOException | IllegalArgumentException e) {
                            if (DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    }
                }
            }
        } else {
            // The widget URI goes through the same parser as deep links.
            payload = ajc$this.parsePayload(new Link(widgetUri));
        }

        // The counts are read on every pass through this body, so the attributes reflect the
        // stored searches, agents and favorites at launch time.
        int agentsCount = ContentProvidersHelper.savedSearches().agentsCount();
        int searchesCount = ContentProvidersHelper.savedSearches().count();
        int favoritesCount = ContentProvidersHelper.fads().count();
        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put("search_agents_count", String.valueOf(agentsCount));
        attrs.put("saved_searches_count", String.valueOf(searchesCount));
        attrs.put("favorites_count", String.valueOf(favoritesCount));
        attrs.put("setting.personals", String.valueOf(Prefs.getInstance().getUserPreferences().personalsEnabled().get()));
        attrs.put("is_autolocation", String.valueOf(Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get()));

        // Attributes are posted before openWithPayload, so they are sent even though this activity
        // finishes right afterwards.
        ajc$this.updateUserAttrs(attrs);
        ajc$this.openWithPayload(payload);
    }

    // Body supplied by NotificationsAspect, which posts the arguments
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    final void updateUserAttr(String key, String value) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_updateUserAttr, this, this, key, value));
    }

    // Body supplied by NotificationsAspect, which posts the arguments
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {
        // Callers build a new HashMap for each call, and that map goes into the join point as the
        // only argument.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_updateUserAttrs, this, this, attrs));
    }

    // Body supplied by NotificationsAspect, which posts the arguments
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void firebaseUserId(String id) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_firebaseUserId, this, this, id));
    }

    /**
     * The read is routed through the field accessor advice and the result is cast to Integer; a
     * stored value of another type would throw ClassCastException.
     */
    public static Integer getSessionNumber() {
        return (Integer) sessionNumber_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_sessionNumber, null, null));
    }

    /**
     * Plain read of the static field; the advice below falls back to it only when the annotation
     * id is not positive.
     */
    static final Object sessionNumber_aroundBody0() {
        return sessionNumber;
    }

    /**
     * The field accessor advice inlined at the read of sessionNumber: the shared value of its id,
     * weak cache first, then the persistent storage, then the strong cache, else the default.
     */
    private static Object sessionNumber_aroundBody1$advice(FieldAccessorAspect aspect, JoinPoint joinPoint) {
        // A missing annotation gives id -1, which skips the caches and reads the field itself.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (vvalue > 0) {
            WeakReference reference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(vvalue);
            if (reference != null) {
                // A cached weak reference is used even if its referent has been cleared;
                // assignDefValue then gets null and supplies the default for that id.
                return aspect.assignDefValue(vvalue, reference.get());
            }
            // Persistent storage is checked only for fields marked persistent, and the strong
            // cache only when that lookup gives nothing.
            Object cached = accessor.persistent() ? FieldsStatesStorage.getInstance().get(vvalue) : null;
            if (cached == null) {
                cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(vvalue);
            }
            return aspect.assignDefValue(vvalue, cached);
        }
        return aspect.assignDefValue(vvalue, sessionNumber_aroundBody0());
    }

    /**
     * Wrapper that passes a closure over this and the payload to MainThreadAspect's around-advice;
     * the body starts activities and finishes this one, so it is marked for the main thread.
     */
    @AMainThread
    private void openWithPayload(final OpenPayload payload) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_openWithPayload, this, this, payload);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SplashActivity$AjcClosure7(new Object[]{this, payload, joinPoint}), joinPoint);
    }

    /**
     * A null payload is passed on unchanged to the next activity.
     */
    static final void openWithPayload_aroundBody6(SplashActivity ajc$this, OpenPayload payload, JoinPoint joinPoint) {
        // The locations count reaches the runnable as its state and is posted as the single
        // attribute locations_count.
        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
            @Override
            public void run() {
                ajc$this.updateUserAttr("locations_count", String.valueOf(getState()));
            }
        });

        // Session 1 forces the terms-of-use flag on. The check below then opens the terms screen,
        // and it does so on every later launch for as long as the flag stays true.
        if (getSessionNumber() == 1) {
            Prefs.getInstance().getUserPreferences().showTermsOfUse().put(true);
        }

        if (DEBUG) {
            Logger.d(TAG, "Payload: " + payload);
        }

        if (Prefs.getInstance().getUserPreferences().showTermsOfUse().get()) {
            // Both branches hand the same payload to the next screen, so the link target survives
            // the terms-of-use step.
            TermsOfUseActivity_.intent(ajc$this)
                    .openPayload(payload)
                    .start();
        } else {
            MaterialMainActivity_.intent(ajc$this)
                    .openPayload(payload)
                    .start();
        }

        // The fade transition replaces the default animation, and finish removes the splash screen
        // from the back stack so Back does not return to it.
        ajc$this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ajc$this.finish();
    }

    /**
     * Wrapper that passes a closure over the campaign and notification ids to BackgroundAspectV2's
     * around-advice; the annotation flags the body as network work.
     */
    @ABackground(network = true)
    protected void acknowledge(String campaignId, String notificationId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_acknowledge, this, this, campaignId, notificationId);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SplashActivity$AjcClosure9(new Object[]{this, campaignId, notificationId, joinPoint}), joinPoint);
    }

    /**
     * Sends the acknowledgement only when the acknowledge plugin is available; otherwise nothing
     * happens.
     */
    static final void acknowledge_aroundBody8(SplashActivity ajc$this, String campaignId, String notificationId, JoinPoint joinPoint) {
        AcknowledgeRestPluginInterface plugin = (AcknowledgeRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(AcknowledgeRestPlugin.class);
        if (plugin != null) {
            plugin.ack(campaignId, notificationId);
        }
    }

    /**
     * A null category, or an href that is not in the sorted list, is not a top category. Example:
     * "res" is found, so a category with that href opens as a page even without subcategories.
     */
    private boolean isTopCategory(Category category) {
        if (category != null) {
            String href = category.getHref();
            return (Arrays.binarySearch(TOP_CATEGORIES_HREFS, href) >= 0);
        }
        return false;
    }

    /**
     * Always returns a payload, never null; a null link, a link without a scheme or an unknown
     * scheme or host gives an empty one. It runs content queries and may request an ad over the
     * network.
     */
    private OpenPayload parsePayload(Link url) {
        OpenPayload result = new OpenPayload();

        if (url != null && url.hasScheme()) {
            // The appstuff scheme is matched case-sensitively, while the http and https check
            // further down lowercases the scheme first.
            if (android.text.TextUtils.equals(url.getScheme(), "appstuff")) {

                if (url.hasHost()) {
                    if (android.text.TextUtils.equals(url.getHost(), "category")) {
                        result.setPageName("categories");
                        if (url.hasPath()) {
                            String categoryName = StringTrimmer.trim(url.getPath(), "/");

                            // find category
                            Cursor cursorByName = getContentResolver().query(
                                    Contract.Category.contentUri,
                                    null,
                                    "SELECT_CATEGORY_BY_NAME",
                                    new String[]{categoryName},
                                    null
                            );

                            // The cursor is read into the category first and closed right after,
                            // so no cursor stays open past this step.
                            Category category = Category.fromCursor(cursorByName);
                            if (cursorByName != null && !cursorByName.isClosed())
                                cursorByName.close();
                            if (category != null) {
                                if (category.hasSubcategories() || isTopCategory(category)) {
                                    result.setHref(category.getHref());
                                } else {
                                    Search search = new Search();
                                    search.setHref(category.getHref());

                                    result.setSearch(search);
                                }
                            }
                        } else if (url.hasQuery()) {
                            // A category link with no path but a query looks for href arguments;
                            // each one's path is trimmed and looked up by href.
                            java.util.List<LinkArgument> arguments = url.getArgs();
                            for (LinkArgument argument : arguments) {
                                // The parameter name is matched case-insensitively, and values are
                                // percent-decoded; later matching href arguments overwrite earlier
                                // results.
                                if (argument.isValid() && android.text.TextUtils.equals("href", argument.getName().toLowerCase())) {
                                    String value = Uri.decode(argument.getValue());

                                    Link valueLink = new Link(value);
                                    if (valueLink.hasPath()) {
                                        String categoryName = StringTrimmer.trim(valueLink.getPath(), "/");

                                        if (!android.text.TextUtils.isEmpty(categoryName)) {
                                            // find category

                                            Cursor cursorByName = getContentResolver().query(
                                                    Contract.Category.contentUri,
                                                    null,
                                                    "SELECT BY HREF",
                                                    new String[]{("zip".equalsIgnoreCase(categoryName)) ? "free_stuff_top" : categoryName},
                                                    null
                                            );

                                            Category category = Category.fromCursor(cursorByName, true);
                                            if (cursorByName != null && !cursorByName.isClosed())
                                                cursorByName.close();
                                            if (category != null) {
                                                if (category.hasSubcategories() || isTopCategory(category)) {
                                                    result.setHref(category.getHref());
                                                } else {
                                                    Search search = new Search();
                                                    search.setHref(category.getHref());

                                                    result.setSearch(search);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (android.text.TextUtils.equals(url.getHost(), "settings") ||
                            android.text.TextUtils.equals(url.getHost(), "locations") ||
                            android.text.TextUtils.equals(url.getHost(), "favorites") ||
                            android.text.TextUtils.equals(url.getHost(), "searches")
                            ) {
                        // Settings, locations, favorites and searches links are passed through as
                        // links with no page name.
                        result.setLink(url);
                    } else if (android.text.TextUtils.equals(url.getHost(), "post") ||
                            android.text.TextUtils.equals(url.getHost(), "manageaccount")) {
                        // Post and manage-account links set the post page and also keep the link.
                        result.setPageName(PageType.post.toString());
                        result.setLink(url);
                    } else if (android.text.TextUtils.equals(url.getHost(), "search")) {
                        result.setPageName("categories");
                        if (url.hasPath()) {
                            String categoryName = StringTrimmer.trim(url.getPath(), "/");
                            // the site's free stuff code is stored as "free_stuff_top", as for the category link above
                            categoryName = ("zip".equalsIgnoreCase(categoryName)) ? "free_stuff_top" : categoryName;

                            Search search = new Search();
                            search.setHref(categoryName);
                            result.setSearch(search);

                            // Without a query the search carries just the href; with one, the
                            // category's filters decide how each argument is used.
                            if (url.hasQuery()) {
                                Cursor cursorByHref = getContentResolver().query(
                                        Contract.Category.contentUri,
                                        null,
                                        "SELECT TOP BY HREF",
                                        new String[]{categoryName},
                                        null
                                );

                                Category category = Category.fromCursor(cursorByHref, true);
                                if (cursorByHref != null && !cursorByHref.isClosed())
                                    cursorByHref.close();

                                if (category != null) {
                                    Cursor cursorSearchFilters = getContentResolver().query(
                                            Contract.SearchFilter.contentUri,
                                            null,
                                            "SELECT FILTERS WHERE HREF = %s",
                                            new String[]{category.getHref()},
                                            null
                                    );

                                    SearchFields searchFields = SearchFields.fromCursor(cursorSearchFilters, true);
                                    if (cursorSearchFilters != null && !cursorSearchFilters.isClosed())
                                        cursorSearchFilters.close();
                                    if (searchFields != null) {
                                        String queryFilterName = null;

                                        // If no QUERY field is found, queryFilterName stays null,
                                        // no argument can match it, and each argument is tried as
                                        // a named filter instead.
                                        SearchField[] fields = searchFields.getFields(categoryName);

                                        SearchField queryField = SearchFieldFinder.find(fields, SearchField.QUERY);
                                        if (queryField != null)
                                            queryFilterName = queryField.getName();

                                        SearchFieldsState searchFieldsState = new SearchFieldsState();
                                        SearchFieldsStateReplacer searchFieldsStateReplacer = new SearchFieldsStateReplacer(searchFieldsState);

                                        java.util.List<LinkArgument> arguments = url.getArgs();
                                        // Invalid arguments and names that match no field are
                                        // skipped; matched values are percent-decoded before they
                                        // are saved.
                                        for (LinkArgument argument : arguments) {
                                            if (argument.isValid()) {
                                                if (android.text.TextUtils.equals(argument.getName(), queryFilterName)) {
                                                    search.setQuery(Uri.decode(argument.getValue()));
                                                } else {
                                                    SearchField searchField = SearchFieldFinder.findByName(fields, argument.getName());
                                                    if (searchField != null) {
                                                        searchFieldsStateReplacer.saveSearchFieldValue(this, searchField.getName(), new JSONValue(Uri.decode(argument.getValue())), searchField.isMultiple());
                                                    }
                                                }
                                            }
                                        }

                                        searchFieldsStateReplacer.setProtected(true);

                                        // The filled state is attached to the search, which the
                                        // payload already holds, so the payload carries the filter
                                        // values.
                                        search.setSearchFieldsState(searchFieldsState);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (android.text.TextUtils.equals(String.valueOf(url.getScheme()).toLowerCase(), "http") ||
                    android.text.TextUtils.equals(String.valueOf(url.getScheme()).toLowerCase(), "https")) {

                // A web link whose host does not contain the site name gives an empty payload; a
                // link with no host goes on as a site link.
                if (url.hasHost() && !url.getHost().toLowerCase().contains("craigslist")) {
                    result = new OpenPayload();
                } else {
                    String path = null;
                    if (url.hasPath()) {
                        path = url.getPath();
                    }
                    // Site links go to ad details unless the path contains "/login/onetime", and
                    // those are passed through as a link.
                    if (TextUtils.isEmpty(path) || !path.contains("/login/onetime")) {
                        AllAnalyticsServices.getInstance().adDetailsLinkOpened();
                        // The ad is requested with the full URL and "out"; the analytics call
                        // before it runs for every site link taking this branch.
                        Ad ad = getApiClient().requestAd(url.toString(), "out");
                        result = new OpenPayload();
                        result.setAd(ad);
                    } else {
                        result = new OpenPayload();
                        result.setLink(url);
                    }
                }
            }
        }

        return result;
    }
}
