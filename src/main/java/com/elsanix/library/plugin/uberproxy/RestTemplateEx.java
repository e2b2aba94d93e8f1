/*
 * Extends Spring's RestTemplate so that each exchange overload first reports the full request URL
 * to an optional listener, then hands the same arguments to the parent. Overloads that take a
 * string template rebuild the URL with UriTemplate from the same variables the parent receives.
 * Overloads that take a URI report it as given. The listener is read on each call, so it can be
 * replaced between calls, and a null listener turns reporting off.
 */
package com.elsanix.library.plugin.uberproxy;

import java.net.URI;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriTemplate;

public class RestTemplateEx extends RestTemplate {

    private final static String TAG = RestTemplateEx.class.getSimpleName();


    private RequestUrlListener requestUrlListener;

    public RequestUrlListener getRequestUrlListener() {
        return requestUrlListener;
    }

    /**
     * Listener that is told the expanded request url before each exchange.
     * */
    public void setRequestUrlListener(RequestUrlListener requestUrlListener) {
        this.requestUrlListener = requestUrlListener;
    }


    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Object... uriVariables) {
        // The listener fires before the request is sent, so it sees the URL even when the exchange
        // then fails. An exception thrown during expansion here stops the call before the parent
        // runs.
        notifyListener(buildOriginalRequestUrl(s, uriVariables));
        return super.exchange(s, method, requestEntity, responseType, uriVariables);
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Map<String, ?> uriVariables) {
        // For example, template /agents/{id} with map entry id=5 is reported as /agents/5, and the
        // parent then expands it again itself.
        notifyListener(buildOriginalRequestUrl(s, uriVariables));
        return super.exchange(s, method, requestEntity, responseType, uriVariables);
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType, Object... uriVariables) {
        notifyListener(buildOriginalRequestUrl(s, uriVariables));
        return super.exchange(s, method, requestEntity, responseType, uriVariables);
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType) {
        // URI overloads need no expansion; the URI's toString is reported.
        notifyListener(url);
        return super.exchange(url, method, requestEntity, responseType);
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType) {
        notifyListener(url);
        return super.exchange(url, method, requestEntity, responseType);
    }


    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType, Map<String, ?> uriVariables) {
        notifyListener(buildOriginalRequestUrl(s, uriVariables));
        return super.exchange(s, method, requestEntity, responseType, uriVariables);
    }

    /**
     * Expands the url template with the given variables via UriTemplate.
     * */
    private URI buildOriginalRequestUrl(String urlTemplate, Map<String, ?> uriVars) {
        // If the map lacks a variable named in the template, expand throws
        // IllegalArgumentException.
        UriTemplate uriTemplate = new UriTemplate(urlTemplate);
        return uriTemplate.expand(uriVars);
    }

    private URI buildOriginalRequestUrl(String urlTemplate, Object... uriVars) {
        // Varargs bind to template variables by position, so /a/{x}/{y} with (1, 2) gives /a/1/2.
        // Fewer values than variables makes expand throw.
        return new UriTemplate(urlTemplate).expand(uriVars);
    }


    /**
     * The listener is read through its getter, so a subclass overriding getRequestUrlListener
     * decides where URLs go.
     */
    private void notifyListener(URI requestUrl) {
        if (getRequestUrlListener() != null) {
            getRequestUrlListener().onRequestUrl(requestUrl.toString());
        }
    }

    /**
     * Receives the expanded URL as a string, before the exchange is sent.
     */
    public interface RequestUrlListener {
        void onRequestUrl(String requestUrl);
    }
}
