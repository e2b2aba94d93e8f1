/*
 * Holds shared HTTP tooling: two public message converter instances and one lazily built
 * OkHttpClient. getOkHttpClient is synchronized on the class, so concurrent first calls create
 * only one client.
 */
package com.mopub.common;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;

import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.http.converter.xml.SimpleXmlHttpMessageConverter;

public final class HttpClientHolder {

    public static GsonHttpMessageConverter GSON_CONVERTER = new GsonHttpMessageConverter();

    public static SimpleXmlHttpMessageConverter XML_CONVERTER = new SimpleXmlHttpMessageConverter();

    private static OkHttpClient OK_HTTP_CLIENT;

    @NonNull
    public synchronized static OkHttpClient getOkHttpClient() {
        if (OK_HTTP_CLIENT == null) {
            // The proxy selector looks up ProxySelector.getDefault() on every call instead of
            // capturing it, so a default changed later still applies to new connections.
            OK_HTTP_CLIENT = new OkHttpClient.Builder()
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            return ProxySelector.getDefault().select(uri);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                            ProxySelector.getDefault().connectFailed(uri, sa, ioe);
                        }
                    })
                    .build();
        }
        // Later calls return this same client instance.
        return OK_HTTP_CLIENT;
    }
}
