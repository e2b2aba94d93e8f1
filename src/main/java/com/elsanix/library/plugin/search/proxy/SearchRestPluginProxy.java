/*
 * Builds dynamic proxies that implement SearchRestPluginInterface, with a SearchRestPluginProxy as
 * the invocation handler. Calls on the returned interface go to the handler logic inherited from
 * BaseNoClientIdRestPluginProxy, wrapped around the given plugin. The overloads that take a tag
 * pass that long to the base class.
 */
package com.elsanix.library.plugin.search.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SearchRestPluginProxy
    extends BaseNoClientIdRestPluginProxy
{

    public SearchRestPluginProxy(BaseRestPlugin plugin) {
        super(plugin);
    }

    public SearchRestPluginProxy(BaseRestPlugin plugin, long tag) {
        super(plugin, tag);
    }

    public static SearchRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces) {
        InvocationHandler ih = new SearchRestPluginProxy(plugin);
        // The proxy class is defined in the plugin's class loader. The cast throws
        // ClassCastException unless interfaces includes SearchRestPluginInterface.
        return (SearchRestPluginInterface)Proxy.newProxyInstance(plugin.getClass().getClassLoader(), interfaces, ih);
    }

    public static SearchRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, long tag) {
        InvocationHandler ih = new SearchRestPluginProxy(plugin, tag);
        return (SearchRestPluginInterface)Proxy.newProxyInstance(plugin.getClass().getClassLoader(), interfaces, ih);
    }
}
