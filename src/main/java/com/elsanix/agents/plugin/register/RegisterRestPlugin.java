/*
 * Registers the device with the agents API. register builds a request from the bundle id, device
 * id and type, push token, test-mode flag and default time zone. It signs the request in an
 * Authorization header, POSTs it and, when the response is valid, stores the returned client id.
 * clearClientId resets the stored id to an empty string. Both methods synchronize on the plugin,
 * so a clear cannot interleave with a registration in progress.
 */
package com.elsanix.agents.plugin.register;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.register.model.RegisterRequest;
import com.elsanix.agents.plugin.register.model.RegisterResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class RegisterRestPlugin extends BaseRestPlugin {

	private static final String TAG = RegisterRestPlugin.class.getSimpleName();

	private static final String URL_ARG_RELEASE_HOST = "agents";

	private static final String URL_ARG_DEBUG_HOST = "stage.agents";

	private static final String URL_ARG_CONTEXT_ROOT = "api";

	private static final String URL_ARG_VERSION = "v1";

	private String getUrlTemplate() {
		LLIAgentsClient llAgentsClient = getLLAgentsClient();
		if (llAgentsClient == null) {
			return null;
		}
		return "https://{host}." + llAgentsClient.getSubdomain() + ".com/{contextRoot}/{version}/";
	}

	private String getUrlTemplateRegister() {
		return getUrlTemplate() + "register/";
	}

	/**
	 * Needs an attached agents client. It returns the response body even when that body is
	 * invalid, but stores a client id only for a valid one. With no RestTemplate it returns null.
	 */
	public synchronized RegisterResponse register(String token) {
		LLIAgentsClient lLAgentsClient = getLLAgentsClient();
		Application app = lLAgentsClient.getApplication();
		String deviceId = DeviceInfoHelper.getInstance().getDeviceId(app);
		String deviceIdType = DeviceInfoHelper.getInstance().getDeviceIdType(app);
		if (lLAgentsClient.isDebugMode()) {
			Log.d(TAG, "Registering { device_id: '" + deviceId + "', device_id_type: '" + deviceIdType + "' }");
		}
		String timezone = TimeZone.getDefault().getID();
		RegisterRequest body = new RegisterRequest();
		body.setBundleId(lLAgentsClient.getBundleId());
		// An empty device id or type leaves that field unset and only logs a debug message.
		if (!TextUtils.isEmpty(deviceId)) {
			body.setDeviceId(deviceId);
		} else {
			Logger.d("DEV_ID_A_TYPE", "deviceId is empty in RegisterRestPlugin");
		}
		if (!TextUtils.isEmpty(deviceIdType)) {
			body.setDeviceIdType(deviceIdType);
		} else {
			Logger.d("DEV_ID_A_TYPE", "deviceIdType is empty in RegisterRestPlugin");
		}
		body.setDevicePushToken(token);
		body.setDebug(lLAgentsClient.isTestMode());
		body.setNightPause(true);
		body.setTimezone(timezone);

        HttpHeaders headers = new HttpHeaders();
        // The header is derived from the body's JSON, so every body field must be set before this
        // line. Changes made to the body afterwards would not be reflected in the header.
        headers.set("Authorization", lLAgentsClient.getAuthorizationHeader(asJson(body)));

		HttpEntity<RegisterRequest> requestEntity = new HttpEntity<>(body, headers);

		Map<String, String> params = new HashMap<String, String>();
		params.put("host", lLAgentsClient.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
		params.put("contextRoot", URL_ARG_CONTEXT_ROOT);
		params.put("version", URL_ARG_VERSION);
		RegisterResponse res = null;
		try {
			RestTemplate restTemplate = lLAgentsClient.getRestTemplate();
			ResponseEntity<RegisterResponse> response = restTemplate != null ? restTemplate
					.exchange(getUrlTemplateRegister(), HttpMethod.POST, requestEntity, RegisterResponse.class, params) : null;
			res = response != null ? response.getBody() : null;
			if (res != null && res.isValid()) {
				// Save Client Id
				String clientId = res.getClientId();
				if (lLAgentsClient.isDebugMode()) {
					Log.d(TAG, "Client Id: " + clientId);
				}
				setClientId(clientId);
			}
		} catch (RestClientException ex) {
			if (lLAgentsClient.isDebugMode()) {
				Log.e(TAG, null, ex);
			}
			throw ex;
		}
		return res;
	}

	public synchronized void clearClientId() {
		setClientId("");
	}

}
