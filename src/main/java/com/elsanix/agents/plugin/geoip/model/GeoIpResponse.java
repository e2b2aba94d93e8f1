/*
 * Has no setters, so deserialization is the only way these fields get values; the boxed Doubles
 * stay null when a coordinate is absent.
 */
package com.elsanix.agents.plugin.geoip.model;

public final class GeoIpResponse {

	private String ip;
	private Double latitude;
	private Double longitude;

	public String getIp() {
		return ip;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}
}
