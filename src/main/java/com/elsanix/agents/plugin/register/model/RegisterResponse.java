/*
 * Holds the client_id returned by registration; isValid treats both a null and an empty id as a
 * failed registration.
 */
package com.elsanix.agents.plugin.register.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class RegisterResponse {

	@SerializedName(value = "client_id")
	private String clientId;

	public String getClientId() {
		return clientId;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(clientId);
	}
}
