/*
 * Plain data holder for a registration payload that Gson serializes. The SerializedName
 * annotations set the snake_case JSON keys, and timezone keeps its field name as its key. Values
 * go in through the setters and come back unchanged, with no validation.
 */
package com.elsanix.agents.plugin.register.model;

import com.google.gson.annotations.SerializedName;

public final class RegisterRequest {
	
	@SerializedName(value = "bundle_id")
	private String bundleId;
	
	@SerializedName(value = "device_id")
	private String deviceId;
	
	@SerializedName(value = "device_id_type")
	private String deviceIdType;
	
	@SerializedName(value = "device_push_token")
	private String devicePushToken;
	
	/**
	 * Primitive boolean, so an unset value is serialized as false and never dropped as null. The
	 * same holds for nightPause, unlike the nullable Boolean in SettingsRequest.
	 */
	@SerializedName(value = "is_debug")
	private boolean debug;
	
	@SerializedName(value = "night_pause")
	private boolean nightPause;

	private String timezone;

	public String getBundleId() {
		return bundleId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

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

	public String getDevicePushToken() {
		return devicePushToken;
	}

	public void setDevicePushToken(String devicePushToken) {
		this.devicePushToken = devicePushToken;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean isNightPause() {
		return nightPause;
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
}
