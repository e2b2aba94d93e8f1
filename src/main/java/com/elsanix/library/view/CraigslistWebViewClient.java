/*
 * For each HTTP auth request it looks up the proxy plugin through LLAgentsClient, unless built
 * with false, and in proxy mode asks that plugin for credentials for the page's current URL. Any
 * other outcome, including no plugin, no credentials or a bad URL, falls through to
 * WebViewClient's default handling.
 */
package com.elsanix.library.view;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;

import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;

/**
 * Web view client of the app's web pages: while the uber proxy is in use it answers the proxy's
 * authentication request with the proxy credentials, as the application's Authenticator does for
 * the other connections.
 */
public class CraigslistWebViewClient extends WebViewClient {

    /**
     * Set only in the constructors; the no-argument one passes true, so false is needed to skip
     * the plugin lookup altogether.
     */
    private final boolean uberProxyAvailable;

    public CraigslistWebViewClient() {
        this(true);
    }

    public CraigslistWebViewClient(boolean uberProxyAvailable) {
        this.uberProxyAvailable = uberProxyAvailable;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        UberProxyRestPluginV2Interface plugin = uberProxyAvailable
                ? (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class) : null;
        if (plugin != null && plugin.isUberProxyMode()) {
            try {
                // Credentials are built from view.getUrl(), not from the host argument, and a URL
                // that fails to parse ends in the default handling.
                PasswordAuthentication authentication = plugin.buildPasswordAuthentication(new URL(view.getUrl()));
                if (authentication != null) {
                    // The password char array becomes a String for proceed. The return keeps the
                    // default handling, which cancels the request, from running after the
                    // credentials are sent.
                    handler.proceed(authentication.getUserName(), new String(authentication.getPassword()));
                    return;
                }
            } catch (MalformedURLException ignored) {
            }
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
}
