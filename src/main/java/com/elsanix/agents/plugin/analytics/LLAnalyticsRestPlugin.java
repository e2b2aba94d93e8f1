/*
 * Sends analytics events to a backend as a plain-text HTTP POST. The public trackEvent overloads
 * all end in the synchronized three-argument version. That version adds client and device id
 * fields, then posts only when a non-empty client id is stored; otherwise it logs in debug mode
 * and returns. The body is one line: the event name, a comma, comma-joined tag pairs, a space,
 * then comma-joined quoted field pairs. Host and database name are fixed at construction,
 * defaulting to "analytics" and "craig".
 */
package com.elsanix.agents.plugin.analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.analytics.model.LLAnalyticsEntity;
import com.elsanix.agents.plugin.analytics.model.LLAnalyticsResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of {@link LLAnalyticsRestPluginInterface}.
 */
public final class LLAnalyticsRestPlugin extends BaseRestPlugin implements LLAnalyticsRestPluginInterface {

    private static final String TAG = LLAnalyticsRestPlugin.class.getSimpleName();

    private static final String FIELD_CLIENT_ID = "client_id";
    private static final String FIELD_DEVICE_ID = "device_id";
    private static final String FIELD_DEVICE_ID_TYPE = "device_id_type";

    private static final String URL_ARG_RELEASE_HOST = "analytics";

    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";
    private static final String URL_ARG_DB_NAME = "craig";

    private static final String TAG_ID = "id";
    private static final String TAG_PACKAGE_NAME = "package_name";
    private static final String TAG_APP_VERSION = "app_ver";

    private static final String NAME_DEFAULT = "event";

    private String dbName;
    /**
     * Replaced only when the constructor receives a non-null apiHost.
     */
    private String apiHost = URL_ARG_RELEASE_HOST;

    private String getUrlTemplate() {
        final LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) {
            return null;
        }
        // https://{host}.{network}.com/{contextRoot}/{version}/{database}
        return "https://{host}." + agentsClient.getSubdomain() + ".com/{contextRoot}/{version}/{database}";
    }

    public LLAnalyticsRestPlugin() {
        // Default database name and the release host.
        this(URL_ARG_DB_NAME, null);
    }

    public LLAnalyticsRestPlugin(String dbName, String apiHost) {
        super();
        if (apiHost != null) {
            this.apiHost = apiHost;
        }
        // dbName is not checked, so it goes into the URL variables as given.
        this.dbName = dbName;
    }

    @Override
    public void trackEvent(final String eventName, final String packageName, final LLAnalyticsEntity entity) {
        // A null event name drops the event silently, while a null packageName still becomes the
        // text "null" in the tags.
        if (eventName == null) {
            //no tags
            return;
        }
        final HashMap<String, Object> tags = tags(eventName, packageName);
        final HashMap<String, Object> flds = new HashMap<>();
        if (entity != null) {
            // Entity values are copied into a new map, so prepareFields later adds its ids to that
            // copy and not to the entity's map.
            flds.putAll(entity.toMap());
        }
        trackEvent(NAME_DEFAULT, tags, flds);
    }

    @Override
    public void trackEvent(final HashMap<String, Object> tags, final HashMap<String, Object> fields) {
        trackEvent(NAME_DEFAULT, tags, fields);
    }

    @Override
    public synchronized void trackEvent(String name, final HashMap<String, Object> tags, HashMap<String, Object> fields) {

        final LLIAgentsClient agentsClient = getLLAgentsClient();
        // When fields is non-null, prepareFields adds ids to the caller's map itself. This happens
        // before the client id check, so the map changes even when nothing is sent.
        final HashMap<String, Object> flds = prepareFields(fields);
        final String clientId = getClientId();

        if (clientId != null && !clientId.isEmpty()) {

            final String body = createRequestBody(name, tags, flds);

            final HttpHeaders headers = new HttpHeaders();
            // Both the request and the expected answer are plain text, matching the line-format
            // body.
            headers.setAccept(Collections.singletonList(MediaType.TEXT_PLAIN));
            headers.setContentType(MediaType.TEXT_PLAIN);

            final HttpEntity<String> entity = new HttpEntity<>(body, headers);

            ResponseEntity<LLAnalyticsResponse> response = null;

            final HashMap<String, String> vars = new HashMap<>();
            vars.put("host", apiHost );
            vars.put("contextRoot", URL_ARG_CONTEXT_ROOT);
            vars.put("version", URL_ARG_VERSION);
            vars.put("database", dbName);

            if (agentsClient.isDebugMode()) {
                Log.d(TAG, "Prepare send: " + body);
            }
            try {
                final RestTemplate restTemplate = agentsClient.getRestTemplate();
                if (restTemplate != null) {
                    // The response is used only for debug logging; without a RestTemplate no
                    // request is made.
                    response = restTemplate.exchange(getUrlTemplate(), HttpMethod.POST, entity,
                            LLAnalyticsResponse.class, vars);
                }
            } catch (RestClientException e) {
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
                // Unlike the acknowledgement plugin, transport and HTTP errors are rethrown to the
                // caller after logging.
                throw e;
            }
            if (agentsClient.isDebugMode()) {
                Log.d(TAG, "Server answer: " + response);
            }
        } else if (agentsClient.isDebugMode()) {
            Log.e(TAG, "App is not registered. No client id ");
        }
    }

    private HashMap<String, Object> prepareFields(HashMap<String, Object> inputFields) {

        Application application = getLLAgentsClient().getApplication();
        HashMap<String, Object> flds = inputFields != null ? inputFields : new HashMap<String, Object>();
        String deviceId = DeviceInfoHelper.getInstance().getDeviceId(application);
        String deviceId_type = DeviceInfoHelper.getInstance().getDeviceIdType(application);

        // Always added, even as null; the caller of trackEvent has already checked it is
        // non-empty.
        flds.put(FIELD_CLIENT_ID, getClientId());

        // Device id and type are each added only when non-empty, so the server may receive
        // neither, one or both.
        if (!TextUtils.isEmpty(deviceId)) {
            flds.put(FIELD_DEVICE_ID, deviceId);
        } else {
            Logger.d("DEV_ID_A_TYPE", "deviceId is empty in LLAnalyticsRestPlugin");
        }

        if (!TextUtils.isEmpty(deviceId_type)) {
            flds.put(FIELD_DEVICE_ID_TYPE, deviceId_type);
        } else {
            Logger.d("DEV_ID_A_TYPE", "deviceIdType is empty in LLAnalyticsRestPlugin");
        }

        return flds;
    }

    private String createRequestBody(final String name,
                                     final HashMap<String, Object> tags,
                                     final HashMap<String, Object> fields) {

        // Example: name "event", tags {id=open}, fields {client_id=c1} give event,id=open
        // client_id="c1". Pair order follows HashMap iteration and is unspecified, and an empty
        // tag map leaves "event, " before the fields.
        return name + "," + mapToString(tags, false) + " " + mapToString(fields, true);
    }

    private String  mapToString(final HashMap<String, Object> map, boolean addQuotes) {

        // A null map contributes an empty string.
        String res = "";
        if (map != null) {
            final StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append('=');
                // String concatenation turns a null value into the text "null" instead of
                // throwing.
                String val = "" + entry.getValue();
                if (addQuotes) {
                    val = "\"" + val + "\"";
                }
                sb.append(val);
                sb.append(',');
            }

            // Each pair is written with a trailing comma, so the last one is removed: {a=1, b=2}
            // becomes a=1,b=2, and then a=1,b=2.
            res = sb.toString().trim();
            if (res.endsWith(",")) {
                res = res.substring(0, res.length() - 1);
            }
        }

        return res;
    }

    /**
     * return map filled with tag values
     */
    @Override
    public HashMap<String, Object> tags(final String eventName, final String packageName) {
        // Each value is concatenated with "", so a null event name, package name or app version is
        // stored as the text "null".
        final HashMap<String, Object> res = new HashMap<>();
        res.put(TAG_ID, "" + eventName);
        res.put(TAG_PACKAGE_NAME, "" + packageName);
        res.put(TAG_APP_VERSION, "" + DeviceInfoHelper.getInstance().getAppVersionName());
        return res;
    }
}
