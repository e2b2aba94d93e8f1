/*
 * A Spring request factory over OkHttp3. It sets connect and read timeouts and adds fixed
 * User-Agent, Accept-Encoding and Accept-Language headers to every request it creates.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.common.Prefs;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;

public class CraigslistOkHttpRequestFactory extends OkHttp3ClientHttpRequestFactory {

    private static final String TAG = CraigslistOkHttpRequestFactory.class.getSimpleName();

    protected static final int TIMEOUT_MILLISECONDS = 10000;
    protected static final int CONNECT_TIMEOUT_MILLISECONDS = 15000;

    /**
     * These header lists are built once in the constructor and handed by reference to each
     * request's headers.
     */
    private final List<String> ua_value = new ArrayList<>();

    private final List<String> ae_value = new ArrayList<>();

    private final List<String> al_value = new ArrayList<>();

    public CraigslistOkHttpRequestFactory(OkHttpClient client) {
        super(client);
        setConnectTimeout(CONNECT_TIMEOUT_MILLISECONDS);
        setReadTimeout(TIMEOUT_MILLISECONDS);
        
        // The User-Agent is read once, when the factory is built. Later preference changes need a
        // new factory. An empty preference falls back to the fixed desktop string below.
        String defUA = Prefs.getInstance().getUserPreferences().defUserAgent().get();
        if (TextUtils.isEmpty(defUA)) {
        	defUA = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.10; rv:11.0) Gecko/20100101 Firefox/11.0";
        }
        ua_value.add(defUA);
        ae_value.add("gzip, deflate");
        al_value.add("en-us");
    }

    @Override
    public ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) {
        ClientHttpRequest ret = super.createRequest(uri, httpMethod);

        // put replaces any value the parent factory already set for that header.
        ret.getHeaders().put("User-Agent", ua_value);
        ret.getHeaders().put("Accept-Encoding", ae_value);
        ret.getHeaders().put("Accept-Language", al_value);

        return ret;
    }

}
