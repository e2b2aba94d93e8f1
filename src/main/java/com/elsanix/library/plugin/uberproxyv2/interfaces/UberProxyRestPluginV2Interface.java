/*
 * Declares what a proxy-capable REST plugin offers: turning proxy mode on with a reason or off,
 * querying the mode, and supplying the proxy host, port and per-URL credentials.
 */
package com.elsanix.library.plugin.uberproxyv2.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

import java.net.PasswordAuthentication;
import java.net.URL;

@SuppressWarnings("unused")
public interface UberProxyRestPluginV2Interface extends CommonRestPluginInterface {

    void enableProxy(String reason);

    void disableProxy();

    PasswordAuthentication buildPasswordAuthentication(URL url);

    String getProxyHost();

    int getProxyPort();

    boolean isUberProxyMode();
}
