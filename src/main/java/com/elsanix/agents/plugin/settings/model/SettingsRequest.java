/*
 * Settings payload that the plugin sends with Gson and also stores as JSON for its intermediate
 * and cached copies. merge overlays a newer request onto this one, so values the newer request
 * lacks survive. equals and hashCode cover every field except clientId, which lets the plugin tell
 * whether stored settings changed whatever the client id.
 */
package com.elsanix.agents.plugin.settings.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class SettingsRequest {

    @SerializedName(value = "device_id")
    private String deviceId;

    @SerializedName(value = "device_id_type")
    private String deviceIdType;

    @SerializedName(value = "device_push_token")
    private String devicePushToken;

    /**
     * Boxed so an unset value stays null and merge skips it.
     */
    @SerializedName(value = "night_pause")
    private Boolean nightPause;

    private String timezone;

    @SerializedName(value = "client_id")
    private String clientId;

    /**
     * Created lazily by addAttribute. When merge adopts another request's map through
     * setAttributes, later merges putAll into that same shared map.
     */
    private HashMap<String, Object> attributes;

    private Location[] locations;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public void setDeviceIdType(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public void setDevicePushToken(String devicePushToken) {
        this.devicePushToken = devicePushToken;
    }

    public Boolean isNightPause() {
        return nightPause;
    }

    /**
     * Example: null gives true, matching the builder's default of night pause on.
     */
    public boolean isNightPauseBool(){
        return nightPause != null ? nightPause : true;
    }

    public void setNightPause(boolean nightPause) {
        this.nightPause = nightPause;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void addAttribute(String key, Object value){
        if (attributes == null){
            attributes = new HashMap<>();
        }
        attributes.put(key, value);
    }

    public Location[] getLocations() {
        return locations;
    }

    /**
     * Sorts the caller's array in place by location, so arrays built in different orders compare
     * equal in equals.
     */
    public void setLocations(Location[] locations) {
        if(locations != null) {
            Arrays.sort(locations);
        }
        this.locations = locations;
    }

    /**
     * The plugin treats a null result here as nothing stored.
     */
    public static SettingsRequest fromData(String data){
        return GsonHelper.getInstance().fromJson(data, SettingsRequest.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsRequest that = (SettingsRequest) o;

        return Objects.equals(deviceId, that.deviceId)
                && Objects.equals(deviceIdType, that.deviceIdType)
                && Objects.equals(devicePushToken, that.devicePushToken)
                && Objects.equals(nightPause, that.nightPause)
                && Objects.equals(timezone, that.timezone)
                && Objects.equals(attributes, that.attributes)
                && Arrays.equals(locations, that.locations);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(deviceId, deviceIdType, devicePushToken,
                nightPause, timezone, attributes);
        result = 31 * result + Arrays.hashCode(locations);
        return result;
    }

    /**
     * Null or empty text leaves this request unchanged; other text is parsed and merged like a
     * request.
     */
    public SettingsRequest merge(String data){
        if (TextUtils.isEmpty(data)){
            return this;
        }
        return merge(fromData(data));
    }

    /**
     * Mutates and returns this object; clientId is never copied. Example: this has timezone UTC
     * and night pause true, and the other has an empty timezone and night pause false. The result
     * keeps UTC and takes night pause false.
     */
    public SettingsRequest merge(SettingsRequest request){
        if (request == null){
            return this;
        }
        if (!TextUtils.isEmpty(request.getDeviceId())){
            setDeviceId(request.getDeviceId());
        }
        if (!TextUtils.isEmpty(request.getDeviceIdType())){
            setDeviceIdType(request.getDeviceIdType());
        }
        if (!TextUtils.isEmpty(request.getDevicePushToken())){
            setDevicePushToken(request.getDevicePushToken());
        }
        if (request.isNightPause() != null){
            setNightPause(request.isNightPause());
        }
        if (!TextUtils.isEmpty(request.getTimezone())){
            setTimezone(request.getTimezone());
        }
        HashMap<String, Object> attributes = request.getAttributes();
        if (attributes != null){
            if (this.attributes == null){
                setAttributes(attributes);
            } else {
                // Keys in the newer request overwrite matching keys; keys found only here are
                // kept.
                this.attributes.putAll(attributes);
            }
        }
        // A non-null array replaces the locations as a whole, not item by item, and is sorted by
        // setLocations.
        if (request.getLocations() != null){
            setLocations(request.getLocations());
        }
        return this;
    }
}
