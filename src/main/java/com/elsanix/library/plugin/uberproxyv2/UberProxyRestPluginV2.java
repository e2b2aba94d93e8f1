/*
 * Tracks whether proxy mode is on and supplies the proxy host, port and credentials that go with
 * it. Mode is on when an agents client exists and either the stored preference flag or the
 * in-memory flag set by enableProxy is true. enableProxy and disableProxy log and record
 * breadcrumbs only when the mode actually changes, and enable also stores a timestamp then, yet
 * both always set the flag. Those two methods and isUberProxyMode are synchronized on the
 * instance.
 */
package com.elsanix.library.plugin.uberproxyv2;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.NotificationsLogger;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.utils.common.helpers.Logger;

import java.net.PasswordAuthentication;
import java.net.URL;

public class UberProxyRestPluginV2 extends BaseRestPlugin implements UberProxyRestPluginV2Interface {

    private static final String TAG = UberProxyRestPluginV2.class.getSimpleName();
    /**
     * Fixed port; getProxyPort returns it whether or not proxy mode is on.
     */
    private static final int PROXY_PORT = 13129;

    /**
     * Set only by enableProxy and disableProxy and never persisted, so a new instance starts with
     * it false; isUberProxyMode ORs it with the stored preference.
     */
    private boolean proxyEnabled;

    @Override
    public synchronized void enableProxy(String reason) {
        if (!isUberProxyMode()) {
            NotificationsLogger.INSTANCE.log("Enable UberProxy mode: " + reason);
            Logger.d("CraigslistProxySelector", "Enable UberProxy mode: " + reason);
            HelpshiftBreadCrumbsHelper.uberProxyEnabled();
            // Stores the enable time in epoch milliseconds, written only when mode goes from off
            // to on, so repeated enables keep the first time.
            Prefs.getInstance().getUserPreferences().userAgentSearchViaProxyTimestamp().put(System.currentTimeMillis());
        } else {
            Logger.d("NotificationsLogger", "Already enabled UberProxy mode: " + reason);
        }

        proxyEnabled = true;
    }

    @Override
    public synchronized void disableProxy() {
        // Because the preference flag also feeds isUberProxyMode, mode stays on after this call
        // whenever that preference is set, even though the flag is cleared.
        if (isUberProxyMode()) {
            NotificationsLogger.INSTANCE.log("Disable UberProxy mode");
            Logger.d("CraigslistProxySelector", "Disable UberProxy mode");
            HelpshiftBreadCrumbsHelper.uberProxyDisabled();
        } else {
            Logger.d("NotificationsLogger", "Already disabled UberProxy mode");
        }

        proxyEnabled = false;
    }

    @Override
    public PasswordAuthentication buildPasswordAuthentication(URL url) {
        // Returns null without a client; with a null URL the password is empty, and the user name
        // is the plugin's client id.
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) {
            return null;
        }

        String password = "";
        if (url != null) {
            password = client.getAuthorizationPassword(url.toString());
        }

        return new PasswordAuthentication(getClientId(), password.toCharArray());
    }

    @Override
    public String getProxyHost() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) {
            return null;
        }

        // Test mode yields an empty host instead of the fixed relay host, and a missing client
        // yields null, so callers must handle both.
        return client.isTestMode() ? "" : "relay.service.example";
    }

    @Override
    public synchronized boolean isUberProxyMode() {
        // With no client the mode is off regardless of the flag or the preference.
        if (getLLAgentsClient() == null) {
            return false;
        }

        return Prefs.getInstance().getUserPreferences().charlesEnabled().get() || proxyEnabled;
    }

    @Override
    public int getProxyPort() {
        return PROXY_PORT;
    }
}
