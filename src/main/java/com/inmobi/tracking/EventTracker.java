/*
 * Builds tracking URLs by filling ${...} placeholders and hands each finished URL to the
 * UrlDispatcher singleton. Per-buyer events take their template from a cached Asplc, base events
 * take theirs from SDK defaults or the AerServ adapter config, and ad-unit tracking events come
 * from the unit's trackingEvents array. fireEventWithContextHash and sendBaseEvent refresh
 * identifiers through UidManager first. They then fill in the advertising id, a fresh random UUID,
 * the SDK version and a GDPR flag of 1 or 0.
 */
package com.inmobi.tracking;

import com.aerserv.sdk.model.Asplc;
import com.aerserv.sdk.utils.AerServLog;
import com.inmobi.ads.core.UrlDispatcher;
import com.inmobi.ads.interstitial.AdSession;
import com.inmobi.unified.core.SdkCore;
import com.inmobi.unified.core.data.config.AdapterConfig;
import com.inmobi.commons.utils.privacy.GdprConsentStore;
import com.inmobi.commons.utils.uid.UidInfo;
import com.inmobi.commons.utils.uid.UidManager;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    private static final String TAG = "a";

    /**
     * Fires without a context hash, so any ${ctxhash} placeholder stays unreplaced in the
     * dispatched URL.
     */
    public static void fireEvent(String eventUrl, String adapterName, String rid, String eventName, String plcId) {
        fireEventWithContextHash(eventUrl, adapterName, rid, eventName, plcId, null);
    }

    public static void fireEventWithContextHash(String eventUrl, String adapterName, String rid, String eventName, String plcId, String contextHash) {
        String str = null;

        //Check to refresh UidInfo for events
        UidManager.refresh();
        // String.replace substitutes every occurrence, so a placeholder repeated in the template
        // is filled everywhere. ${eu}, when present, gets a new UUID on each call.
        str = eventUrl
                .replace("${adid}", UidManager.getUidInfo().adId)
                .replace("${buyer}", adapterName)
                .replace("${ev}", eventName)
                .replace("${plc}", plcId)
                .replace("${rid}", rid)
                .replace("${eu}", UUID.randomUUID().toString())
                .replace("${sdkv}", "8.0.1");
        if (contextHash != null) {
            str = str.replace("${ctxhash}", contextHash);
        }

        JSONObject consent = GdprConsentStore.getConsent();
        // The flag is 1 only when stored consent exists and its gdpr_consent_available is true.
        // Null consent or a missing key gives 0.
        boolean gdprAvailable = consent != null && consent.optBoolean("gdpr_consent_available");
        str = str.replace("${gdpr_consent}", gdprAvailable ? "1" : "0");

        UrlDispatcher.getInstance().dispatch(str, true);
    }

    public static void sendAdEvent(AdSession adSession, String eventName, String rid, String plcId) {
        // Needs an ad unit with context data and a non-null rid, otherwise it only logs. Nothing
        // fires either when the unit has no Asplc id or that id is not cached.
        if (adSession.getAdUnit() == null || adSession.getAdUnit().getContextData() == null || rid == null) {
            AerServLog.d(TAG, "Unable to get rid or ad object to send event " + eventName);
            return;
        }
        Long asplcId = adSession.getAdUnit().getAsplcId();
        if (asplcId != null) {
            Asplc asplc = Asplc.getAsplc(asplcId);
            if (asplc != null) {
                fireEvent(asplc.getSdkEventUrl(), asplc.getAdapterName(), rid, eventName, plcId);
            }
        }
    }

    public static void sendTrackingEvents(AdSession adSession, String eventName) {
        // The ad unit, its tracking events and its context data must all be present, otherwise
        // only a log line results.
        if (adSession.getAdUnit() != null && adSession.getAdUnit().getTrackingEvents() != null && adSession.getAdUnit().getContextData() != null) {
            try {
                JSONArray trackingEventsArray = adSession.getAdUnit().getTrackingEvents();
                // Read with getString, so a missing ctxHash key throws JSONException and no URLs
                // are sent.
                String contextHash = adSession.getAdUnit().getContextData().getString("ctxHash");
                if (contextHash == null) {
                    contextHash = "";
                }
                if (trackingEventsArray != null && trackingEventsArray.length() > 0) {
                    for (int i = 0; i < trackingEventsArray.length(); i++) {
                        JSONObject trackingEventObject = trackingEventsArray.getJSONObject(i);
                        String trackingEvent = trackingEventObject.getString("type");
                        // Every entry whose type equals eventName exactly fires all its URLs, so
                        // two entries of the same type both fire. A JSONException partway through
                        // stops the loop, and URLs already dispatched stay sent.
                        if (trackingEvent.equals(eventName)) {
                            JSONArray eventTrackingUrls = trackingEventObject.getJSONArray("trackingUrls");
                            for (int j = 0; j < eventTrackingUrls.length(); j++) {
                                String eventUrl = eventTrackingUrls.getString(j);
                                eventUrl = eventUrl.replace("${ctxhash}", contextHash);
                                UrlDispatcher.getInstance().dispatch(eventUrl, true);
                            }
                        }
                    }
                } else {
                    AerServLog.d(TAG, "No trackingEvents object found for " + eventName + ".");
                }
            } catch (JSONException e) {
                AerServLog.d(TAG, "Exception caught in while sending a tracking event:", e);
            }
        } else {
            AerServLog.d(TAG, "Unable to send tracking event due to AdUnit state.");
        }
    }

    public static void sendBaseEvent(String rid, String eventName, String plcId) {
        // Starts from the SDK default template and switches to the AerServ adapter config value
        // when configs are loaded and that entry exists. If configs are not loaded, it only logs
        // and keeps the default.
        String baseUrl = SdkCore.DEFAULTS.baseEventUrl;
        SdkCore sdkCore = SdkCore.getInstance();
        if(sdkCore.adapterConfigs == null) {
            AerServLog.d(SdkCore.TAG, "Unabled to get baseEventUrl. AerServ SDK must be initialized first.");
        } else {
            AdapterConfig adapterConfig = sdkCore.adapterConfigs.getAdapterConfig("AerServ");
            if(adapterConfig != null) {
                baseUrl = adapterConfig.adapterName;
            }
        }

        UidManager.refresh();
        UidInfo uidInfo = UidManager.getUidInfo();
        // Unlike fireEventWithContextHash, a null UidInfo here yields an empty ad id, and ${buyer}
        // and ${ctxhash} are not filled.
        String str = baseUrl
                .replace("${adid}", uidInfo == null ? "" : uidInfo.adId)
                .replace("${ev}", eventName)
                .replace("${plc}", plcId)
                .replace("${rid}", rid)
                .replace("${sdkv}", "8.0.1");

        str = str.replace("${eu}", UUID.randomUUID().toString());

        JSONObject consent = GdprConsentStore.getConsent();
        boolean gdprAvailable = consent != null && consent.optBoolean("gdpr_consent_available");
        str = str.replace("${gdpr_consent}", gdprAvailable ? "1" : "0");

        UrlDispatcher.getInstance().dispatch(str, true);
    }
}
