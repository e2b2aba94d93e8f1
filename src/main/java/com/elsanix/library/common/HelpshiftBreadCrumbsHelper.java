/*
 * Collects app state for support sessions and reports it through Support and aspect hooks. Static
 * setters record the last auto-detected location, raw device coordinates, last search and proxy
 * state, and fillUpBreadCrumbs later reads them all back when routed through BackgroundAspectV2.
 * That run passes status lines to Support, builds an ordered metadata map (preferences, location,
 * in-app purchase, Google Play services, device, push token, failure-file sizes), hands it to
 * HelpshiftAspect and keeps it in userMeta. autoLocation and search also push user attributes at
 * once through the notification-backed updateUserAttr methods. All state is static and shared, so
 * each run reflects whichever setters ran last.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.helpshift.support.Support;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.services.HelpshiftUserMetaMap;
import com.velvetro.utils.common.device.DeviceIdentifierHelper;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.services.HelpshiftAspect;

public final class HelpshiftBreadCrumbsHelper {
    /**
     * Join-point descriptors built once in ajc$preClinit; each records one method's name,
     * parameter types and names and is passed with the call arguments to the aspect that handles
     * that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Placed before the other static fields so the descriptors exist before any advised method
        // can run.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpshiftBreadCrumbsHelper.java", HelpshiftBreadCrumbsHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "updateUserAttr", "com.elsanix.library.common.HelpshiftBreadCrumbsHelper", "java.lang.String:java.lang.String", "name:value", "", "void"), 239);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "updateUserAttrs", "com.elsanix.library.common.HelpshiftBreadCrumbsHelper", "java.util.Map", "attrs", "", "void"), 244);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "fillUpBreadCrumbs", "com.elsanix.library.common.HelpshiftBreadCrumbsHelper", "java.lang.Runnable", "clbk", "", "void"), 82);
    }


    private static final String TAG = HelpshiftBreadCrumbsHelper.class.getSimpleName();

    /**
     * Set together by search() and read only when the breadcrumbs are built.
     */
    private static String keyphrase;
    private static String cat;
    private static String subcat;

    /**
     * Filled by extractLocationDetails; they start empty, so the metadata and geo attributes carry
     * "" until a LOCATION or SUBAREA arrives.
     */
    private static String CITY_NAME = "";
    private static String STATE_NAME = "";
    private static String CONTINENT_NAME = "";
    private static String LOCATION_HREF = "";

    private static Location location;
    private static android.location.Location locationRaw;

    /**
     * Flipped by uberProxyEnabled() and uberProxyDisabled(); it only chooses which proxy line is
     * sent.
     */
    private static boolean uberProxyEnabled;

    /**
     * Holds the last metadata map built by fillUpBreadCrumbs and stays null until the first run.
     */
    @HelpshiftUserMetaMap
    private static HashMap userMeta;

    /**
     * Wraps clbk and the join point in a closure and passes it to BackgroundAspectV2's around
     * advice, which controls how fillUpBreadCrumbs_aroundBody0 is run.
     */
    @ABackground
    @ASkipExceptions
    public static void fillUpBreadCrumbs(Runnable clbk) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, null, null, clbk);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new HelpshiftBreadCrumbsHelper$AjcClosure1(new Object[] {clbk, ajc$point}), ajc$point);
    }

    /**
     * Does the breadcrumb work; the finally block runs a non-null clbk even when building the
     * metadata throws, so a caller waiting on it is still resumed.
     */
    static final void fillUpBreadCrumbs_aroundBody0(Runnable clbk, JoinPoint ajc$point) {

        try {

            Support.c();

            if(uberProxyEnabled) {
                Support.a("UberProxy is activate (IP has been blocked)");
            }else {
                Support.a("UberProxy deactivated");
            }

            // The id is null when no InfoPlugin is available, which gives the text "Client ID:
            // null" and a null user.id value.
            String clientId = getClientId();
            Support.a("Client ID: " + clientId);

            // Stays "" unless a raw location was set, so loc.coord is then empty.
            String geoCoords = "";
            if (location != null) {
                String locationName = location.getName();
                LocationGeocodingInfo geocoding = location.getGeocodingInfo();
                // The named-location line needs both a non-empty name and geocoding info;
                // otherwise it is skipped.
                if (!TextUtils.isEmpty(locationName) && geocoding != null) {
                    Support.a("Location: " + locationName + " ["+geocoding.getLat() + ", " + geocoding.getLng() + "]");
                }
            }
            if (locationRaw != null) {
                double lat = locationRaw.getLatitude();
                double lon = locationRaw.getLongitude();
                // Example: latitude 40.5 and longitude -73.9 give "40.5,-73.9" for loc.coord.
                geoCoords = new StringBuilder().append(lat).append(",").append(lon).toString();
                Support.a("Location orig.: [" + lat + ", " + lon + "]");
            }
            // Builds "cat > subcat / keyphrase"; cat "sale", subcat "cars", keyphrase "vw" give
            // "sale > cars / vw". " > " is added only when both category parts exist, and a
            // keyphrase alone gives " / vw".
            String lastSrchAt = "";
            if(!TextUtils.isEmpty(cat)) {
                lastSrchAt = cat;
            }
            if(!TextUtils.isEmpty(subcat)) {
                if(!TextUtils.isEmpty(lastSrchAt)) {
                    lastSrchAt += " > ";
                }
                lastSrchAt += subcat;
            }
            if(!TextUtils.isEmpty(keyphrase)) {
                lastSrchAt += " / " + keyphrase;
            }
            if(!TextUtils.isEmpty(lastSrchAt)) {
                Support.a("Last search at: " + lastSrchAt);
            }

            // LinkedHashMap keeps the keys in the order they are put here; the later HashMap casts
            // hold because LinkedHashMap extends HashMap.
            Map<String,String> meta = new LinkedHashMap();
            meta.put("notifications_v2",     ""+ Prefs.getInstance().getUserPreferences().notificationsV2().get());
            meta.put("loc.coord", geoCoords);
            meta.put("loc.services",         LocationHelper.getLocationEnabledServices());
            meta.put("loc.city",             CITY_NAME);
            meta.put("forced_content_source",HidewayZoneHelper.getForcedContentSourceStr());
            meta.put("content_source",       HidewayZoneHelper.getContentSourceStr());
            meta.put("loc.state",            STATE_NAME);
            meta.put("user.id",              clientId);
            meta.put("inapp.setup",          Prefs.getInstance().getUserPreferences().iabSetupMessage().get());
            meta.put("inapp.query",          Prefs.getInstance().getUserPreferences().queryInventoryMessage().get());
            meta.put("inapp.purchase",       Prefs.getInstance().getUserPreferences().iabPurchaseMessage().get());
            meta.put("inapp.status",         "" + InAppPurchaseManager.purchaseStatus());

            // Any exception from the availability check becomes "exception" and the rest of the
            // map is still built; codes other than the five listed map to "unknown".
            try {
                int gasStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CraigslistApplication_.getInstance());
                meta.put("google_api_status", (
                    gasStatus == ConnectionResult.SUCCESS ?                 "success" :
                    gasStatus == ConnectionResult.SERVICE_MISSING ?         "service_missing" :
                    gasStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? "service_version_update_required" :
                    gasStatus == ConnectionResult.SERVICE_DISABLED ?        "service_disabled" :
                    gasStatus == ConnectionResult.SERVICE_INVALID ?         "service_invalid" :"unknown"));
            }catch(Exception e) {
                meta.put("google_api_status", "exception");
            }

            DeviceIdentifierHelper deviceIdInfo = DeviceIdentifierHelper.getInstance().retrieveInfo(CraigslistApplication_.getInstance());
            // Both device keys are left out when no identifier info is returned.
            if(deviceIdInfo != null) {
                meta.put("device_id",       new StringBuilder().append(deviceIdInfo.getDeviceId()).toString());
                meta.put("device_id_type",  new StringBuilder().append(deviceIdInfo.getDeviceIdType()).toString());
            }

            String pushToken = getPushToken();
            // Appending through a StringBuilder turns a null token into the text "null".
            meta.put("push_token",          new StringBuilder().append(pushToken).toString());

            File get_user_id_failures_f        = FileManager.getInstance().getTempFile("get_user_id_failures.txt");
            File search_failures_f             = FileManager.getInstance().getTempFile("search_failures.txt");
            File search_failures_spec_f        = FileManager.getInstance().getTempFile("search_failures_spec.txt");
            File npe_failures_f                = FileManager.getInstance().getTempFile("npe_failures.txt");

            // Each entry is the file length in bytes, or "0" when FileManager returns null or the
            // file does not exist.
            meta.put("get.user.id.failed.sz",   (get_user_id_failures_f != null && get_user_id_failures_f.exists())  ? new StringBuilder().append(get_user_id_failures_f.length()).toString()   : "0");
            meta.put("search.failed.sz",        (search_failures_f != null && search_failures_f.exists())        ? new StringBuilder().append(search_failures_f.length()).toString()        : "0");
            meta.put("search.failed.spec.sz",   (search_failures_spec_f != null && search_failures_spec_f.exists()) ? new StringBuilder().append(search_failures_spec_f.length()).toString()   : "0");
            meta.put("npe.failed.sz",           (npe_failures_f != null && npe_failures_f.exists())         ? new StringBuilder().append(npe_failures_f.length()).toString()         : "0");

            // The finished map goes to HelpshiftAspect's before advice first and is then kept in
            // userMeta.
            HelpshiftAspect.aspectOf().ajc$before$com_velvetro_aspects_services_HelpshiftAspect$2$85a66dbe((HashMap) meta);
            userMeta = (HashMap) meta;

        }finally {
            if(clbk != null) {
                clbk.run();
            }
        }

    }

    /**
     * Returns null when LLAgentsClient has no InfoPlugin.
     */
    private static String getClientId() {
        InfoPluginInterface infoPlugin = (InfoPluginInterface) LLAgentsClient.getInstance().pickPlugin(InfoPlugin.class);
        return (infoPlugin != null ? infoPlugin.getClientId() : null);
    }

    /**
     * Walks plugin, cached settings and token in turn; a null at any step yields null.
     */
    private static String getPushToken() {
        SettingsRestPluginInterface settingsPlugin = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
        SettingsRequest settings = settingsPlugin != null ? settingsPlugin.cache() : null;
        String pushToken = settings != null ? settings.getDevicePushToken() : null;

        return pushToken;
    }

    public static void uberProxyEnabled() {
        uberProxyEnabled = true;
    }

    public static void uberProxyDisabled() {
        uberProxyEnabled = false;
    }

    /**
     * Only LOCATION and SUBAREA update the cached names; other area types and a null location
     * leave earlier values unchanged.
     */
    private static void extractLocationDetails() {
        if(location != null)
        switch(location.getAreaType()) {
            case LOCATION:
            case SUBAREA:
                CITY_NAME = location.getName();
                String link = location.getLink();
                String href = location.getUrl();
                // The host comes from the url when present, otherwise from the link.
                if(TextUtils.isEmpty(href)) {
                    LOCATION_HREF = new Link(link).getHost();
                } else {
                    LOCATION_HREF = new Link(href).getHost();
                }
                // Climbs parent ids through the locations provider until it reaches a STATE, a
                // parent id of 0 or less, or a null lookup. If no STATE is found the topmost
                // location reached supplies the names, and a null lookup gives empty strings.
                Location parent = location; while(parent != null && parent.getAreaType() != Location.AreaType.STATE && parent.getParentId() > 0) {
                    parent = ContentProvidersHelper.locations().queryLocation(parent.getParentId());
                }
                STATE_NAME = (parent != null ? parent.getName() : "");
                CONTINENT_NAME = (parent != null ? parent.getExtName() : "");
                break;
        }
    }


    // Body is supplied by the notification aspect
    @ANotify(vvalue = R.string.event_id_on_helpshift_user_attr_update)
    private static void updateUserAttr(String name, String value) {
        // Packs name and value into a join point and passes it to NotificationsAspect's before
        // advice, keyed by the event id in @ANotify.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, null, null, name, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    // Body is supplied by the notification aspect
    @ANotify(vvalue = R.string.event_id_on_helpshift_user_attr_update)
    private static void updateUserAttrs(Map<String,String> attrs) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, null, null, attrs);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }


    /**
     * Sends the four geo attributes cached by extractLocationDetails in one update. The locations
     * count goes separately as locations_count from the StateRunnable callback, with getState()
     * holding the count.
     */
    private static void updateUserLocationAttrs() {
        Map<String,String> attrs = new HashMap();
        attrs.put("geo_continent", CONTINENT_NAME);
        attrs.put("geo_state", STATE_NAME);
        attrs.put("geo_city", CITY_NAME);
        attrs.put("geo_href", LOCATION_HREF);
        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
            @Override
            public void run() {
                updateUserAttr("locations_count", String.valueOf(getState()));
            }
        });
        updateUserAttrs(attrs);
    }

    /**
     * Order matters: the location is stored and its names extracted before the attributes are
     * sent, otherwise earlier names would go out.
     */
    public static void autoLocation(Location loc) {
        location = loc;
        extractLocationDetails();
        updateUserLocationAttrs();
    }

    /**
     * Only stored; it feeds loc.coord and the original-location line on the next
     * fillUpBreadCrumbs.
     */
    public static void autoLocationRaw(android.location.Location loc) {
        locationRaw = loc;
    }

    /**
     * Stores the search for the next breadcrumbs and sends last_cat and last_subcat at once; the
     * keyphrase is not sent as an attribute.
     */
    public static void search(String catV, String subcatV, String keyphraseV) {
        cat = catV;
        subcat = subcatV;
        keyphrase = keyphraseV;

        Map<String,String> attrs = new HashMap();
        attrs.put("last_cat", cat);
        attrs.put("last_subcat", subcat);
        updateUserAttrs(attrs);
    }

}
