/*
 * Builds dynamic proxies that expose a BaseRestPlugin through SettingsRestPluginInterface, with a
 * new instance of this class as each proxy's InvocationHandler and call handling inherited from
 * BaseNoClientIdRestPluginProxy. One factory also passes a first-launch timestamp on to the base
 * class.
 */
package com.elsanix.agents.plugin.settings.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;

import java.lang.reflect.Proxy;

public final class SettingsRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public SettingsRestPluginProxy(BaseRestPlugin base) {
        super(base);
    }

    public SettingsRestPluginProxy(BaseRestPlugin base, long firstAppLaunchTimestamp) {
        super(base, firstAppLaunchTimestamp);
    }

    /**
     * The cast succeeds only if clazz includes SettingsRestPluginInterface; otherwise a
     * ClassCastException is thrown.
     */
    public static SettingsRestPluginInterface newInstance(BaseRestPlugin baseRestPlugin, Class[] clazz, ClassLoader loader) {
        return (SettingsRestPluginInterface) Proxy.newProxyInstance(loader, clazz, new SettingsRestPluginProxy(baseRestPlugin));
    }

    public static SettingsRestPluginInterface newInstance(BaseRestPlugin baseRestPlugin, Class[] clazz, ClassLoader loader, long firstAppLaunchTimestamp) {
        return (SettingsRestPluginInterface) Proxy.newProxyInstance(loader, clazz, new SettingsRestPluginProxy(baseRestPlugin, firstAppLaunchTimestamp));
    }
}
