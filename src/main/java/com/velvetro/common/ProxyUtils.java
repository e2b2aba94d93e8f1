/*
 * Chooses a proxy for a URL from the JVM's default ProxySelector, copies an HTTP choice into the
 * process-wide http and https proxy system properties, and matches hosts against simple wildcard
 * patterns. setWebViewProxy builds on pickProxy and runs its callback only after the properties
 * are written, so whatever the callback starts sees them.
 */
package com.velvetro.common;

import android.webkit.WebView;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.regex.Pattern;

/** Proxy helpers: the proxy the default selector picks for a URL, and host pattern matching. */
public final class ProxyUtils {
    private ProxyUtils() {
    }

    public static Proxy pickProxy(String url) {
        return pickProxy(URI.create(url));
    }

    public static Proxy pickProxy(URI uri) {
        ProxySelector selector = ProxySelector.getDefault();
        // Without a default selector there is nothing to ask; a null or empty choice falls through
        // to NO_PROXY, and otherwise only the first choice counts.
        List<Proxy> proxies = selector != null ? selector.select(uri) : null;
        return proxies == null || proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
    }

    /**
     * Points the web view's network stack at the proxy picked for url (through the proxy system
     * properties it reads), then runs callback, which loads the page.
     */
    public static void setWebViewProxy(WebView webView, String url, Runnable callback) {
        // A null url skips the selector. Only an HTTP proxy with a socket address can be written
        // out as host and port, so SOCKS, DIRECT and null urls clear all four properties.
        Proxy proxy = url != null ? pickProxy(url) : Proxy.NO_PROXY;
        if (proxy.type() == Proxy.Type.HTTP && proxy.address() instanceof InetSocketAddress) {
            InetSocketAddress address = (InetSocketAddress) proxy.address();
            // One host and port serve both schemes, e.g. a proxy at host p, port 3128 sets both
            // http and https to p and 3128. The properties are process-wide, so every later
            // connection that reads them is affected.
            System.setProperty("http.proxyHost", address.getHostString());
            System.setProperty("http.proxyPort", String.valueOf(address.getPort()));
            System.setProperty("https.proxyHost", address.getHostString());
            System.setProperty("https.proxyPort", String.valueOf(address.getPort()));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // The callback runs synchronously on the calling thread, after the properties are in
        // place.
        if (callback != null) callback.run();
    }

    /** Matches a host against a pattern where '*' stands for any run of characters, e.g. "*.example.*". */
    public static boolean matchToHostPattern(String host, String pattern) {
        if (host == null || pattern == null) return false;
        StringBuilder regex = new StringBuilder();
        // The -1 limit keeps the empty pieces at the ends, so a leading or trailing star still
        // becomes .*.
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(host).matches();
    }
}
