/*
 * Declares the contract for a REST plugin that sends requests through a proxy. It exposes a URL
 * and a URL template with its variables, a timestamp that can be made and checked, and header
 * building for an UberProxyRequest. Builders turn a target URI, method and entity into an entity
 * wrapping an UberProxyRequest, and rebuild that entity from the old one and a received response.
 * Only signatures are given, so the order of calls is up to implementations.
 */
package com.elsanix.library.plugin.uberproxy.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.library.plugin.uberproxy.model.UberProxyRequest;

import java.net.URI;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SuppressWarnings("unused")
public interface UberProxyRestPluginInterface extends CommonRestPluginInterface {

	String getUrl();

	String getUrlTemplate();

	boolean validateTimestamp();

	void makeTimestamp();

	Map<String, Object> buildUrlVars();

	HttpHeaders buildHeaders(UberProxyRequest request);

	HttpEntity<UberProxyRequest> buildProxyHttpEntity(URI url, HttpMethod httpMethod, HttpEntity<?> httpEntity);

	HttpEntity<UberProxyRequest> buildProxyEntityAfterRedirect(HttpEntity<UberProxyRequest> oldEntity, ResponseEntity<?> responseEntity);

	UberProxyRequest buildUberProxyRequest(String url, String apiSecret);

	String requestToString(UberProxyRequest request);
}
