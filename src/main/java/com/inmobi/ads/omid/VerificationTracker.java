/*
 * Models an ad tracker that may carry a verification vendor key and parameters on top of
 * NativeTracker's type, URL, event id, event type and extras. toString writes these fields to a
 * JSON string, and fromJson reads such JSON back. fromJson builds a VerificationTracker only when
 * a vendor key is present and a plain NativeTracker otherwise. Both methods report a JSONException
 * to ErrorReporter, after which toString returns an empty string and fromJson returns null.
 */
package com.inmobi.ads.omid;

import android.text.TextUtils;

import com.inmobi.ads.modelsv2.NativeTracker;
import com.inmobi.commons.core.reporting.ErrorReporter;
import com.inmobi.commons.core.events.ErrorEvent;
import com.inmobi.commons.utils.CommonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationTracker extends NativeTracker {

    private static final String logTag = "e";
    public final String vendorKey;
    public final String verificationParams;

    public VerificationTracker(String vendorKey, String verificationParams, String url, TrackerEventType eventType,
                               Map<String, String> extras) {
        super(url, 0, eventType, extras);
        this.vendorKey = vendorKey;
        this.verificationParams = verificationParams;
    }

    private VerificationTracker(String trackerType, String vendorKey, String verificationParams, String url,
                                int eventId, TrackerEventType eventType, Map<String, String> extras) {
        super(trackerType, url, eventId, eventType, extras);
        this.vendorKey = vendorKey;
        this.verificationParams = verificationParams;
    }

    /**
     * Empty or null vendorKey and verificationParams are left out of the JSON; extras are
     * flattened by CommonUtils.mapToString with a comma separator, and a null map is written as an
     * empty one.
     */
    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", trackerType);
            jsonObject.put("url", url);
            jsonObject.put("eventType", eventTypeToString(eventType));
            jsonObject.put("eventId", eventId);
            if (!TextUtils.isEmpty(vendorKey)) {
                jsonObject.put("vendorKey", vendorKey);
            }
            if (!TextUtils.isEmpty(verificationParams)) {
                jsonObject.put("verificationParams", verificationParams);
            }
            Map<String, String> currentExtras = extras;
            jsonObject.put("extras", CommonUtils.mapToString(
                    currentExtras == null ? new HashMap<String, String>() : currentExtras, ","));
        } catch (JSONException exception) {
            new StringBuilder("Error serializing an ").append(logTag).append(" instance (")
                    .append(exception.getMessage());
            ErrorReporter.getInstance().report(new ErrorEvent(exception));
            return "";
        }
        return jsonObject.toString();
    }

    public static NativeTracker fromJson(JSONObject jsonTracker) {
        try {
            // getString throws JSONException when type, eventType or url is missing, which sends
            // control to the catch and yields null.
            String type = jsonTracker.getString("type");
            if (TextUtils.isEmpty(type)) {
                type = "unknown";
            } else {
                // only known tracker types are kept, anything else becomes "unknown"
                switch (type.toLowerCase(Locale.US)) {
                    // Matching ignores case under Locale.US, so URL_Ping is stored as url_ping.
                    case "url_ping":
                        type = "url_ping";
                        break;
                    case "html_script":
                        type = "html_script";
                        break;
                    case "webview_ping":
                        type = "webview_ping";
                        break;
                    default:
                        type = "unknown";
                        break;
                }
            }

            String eventType = jsonTracker.getString("eventType");
            TrackerEventType nativeTrackerCustomEvent = parseEventType(eventType);

            String url = jsonTracker.getString("url");
            // A missing or non-numeric eventId becomes -1, and optString below turns a missing
            // vendorKey or verificationParams into an empty string.
            int eventId = jsonTracker.optInt("eventId", -1);

            String vendorKey = jsonTracker.optString("vendorKey");
            String verificationParams = jsonTracker.optString("verificationParams");
            // Extras are not read from the JSON; each parsed tracker starts with its own empty
            // map, so extras written by toString do not come back.
            Map<String, String> defaultExtras = new HashMap<>();

            NativeTracker nativeTracker;
            // An empty vendorKey, including one absent from the JSON, means a plain NativeTracker
            // is built and any verificationParams are dropped.
            if (!TextUtils.isEmpty(vendorKey)) {
                nativeTracker = new VerificationTracker(type, vendorKey, verificationParams, url, eventId, nativeTrackerCustomEvent, defaultExtras);
            } else {
                nativeTracker = new NativeTracker(type, url, eventId, nativeTrackerCustomEvent, defaultExtras);
            }

            return nativeTracker;

        } catch (JSONException e) {
            new StringBuilder("Error building tracker from JSONObject; ").append(e.getMessage());
            ErrorReporter.getInstance().report(new ErrorEvent(e));
        }
        return null;
    }
}
