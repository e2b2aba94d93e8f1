/*
 * Wraps a BaseRestPlugin in a dynamic proxy typed as InfoPluginInterface, reusing the base
 * handler, which delays non-accessor calls until a client id exists.
 */
package com.elsanix.agents.plugin.info.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class InfoPluginProxy extends BaseNoClientIdRestPluginProxy {

	public InfoPluginProxy(BaseRestPlugin plugin) {
		super(plugin);
	}

	public InfoPluginProxy(BaseRestPlugin plugin, long timeout) {
		super(plugin, timeout);
	}

	public static InfoPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader loader) {
		return (InfoPluginInterface) Proxy.newProxyInstance(loader, interfaces,
				new InfoPluginProxy(plugin));
	}

	/**
	 * A positive timeout caps the wait in milliseconds. The interfaces array must contain
	 * InfoPluginInterface for the cast to succeed.
	 */
	public static InfoPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader loader, long timeout) {
		return (InfoPluginInterface) Proxy.newProxyInstance(loader, interfaces,
				new InfoPluginProxy(plugin, timeout));
	}

}
