/*
 * Builds dynamic proxies that expose a BaseRestPlugin as LLAnalyticsRestPluginInterface. Every
 * call goes through the inherited handler, which holds non-getter, non-setter calls made on
 * background threads until the plugin has a client id.
 */
package com.elsanix.agents.plugin.analytics.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class LLAnalyticsRestPluginProxy extends BaseNoClientIdRestPluginProxy {

	public LLAnalyticsRestPluginProxy(BaseRestPlugin plugin) {
		super(plugin);
	}

	public LLAnalyticsRestPluginProxy(BaseRestPlugin plugin, long timeout) {
		super(plugin, timeout);
	}

	/**
	 * Without a timeout the wait has no limit. The interfaces array must include
	 * LLAnalyticsRestPluginInterface, or the cast fails.
	 */
	public static LLAnalyticsRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader loader) {
		return (LLAnalyticsRestPluginInterface) Proxy.newProxyInstance(loader, interfaces,
				new LLAnalyticsRestPluginProxy(plugin));
	}

	public static LLAnalyticsRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader loader, long timeout) {
		return (LLAnalyticsRestPluginInterface) Proxy.newProxyInstance(loader, interfaces,
				new LLAnalyticsRestPluginProxy(plugin, timeout));
	}

}
