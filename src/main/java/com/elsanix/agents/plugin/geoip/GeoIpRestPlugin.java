/*
 * Looks up the device's geo/IP data with a GET to the agents API's ip endpoint, filling the host,
 * context root and version placeholders from a map. If that call returns no body or fails, it
 * falls back to a public IP lookup service. Both calls take the RestTemplate and the debug flag
 * from the attached agents client, so a client must be attached before geoData runs.
 */
package com.elsanix.agents.plugin.geoip;

import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.geoip.model.GeoIpResponse;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class GeoIpRestPlugin extends BaseRestPlugin {

	private static final String TAG = GeoIpRestPlugin.class.getSimpleName();

	private static final String URL_ARG_RELEASE_HOST = "agents";

	private static final String URL_ARG_DEBUG_HOST = "stage.agents";

	private static final String URL_ARG_CONTEXT_ROOT = "api";

	private static final String URL_ARG_VERSION = "v2";

	/**
	 * Returns null when no agents client is attached. The braces are left as placeholders for
	 * RestTemplate to expand.
	 */
	private String getUrlTemplate() {
		LLIAgentsClient llAgentsClient = getLLAgentsClient();
		if (llAgentsClient == null) {
			return null;
		}
		return "https://{host}." + llAgentsClient.getSubdomain() + ".com/{contextRoot}/{version}/";
	}

	private String getUrlTemplateIp() {
		return getUrlTemplate() + "ip/";
	}

	public GeoIpResponse geoData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("host", getLLAgentsClient().isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
		params.put("contextRoot", URL_ARG_CONTEXT_ROOT);
		params.put("version", URL_ARG_VERSION);
		GeoIpResponse res = null;
		try {
			RestTemplate restTemplate = getLLAgentsClient().getRestTemplate();
			ResponseEntity<GeoIpResponse> response = restTemplate != null ? restTemplate
					.exchange(getUrlTemplateIp(), HttpMethod.GET, null, GeoIpResponse.class, params) : null;
			res = response != null ? response.getBody() : null;
			if (res == null) {
				res = fallback();
			}
		} catch (RestClientException ex) {
			if (getLLAgentsClient().isDebugMode()) {
				Log.e(TAG, null, ex);
			}
			res = fallback();
		}
		return res;
	}

	/**
	 * Unlike in geoData, errors here are logged in debug mode and then swallowed, so callers get
	 * null when both lookups fail.
	 */
	private GeoIpResponse fallback() {
		GeoIpResponse res = null;
		try {
			RestTemplate restTemplate = getLLAgentsClient().getRestTemplate();
			ResponseEntity<GeoIpResponse> response = restTemplate != null ? restTemplate
					.exchange("https://api.ipify.org/?format=json", HttpMethod.GET, null, GeoIpResponse.class) : null;
			res = response != null ? response.getBody() : null;
		} catch (RestClientException ex) {
			if (getLLAgentsClient().isDebugMode()) {
				Log.e(TAG, null, ex);
			}
		}
		return res;
	}

}
