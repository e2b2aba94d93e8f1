/*
 * Sends device settings to a remote service with an HTTP PUT and keeps two JSON copies in LLPrefs.
 * The intermediate copy is rebuilt and saved on every settings call. The cached copy is saved only
 * after the server answers with a 2xx or 3xx status. heartbeat and timezone build a small request
 * with the nested Builder, settings merges the caller's values over the intermediate copy, and all
 * of them stamp the client id and hand the request to send. The public request methods are
 * synchronized on the plugin, so calls that read and write the stored settings run one at a time.
 */
package com.elsanix.agents.plugin.settings;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.Location;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class SettingsRestPlugin extends BaseRestPlugin implements SettingsRestPluginInterface{

    private static final String TAG = SettingsRestPlugin.class.getSimpleName();

    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";

    private String getUrlTemplate() {
        LLIAgentsClient llAgentsClient = getLLAgentsClient();
        if (llAgentsClient == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("https://");
        String hostValue = "{host}";
        builder.append(hostValue);
        builder.append(".");
        builder.append(llAgentsClient.getSubdomain());
        builder.append(".com/");
        String contextRootValue = "{contextRoot}";
        builder.append(contextRootValue);
        builder.append("/");
        String versionValue = "{version}";
        builder.append(versionValue);
        builder.append("/");
        return builder.toString();
    }

    /**
     * Appends the settings path, giving .../{version}/settings/ as the target of the PUT in send.
     */
    private String getUrlTemplateSettings() {
        return getUrlTemplate() + "settings/";
    }

    /**
     * Returns null for a null request, an empty client id or a RestClientException. Otherwise it
     * returns a response carrying the HTTP status. If no RestTemplate is available it returns an
     * empty response with status 0, which isValid rejects.
     */
    private SettingsResponse send(SettingsRequest request){
        if (request == null) {
            return null;
        }
        String clientId = request.getClientId();
        if (TextUtils.isEmpty(clientId)) {
            return null;
        }
        // The body is serialized once, so the same text signs the Authorization header and becomes
        // the saved cache when nothing was cached before.
        String data = asJson(request);
        Application app = getLLAgentsClient().getApplication();
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", getLLAgentsClient().getAuthorizationHeader(data));
        HttpEntity entity = new HttpEntity<>(request, headers);
        final Map<String, String> urlVariables = new HashMap<>();
        // Test mode picks the stage host. Example: stage.agents.example.com/api/v1/settings/
        // versus agents.example.com/api/v1/settings/.
        urlVariables.put("host", getLLAgentsClient().isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        urlVariables.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlVariables.put("version", URL_ARG_VERSION);
        try{
            RestTemplate template = getLLAgentsClient().getRestTemplate();
            ResponseEntity<SettingsResponse> response = template != null ? template.exchange(
                    getUrlTemplateSettings(),
                    HttpMethod.PUT,
                    entity,
                    SettingsResponse.class,
                    urlVariables) : null;
            SettingsResponse settings = response != null ? response.getBody() : null;
            // A missing body is replaced by an empty response so the status code can still be
            // recorded on it.
            if (settings == null) {
                settings = new SettingsResponse();
            }
            if (response != null) {
                HttpStatus statusCode = response.getStatusCode();
                if (statusCode != null) {
                    settings.setStatusCode(statusCode.value());
                }
            }
            // Only a 2xx or 3xx reply updates stored state. The new cache is the old cache merged
            // with this request, where the request's non-empty values win, or this request's own
            // JSON when nothing was cached. The heartbeat time and timezone are stored too.
            if (settings.isValid()) {
                SettingsRequest cache = cache();
                String dataToSave = cache != null ? asJson(cache.merge(request)) : data;
                LLPrefs.i().saveCachedSettings(app, dataToSave);
                LLPrefs.i().setLastHeartbeatTime(app, System.currentTimeMillis());
                LLPrefs.i().setTimezone(app, request.getTimezone());
            }
            return settings;
        } catch (RestClientException e){
            // Errors are logged only in debug mode, then control falls through to return null.
            if (getLLAgentsClient().isDebugMode()){
                Log.e(TAG, null, e);
            }
        }
        return null;
    }

    /**
     * Sends only the default timezone and client id. Because send merges into the cache, the other
     * cached values stay.
     */
    @Override
    public synchronized SettingsResponse heartbeat(){
        Builder builder = new Builder();
        SettingsRequest request = builder
                .timezone(TimeZone.getDefault().getID())
                .create();
        request.setClientId(getClientId());
        return send(request);
    }

    /**
     * Same as heartbeat, but with the caller's timezone instead of the device default.
     */
    @Override
    public synchronized SettingsResponse timezone(String timezone) {
        Builder builder = new Builder();
        SettingsRequest request = builder
                .timezone(timezone)
                .create();
        request.setClientId(getClientId());
        return send(request);
    }

    /**
     * Without both a device id and a type nothing is sent, and the caller gets an empty response
     * whose status 0 is not valid. Otherwise the two values are passed on to settings(request).
     */
    @Override
    public synchronized SettingsResponse settings() {
        Application app = getLLAgentsClient().getApplication();
        String deviceId = DeviceInfoHelper.getInstance().getDeviceId(app);
        String deviceIdType = DeviceInfoHelper.getInstance().getDeviceIdType(app);
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceIdType)) {
            Logger.d("DEV_ID_A_TYPE", "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType);
            return new SettingsResponse();
        }
        Builder builder = new Builder();
        SettingsRequest request = builder
                .deviceId(deviceId)
                .deviceIdType(deviceIdType)
                .create();
        return settings(request);
    }

    /**
     * Merges the caller's request over the intermediate settings and always saves the result as
     * the new intermediate copy. It is sent only when it differs from the cache; when it matches,
     * the method returns null.
     */
    @Override
    public synchronized SettingsResponse settings(SettingsRequest request){
        Application app = getLLAgentsClient().getApplication();
        SettingsRequest settings = intermediateSettingsRequest();
        SettingsRequest intermediateRequest = request != null ? settings.merge(request) : settings;
        if (intermediateRequest == null) {
        	return null;
        }
        intermediateRequest.setClientId(getClientId());
        String data = asJson(intermediateRequest);
        LLPrefs.i().saveIntermediateSettings(app, data);
        SettingsRequest cache = cache();
        // SettingsRequest.equals ignores clientId, so a different client id alone does not cause a
        // send.
        if (cache == null || !intermediateRequest.equals(cache)){
            return send(intermediateRequest);
        }
        return null;
    }

    /**
     * Reuses the saved intermediate settings with the timezone refreshed to the device default.
     * When fromData gives null, it starts from device_model, night pause on and the default
     * timezone.
     */
    private SettingsRequest intermediateSettingsRequest() {
        Application app = getLLAgentsClient().getApplication();
        String intermediateSaved = LLPrefs.i().readIntermediateSettings(app);
        SettingsRequest settings = SettingsRequest.fromData(intermediateSaved);
        if (settings != null) {
            settings.setTimezone(TimeZone.getDefault().getID());
        } else {
            Builder builder = new Builder();
            settings = builder
                    .attr("device_model", Build.MODEL)
                    .nightPause(true)
                    .timezone(TimeZone.getDefault().getID())
                    .create();
        }
        return settings;
    }

    /**
     * Parses the cached JSON from LLPrefs on each call. Changes to the returned object, such as
     * send's merge, reach the stored text only when it is saved again.
     */
    @Override
    public SettingsRequest cache() {
        Application app = getLLAgentsClient().getApplication();
        String cachedSaved = LLPrefs.i().readCachedSettings(app);
        return SettingsRequest.fromData(cachedSaved);
    }

    /**
     * Fills one SettingsRequest in place, and create returns that same object, so later builder
     * calls still change it. Locations are collected apart and copied into the request only in
     * create.
     */
    public static final class Builder {
        private final SettingsRequest request = new SettingsRequest();
        private List<Location> locations;
        private SettingsRequest getRequest() {
            return request;
        }
        private List<Location> getLocations(){
            return locations;
        }
        public Builder deviceId(String deviceId){
            getRequest().setDeviceId(deviceId);
            return this;
        }
        public Builder deviceIdType(String deviceIdType){
            getRequest().setDeviceIdType(deviceIdType);
            return this;
        }
        public Builder token(String devicePushToken){
            getRequest().setDevicePushToken(devicePushToken);
            return this;
        }
        public Builder nightPause(Boolean nightPause){
            getRequest().setNightPause(nightPause);

            return this;
        }
        public Builder attr(String key, String value){
            getRequest().addAttribute(key, value);
            return this;
        }
        public Builder attr(String key, Object value){
            getRequest().addAttribute(key, value);
            return this;
        }
        /**
         * Entries with an empty location are dropped. A pair already added, judged by
         * Location.equals on both fields, is not added again.
         */
        public Builder location(String location, String subLocation){
            Location l = new Location();
            l.setLocation(location);
            l.setSubLocation(subLocation);
            if (locations == null) {
                locations = new ArrayList<>();
            }
            if (l.isValid() && !locations.contains(l)) {
                locations.add(l);
            }
            return this;
        }
        public Builder timezone(String timezone){
            getRequest().setTimezone(timezone);
            return this;
        }
        /**
         * setLocations sorts the array by location. With no location call, locations stay null and
         * merge leaves existing locations alone.
         */
        public SettingsRequest create(){
            if (getLocations() != null){
                Location[] locationsArray = getLocations().toArray(new Location[getLocations().size()]);
                getRequest().setLocations(locationsArray);
            }
            return getRequest();
        }
    }

}
