/*
 * Pairs a request URL with its parameters and renders those parameters, plus any OpenRTB JSON, as
 * a query string.
 */
package com.openx.view.plugplay.url;

import com.openx.view.plugplay.network.params.RequestKeys;
import com.openx.view.plugplay.network.params.RequestParameters;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.utils.logging.Logger2;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUrl {

    private static final String logTag = "d";

    public String url = null;
    public RequestParameters request = null;

    public RequestUrl(String urlVal, RequestParameters requestParams) {
        url = urlVal;
        request = requestParams;
    }


    /**
     * Values are URL-encoded. Hashtable iteration order is not defined, so parameter order can
     * differ between calls.
     */
    public String toQueryString() {

        // Copying into a local table keeps the OpenRTB entry out of request.params; a null key or
        // value in the params throws, as Hashtable rejects nulls.
        Hashtable<String,String> requestArgs = new Hashtable<String,String>();
        requestArgs.putAll(request.params);

        try {
            JSONObject json = request.openRtb.build();
            // An empty JSON object adds nothing; on a JSONException the query is still built
            // without it.
            if(json.length() > 0) {
                String jsonString = json.toString();
                requestArgs.put(RequestKeys.OPENRTB, jsonString);
            }
        } catch (JSONException e) {
            Logger2.d(logTag, "Failed to add OpenRTB query arg");
        }

        String query = "";
        Iterator<String> keysIterator = requestArgs.keySet().iterator();
        while(keysIterator.hasNext()){
            String param  = keysIterator.next();
            String arg = requestArgs.get(param);
            // Keys are added as they are; URLEncoder.encode without a charset uses the platform
            // default, so a value 1 2 becomes 1+2.
            query += param + "=" + java.net.URLEncoder.encode(arg) + "&";
        }

        // Strips the trailing ampersand; with no parameters the result is empty.
        if(AdUtils.isNotEmpty(query)) {
            query = query.substring(0, query.length() - 1);
        }
        return query;
    }

}
