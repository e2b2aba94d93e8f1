/*
 * Turns ad-request extras into a flat map of query parameters and serves listings from a shared
 * in-memory cache keyed by a hash of that map. buildRequestParams validates both extras maps
 * through the ExtrasUtil instance. It then merges server values, a JSON "pass" string, query
 * terms, user agent, location, device id and fixed fields. getFromCache hashes the resulting map
 * and either hands back the next unused listing of a cached response through
 * CheckCacheListener.render or asks the listener to request fresh data under that same hash.
 * AdMarketplaceResponseWithIndex is the cursor that lets one response feed several renders in
 * turn.
 */
package com.mopub.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mopub.model.AdMarketplaceResponse;
import com.mopub.model.Listing;
import com.mopub.net.AdMarketplaceNetworkService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds AdMarketplace request parameters and caches their responses.
 */
public final class AdMarketplaceUtil {
    private final static String TAG = "AdMarketplaceUtil";

    /**
     * Single network service instance shared by all callers; this class only holds it.
     */
    public final static AdMarketplaceNetworkService NETWORK_SERVICE = new AdMarketplaceNetworkService();

    /**
     * Maps a mapHashCode value to a response cursor; getFromCache removes an entry once its
     * listings run out.
     */
    public final static HashMap<Integer, AdMarketplaceResponseWithIndex> CACHE = new HashMap<>();

    /**
     * extras
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARTNER = "partner";
    public static final String EXTRA_PASS = "pass";
    public static final String EXTRA_CLICKTHROUGH_URL = "Clickthrough-Url";
    public static final String EXTRA_RFR = "rfr";
    public static final String EXTRA_STYLE = "style";
    private static final String[] SERVER_EXTRAS_ARR = new String[] { EXTRA_CLICKTHROUGH_URL, EXTRA_PARTNER,
            EXTRA_RFR, EXTRA_STYLE, EXTRA_URL };

    /**
     * Local extras need only the params entry, which extractParams reads as a string map.
     */
    private static final String[] LOCAL_EXTRAS_ARR = new String[] { ExtrasUtil.EXTRA_PARAMS };

    /**
     * Adds the string hash of every non-empty key and value to a start of -1, so a null or empty
     * map yields -1, iteration order does not matter, and int overflow wraps. Example: {"a":"b"}
     * gives -1 + 97 + 98 = 194.
     */
    public static int mapHashCode(@Nullable Map<String, String> map) {
        int hashCode = -1;
        if (map != null) {
            Set<String> keys = map.keySet();
            String value;
            for (String key : keys) {
                value = map.get(key);

                hashCode = hashCode
                        + ((!TextUtils.isEmpty(key)) ? key.hashCode() : 0)
                        + ((!TextUtils.isEmpty(value)) ? value.hashCode() : 0);
            }
        }

        return hashCode;
    }

    /**
     * Supplies this class's allowed key lists to the shared validation and params extraction in
     * ExtrasUtil.
     */
    private static ExtrasUtil extrasValidator = new ExtrasUtil() {
        @Override
        public String[] validServerExtras() {
            return SERVER_EXTRAS_ARR;
        }

        @Override
        public String[] validLocalExtras() {
            return LOCAL_EXTRAS_ARR;
        }
    };

    private static void onError(@Nullable Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Runs onError and returns null when either extras map fails validation or no params map can
     * be extracted. Otherwise every later put writes to the same map, so a later step replaces an
     * earlier key of the same name.
     */
    @Nullable
    public static Map<String, String> buildRequestParams(Context context,
            @Nullable Map<String, Object> localExtras,
            @Nullable Map<String, String> serverExtras,
            @Nullable Runnable onError) {
        if (!extrasValidator.areServerExtrasValid(serverExtras)) {
            onError(onError);
            return null;
        }

        if (!extrasValidator.areLocalExtrasValid(localExtras)) {
            onError(onError);
            return null;
        }

        Map<String, String> params = extrasValidator.extractParams(localExtras);
        if (params == null) {
            onError(onError);
            return null;
        }

        Map<String, String> map = new HashMap<>();
        addToMap(map, EXTRA_URL, serverExtras.get(EXTRA_URL));
        addToMap(map, EXTRA_PARTNER, serverExtras.get(EXTRA_PARTNER));
        // Each entry of the JSON object in "pass" is copied as text, so it can replace url or
        // partner; malformed JSON is logged and the remaining steps still run.
        try {
            String pass = serverExtras.get(EXTRA_PASS);
            if (!TextUtils.isEmpty(pass)) {
                JSONObject jsonObject = new JSONObject(pass);
                String key;
                Object value;
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    key = iterator.next();
                    value = jsonObject.get(key);
                    if (!TextUtils.isEmpty(key) && value != null) {
                        map.put(key, String.valueOf(value));
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, null, e);
        }
        // Added after the pass entries, so a non-empty rfr from server extras wins over one in
        // pass.
        addToMap(map, EXTRA_RFR, serverExtras.get(EXTRA_RFR));
        String keyphrase = params.get("keyphrase"),
                cat = params.get("cat"), subcat = params.get("subcat");
        // Query terms are quoted and joined in the order keyphrase, subcat, cat, then lower-cased
        // and bracketed. Example: keyphrase "Shoes" and cat "Retail" give qt = ["shoes",
        // "retail"]; with no terms qt is left out.
        String queryStr = "";
        if (!TextUtils.isEmpty(keyphrase)) {
            queryStr = "\"" + keyphrase + "\"";
        }
        if (!TextUtils.isEmpty(subcat)) {
            if (!TextUtils.isEmpty(queryStr)) {
                queryStr += ", ";
            }
            queryStr += ("\"" + subcat + "\"");
        }
        if (!TextUtils.isEmpty(cat)) {
            if (!TextUtils.isEmpty(queryStr)) {
                queryStr += ", ";
            }
            queryStr += ("\"" + cat + "\"");
        }
        if (!TextUtils.isEmpty(queryStr)) {
            map.put("qt", "[" + queryStr.toLowerCase() + "]");
        }
        // A non-empty ua from params is used and remembered in shared preferences; otherwise the
        // stored value is used, and only if none is stored is it read from the context.
        String ua = params.get("ua");
        if (TextUtils.isEmpty(ua)) {
            ua = Utils.getStringFromSharedPref(context, "mopub_store", "ua");
            if (ua == null) {
                ua = Utils.extractUserAgent(context);
            }
        } else {
            Utils.putStringToSharedPref(context, "mopub_store", "ua", ua);
        }
        addToMap(map, "ua", ua);
        String lat = params.get("latitude"), lon = params.get("longitude");
        // Both coordinates must be present; one alone adds nothing.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            map.put("g-latlong", lat + "," + lon);
        }
        addToMap(map, "g-pc", params.get("postal"));
        // The same identifier fills both device id fields, and both are omitted when it is empty.
        String uuidUI = Utils.uuidUI();
        if (!TextUtils.isEmpty(uuidUI)) {
            addToMap(map, "m-opudid", uuidUI);
            addToMap(map, "m-idfa", uuidUI);
        }
        // ip always gets a value: the params entry if non-empty, otherwise a fixed address.
        String ip = params.get("ip");
        if (!TextUtils.isEmpty(ip)) {
            map.put("ip", ip);
        } else {
            map.put("ip", "203.0.113.10");
        }
        // These fixed fields are written last, so they replace any same-named entries from pass.
        map.put("v", "2");
        map.put("results", "5");
        map.put("ptype", "mapp");
        map.put("g-cc", "US");

        return map;
    }

    /**
     * Skips the put when key or value is null or empty, or when map is null.
     */
    private static void addToMap(@Nullable Map<String, String> map, @Nullable String key, @Nullable String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (map != null) {
                map.put(key, value);
            }
        }
    }

    /**
     * A cached cursor with a remaining listing is advanced and rendered, and no request is made.
     * An exhausted cursor is removed, and then, as on a miss, listener.request receives the hash
     * so fetched data can be tied to the same key. With a null listener a hit returns without
     * advancing the cursor.
     */
    public static void getFromCache(Context context, @Nullable Map<String, String> requestParams, @Nullable CheckCacheListener listener) {
        int namideRequestParams = mapHashCode(requestParams);
        AdMarketplaceResponseWithIndex adMarketplaceResponseWithIndex = CACHE.get(namideRequestParams);
        if (adMarketplaceResponseWithIndex != null) {
            if (adMarketplaceResponseWithIndex.hasNext()) {
                if (listener != null) {
                    listener.render(context, adMarketplaceResponseWithIndex.next(), requestParams);
                }
                return;
            } else {
                CACHE.remove(namideRequestParams);
            }
        }

        if (listener != null) {
            listener.request(context, namideRequestParams, requestParams);
        }
    }

    /**
     * Callbacks for getFromCache: request on a miss with the cache key, render on a hit with one
     * listing.
     */
    public interface CheckCacheListener {
        void request(Context context, int key, Map<String, String> requestParams);
        void render(Context context, Listing adMarketplaceResponse, Map<String, String> requestParams);
    }

    /**
     * Cursor over a response's listings; index starts at -1 and marks the last listing handed out.
     */
    public static final class AdMarketplaceResponseWithIndex {
        private final AdMarketplaceResponse adMarketplaceResponse;
        private int index = -1;

        public AdMarketplaceResponseWithIndex(@Nullable AdMarketplaceResponse adMarketplaceResponse) {
            this.adMarketplaceResponse = adMarketplaceResponse;
        }

        private AdMarketplaceResponse getAdMarketplaceResponse() {
            return adMarketplaceResponse;
        }

        /**
         * True only when the slot after index exists and is non-null. Example: with two listings
         * it is true at index -1 and 0 and false once index reaches 1.
         */
        public boolean hasNext() {
            AdMarketplaceResponse adMarketplaceResponse = getAdMarketplaceResponse();
            if (adMarketplaceResponse != null) {
                List<Listing> list = adMarketplaceResponse.getAdlistings();
                if (list != null) {
                    if ((index + 1 < list.size()) && list.get(index + 1) != null) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Pre-increments index and returns that listing, so check hasNext first; with a null
         * response or list it returns null and index does not move.
         */
        public Listing next() {
            AdMarketplaceResponse adMarketplaceResponse = getAdMarketplaceResponse();
            if (adMarketplaceResponse != null) {
                List<Listing> list = adMarketplaceResponse.getAdlistings();
                if (list != null) {
                    return list.get(++index);
                }
            }

            return null;
        }
    }
}
