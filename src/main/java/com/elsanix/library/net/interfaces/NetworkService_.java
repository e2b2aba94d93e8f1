/*
 * Implements NetworkService around one RestTemplate whose converter list holds only an
 * HtmlMessageConverter, so every response body is read by that converter into the requested
 * response type. Both calls use absolute URLs and a GET with no request entity. The root URL and
 * the header map are kept in fields through the interface setters.
 */
package com.elsanix.library.net.interfaces;

import android.content.Context;

import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.HtmlMessageConverter;

import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public final class NetworkService_
        implements NetworkService {

    private RestTemplate restTemplate;
    private HashMap<String, String> availableHeaders;

    {
        // Field initializers run before the constructor body, so restTemplate already exists when
        // the constructor clears its converters.
        restTemplate = new RestTemplate();
        availableHeaders = new HashMap<>();
    }

    private String rootUrl = "";

    public NetworkService_(Context context) {
        // Clearing first makes HtmlMessageConverter the only converter, so no default converter
        // can take a response.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new HtmlMessageConverter());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * The new template replaces the configured one along with its converter list, so it no longer
     * uses HtmlMessageConverter unless it adds it itself.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /**
     * Returns null for a key that was never set; calling setHeader again with the same key
     * overwrites the earlier value.
     */
    public String getHeader(String key) {
        return availableHeaders.get(key);
    }

    public void setHeader(String key, String value) {
        availableHeaders.put(key, value);
    }


    public FlagResponse flagAd(String flagCode, String postingId) {
        // The keys must match the {flagCode} and {postingId} placeholders, which RestTemplate
        // expands and encodes from this map; e.g. flagCode "x" and postingId "123" give
        // "...flag?flagCode=x&postingID=123".
        HashMap _urlVariables = new java.util.HashMap();
        _urlVariables.put("postingId", postingId);
        _urlVariables.put("flagCode", flagCode);
        return (FlagResponse) restTemplate.exchange("https://post.craigslist.org/flag?flagCode={flagCode}&postingID={postingId}", HttpMethod.GET, null, FlagResponse.class, _urlVariables).getBody();
    }

    public PostResultContainerResponse login() {
        return restTemplate.exchange("https://accounts.craigslist.org/login", HttpMethod.GET, null, PostResultContainerResponse.class).getBody();
    }

}
