/*
 * Declares an HTTP client contract: a replaceable RestTemplate, a root URL and a header map, plus
 * two calls that fetch a flag result and a login page as parsed response objects.
 */
package com.elsanix.library.net.interfaces;

import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;

import org.springframework.web.client.RestTemplate;

public interface NetworkService {
    RestTemplate getRestTemplate();
    void setRestTemplate(RestTemplate restTemplate);
    void setRootUrl(String rootUrl);
    String getHeader(String key);
    void setHeader(String key, String value);

    FlagResponse flagAd(String flagCode, String postingId);

    PostResultContainerResponse login();
}
