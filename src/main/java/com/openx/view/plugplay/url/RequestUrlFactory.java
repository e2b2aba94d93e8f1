/*
 * Produces RequestUrl objects by copying a base parameter set, optionally adding an auid, and
 * running it through a list of modifiers. createWithAuid also builds the URL with the UrlBuilder,
 * while create uses the site string itself as the URL.
 */
package com.openx.view.plugplay.url;

import com.openx.view.plugplay.network.request.RequestModifier;
import com.openx.view.plugplay.network.params.RequestParameters;
import com.openx.view.plugplay.refresh.AdUtils;

import java.util.ArrayList;

public class RequestUrlFactory {

    private ArrayList<RequestModifier> modifiers = new ArrayList<RequestModifier>();
    private UrlBuilder urlBuilder = null;
    private RequestParameters baseRequest = null;

    public RequestUrlFactory(UrlBuilder builder, ArrayList<RequestModifier> requestModifiers, RequestParameters request) {
        urlBuilder = builder;
        modifiers = requestModifiers;
        baseRequest = request;
    }



    public RequestUrl createWithAuid(String site, String auid) {
        RequestParameters requestParams = buildRequest(modifiers, baseRequest, "auid", auid);
        String url = urlBuilder.buildUrl(site);
        RequestUrl requestUrl = new RequestUrl(url, requestParams);
        return requestUrl;
    }

    public RequestUrl create(String site) {
        RequestParameters requestParams = buildRequest(modifiers, baseRequest, null, null);
        RequestUrl requestUrl = new RequestUrl(site, requestParams);
        return requestUrl;
    }

    /**
     * A null base returns fresh empty parameters with no key and no modifiers applied. Otherwise
     * the key is set only when key and value are both non-empty, then modifiers run in list order,
     * so a later one can overwrite the auid; a null modifier list throws.
     */
    static RequestParameters buildRequest(ArrayList<RequestModifier> modifiers, RequestParameters baseRequest, String key, String value) {

        if (baseRequest == null)
        {
            return new RequestParameters();
        }

        RequestParameters result = baseRequest.copy();

        if (AdUtils.isNotEmpty(key) && AdUtils.isNotEmpty(value))
        {
            result.params.put(key, value);
        }

        for(RequestModifier modifier : modifiers) {
            modifier.apply(result);
        }
        return result;
    }

}
