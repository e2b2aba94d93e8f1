/*
 * Picks the proxy for each connection. Craigslist hosts go through the plugin's proxy when its
 * proxy mode is on. Login URLs and other hosts go through a user-set HTTP proxy, or directly when
 * that proxy is off. The plugin's proxy is built once and then reused. The user proxy is cached
 * together with the host and port it was built from, so a change in preferences rebuilds it. The
 * Charles preference turns off the plugin route completely.
 */
package com.elsanix.library.net;

import android.os.Looper;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class CraigslistProxySelector extends ProxySelector
{
    private static final String TAG = CraigslistProxySelector.class.getSimpleName();

    private final ProxySelector baseProxySelector;

    /**
     * Built on first use from the plugin's host and port and then kept. clearCache does not reset
     * it, so later changes to the plugin's address are not picked up.
     */
    private Proxy uberProxy = Proxy.NO_PROXY;

    /**
     * NO_PROXY here means "not built yet". getRegularProxy only reuses a value that is not
     * NO_PROXY.
     */
    private Proxy regularProxy = Proxy.NO_PROXY;

    private String lastProxyHost = "";

    /**
     * Together with lastProxyHost, these record the settings regularProxy was built from.
     */
    private int lastProxyPort;

    public CraigslistProxySelector(ProxySelector baseProxySelector)
    {
        this.baseProxySelector = baseProxySelector;
    }

    @Override
    public List<Proxy> select(URI uri)
    {
        return selectProxiesList(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ex)
    {
        if (baseProxySelector != null)
        {
            baseProxySelector.connectFailed(uri, socketAddress, ex);
        }
    }

    private UberProxyRestPluginV2Interface getUberProxyRestPlugin(){
        return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
    }

    private List<Proxy> selectProxiesList(URI uri)
    {
        // A null URI skips the host checks and gets the user-set proxy, or a direct connection.
        if (uri == null)
        {
            return Collections.singletonList(getRegularProxy());
        }
        Boolean isCharlesEnabled = Prefs.getInstance().getUserPreferences().charlesEnabled().get();
        if (!isCharlesEnabled) {
            UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
            // All three must hold: the plugin is present, its proxy mode is on, and the URL does
            // not contain the accounts host. Login URLs therefore never use this proxy.
            if (uberProxyRestPlugin != null && uberProxyRestPlugin.isUberProxyMode() && !isLoginUrl(uri)) {
                String httpUriHost = uri.getHost();
                if (isCraigslistHost(httpUriHost)) {
                    if (uberProxy == Proxy.NO_PROXY) {
                        synchronized (uberProxy) {
                            // Checked again inside the lock so that only one thread builds the
                            // proxy.
                            if (uberProxy == Proxy.NO_PROXY) {
                                String host = uberProxyRestPlugin.getProxyHost();
                                int port = uberProxyRestPlugin.getProxyPort();
                                SocketAddress address = new InetSocketAddress(host, port);
                                uberProxy = new Proxy(Proxy.Type.HTTP, address);
                            }
                        }
                    }

                    if (VelvetroApplication.DEBUG) {
                        StringBuilder message = new StringBuilder();
                        message.append("Thread: ")
                                .append(Looper.myLooper() == Looper.getMainLooper() ? "MAIN" : "BACKGROUND")
                                .append(", ");
                        message.append("URI: ").append(uri);
                        message.append(", Proxy: ").append(uberProxy);
                        String uberProxyMode = uberProxyRestPlugin.isUberProxyMode() ? "ON" : "OFF";
                        message.append(", Proxy Mode: ").append(uberProxyMode);
                        Logger.d(TAG, message.toString());
                    }
                    return Collections.singletonList(uberProxy);
                }
            }
        }
        // From here, the plugin only affects what is logged. The choice is always the user proxy
        // or a direct connection.
        Proxy regularProxy = getRegularProxy();
        UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
        if (uberProxyRestPlugin != null)
        {
            if (VelvetroApplication.DEBUG) {
                StringBuilder message = new StringBuilder();
                message.append("Thread: ")
                        .append(Looper.myLooper() == Looper.getMainLooper() ? "MAIN" : "BACKGROUND")
                        .append(", ");
                message.append("URI: ").append(uri);
                message.append(", Proxy: ").append(regularProxy);
                String uberProxyMode = uberProxyRestPlugin.isUberProxyMode() ? "ON" : "OFF";
                message.append(", Proxy Mode: ").append(uberProxyMode);
                Logger.d(TAG, message.toString());
            }
        } else if (VelvetroApplication.DEBUG) {
            StringBuilder message = new StringBuilder();
            message.append("Thread: ")
                    .append(Looper.myLooper() == Looper.getMainLooper() ? "MAIN" : "BACKGROUND")
                    .append(", ");
            message.append("URI: ").append(uri);
            message.append(", Proxy: ").append(regularProxy);
            Logger.d(TAG, message.toString());
        }
        return Collections.singletonList(regularProxy);
    }

    public void clearCache() {
        // Setting NO_PROXY makes the next getRegularProxy call rebuild the proxy from the current
        // preferences.
        regularProxy = Proxy.NO_PROXY;
    }

    private Proxy getRegularProxy()
    {
        Boolean proxyEnabled = Prefs.getInstance().getUserPreferences().proxyEnabled().get();
        // When the proxy is off, this returns a direct connection and leaves the cache untouched.
        if (proxyEnabled)
        {
            String proxyHost = Prefs.getInstance().getUserPreferences().proxyHost().get();
            int proxyPort = Prefs.getInstance().getUserPreferences().proxyPort().get();
            // Reused only if it was built and both settings still match. For example, host "h" and
            // port 8080 unchanged returns the cached proxy, while changing to port 8081 rebuilds
            // it.
            if (regularProxy != Proxy.NO_PROXY && TextUtils.equals(proxyHost, lastProxyHost) && (proxyPort == lastProxyPort))
            {
                return regularProxy;
            }
            if (VelvetroApplication.DEBUG)
            {
                Logger.d(TAG, "Proxy enabled (" + proxyHost + ":" + proxyPort + ")");
            }
            regularProxy = Proxy.NO_PROXY;
            lastProxyHost = proxyHost;
            lastProxyPort = proxyPort;
            synchronized (regularProxy)
            {
                // InetSocketAddress tries to resolve the host name. It throws
                // IllegalArgumentException for a port outside 0 to 65535.
                SocketAddress address = new InetSocketAddress(proxyHost, proxyPort);
                if (regularProxy == Proxy.NO_PROXY)
                {
                    regularProxy = new Proxy(Proxy.Type.HTTP, address);
                }
            }
            return regularProxy;
        }
        return Proxy.NO_PROXY;
    }

    public static boolean isLoginUrl(URI uri)
    {
        // String concatenation turns a null URI into "null", so null gives false instead of
        // throwing.
        return isLoginUrl("" + uri);
    }

    public static boolean isLoginUrl(URL url)
    {
        return isLoginUrl("" + url);
    }

    public static boolean isLoginUrl(String uri)
    {
        // A substring match anywhere in the URL, so the accounts host inside a query string also
        // counts.
        boolean loginUrl = !TextUtils.isEmpty(uri) && uri.contains("accounts.craigslist.org");
        return loginUrl;
    }

    public static boolean isCraigslistHost(String httpUriHost)
    {
        boolean craigslistHost = ProxyUtils.matchToHostPattern(httpUriHost, "*.craigslist.*")
                || ProxyUtils.matchToHostPattern(httpUriHost, "craigslist.*");
        return craigslistHost;
    }

}
