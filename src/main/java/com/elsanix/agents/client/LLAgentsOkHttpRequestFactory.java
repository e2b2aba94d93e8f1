/*
 * Builds Spring HTTP requests on a supplied OkHttp client with a 15 second connect and 10 second
 * read timeout. Every request gets the same User-Agent value, built once in the constructor from
 * the app package name, the app version name and the Android release.
 */
package com.elsanix.agents.client;

import android.os.Build;

import com.velvetro.utils.common.device.DeviceInfoHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;

public final class LLAgentsOkHttpRequestFactory extends OkHttp3ClientHttpRequestFactory {

    //region Fields

    private final static String TAG = "LLAgentsOkHttpRequestFactory";


    // connection timeout
    protected final static int CONNECT_TIMEOUT_MILLISECONDS = 15 * 1000;
    // read timeout
    protected final static int TIMEOUT_MILLISECONDS = 10 * 1000;
    /**
     * Holds exactly one entry, added in the constructor. This same list is handed to every created
     * request as its User-Agent values.
     */
    private final List<String> userAgentValues = new ArrayList<>();

    //endregion Fields

    /**
     * Class base constructor
     */
    public LLAgentsOkHttpRequestFactory(final OkHttpClient httpClient){
        super(httpClient);
        setConnectTimeout(CONNECT_TIMEOUT_MILLISECONDS);
        setReadTimeout(TIMEOUT_MILLISECONDS);
        userAgentValues.add(DeviceInfoHelper.getInstance().getAppPackageName()
                + "/" + DeviceInfoHelper.getInstance().getAppVersionName()
                + " SpringRestTemplate/2.0.0.M3 Android/" + Build.VERSION.RELEASE);
    }

    @Override
    public ClientHttpRequest createRequest(final URI uri, final HttpMethod httpMethod){
        final ClientHttpRequest request = super.createRequest(uri, httpMethod);
        // Map put replaces any User-Agent values the parent request already carried; it does not
        // append to them.
        request.getHeaders().put("User-Agent", userAgentValues);
        return request;
    }
}
