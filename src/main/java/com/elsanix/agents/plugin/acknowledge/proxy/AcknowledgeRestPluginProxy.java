/*
 * Wraps an acknowledgement plugin in a java.lang.reflect.Proxy whose invocation handler is a new
 * instance of this class. Calls made through the returned AcknowledgeRestPluginInterface therefore
 * reach the handler inherited from BaseNoClientIdRestPluginProxy. The two newInstance overloads
 * differ only in whether a timeLimit is passed to the base constructor. The interfaces array must
 * include AcknowledgeRestPluginInterface, or the cast throws ClassCastException.
 */
package com.elsanix.agents.plugin.acknowledge.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class AcknowledgeRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public AcknowledgeRestPluginProxy(BaseRestPlugin plugin) {
        super(plugin);
    }

    public AcknowledgeRestPluginProxy(BaseRestPlugin plugin, long timeLimit) {
        super(plugin, timeLimit);
    }

    public static AcknowledgeRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader) {
        return (AcknowledgeRestPluginInterface) Proxy.newProxyInstance(classLoader, interfaces,
                new AcknowledgeRestPluginProxy(plugin));
    }

    public static AcknowledgeRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader, long timeLimit) {
        return (AcknowledgeRestPluginInterface) Proxy.newProxyInstance(classLoader, interfaces,
                new AcknowledgeRestPluginProxy(plugin, timeLimit));
    }
}
