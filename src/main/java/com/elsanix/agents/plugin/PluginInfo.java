/*
 * Immutable pair linking a class key to a plugin instance; both references are fixed in the
 * constructor, and neither is checked for null.
 */
package com.elsanix.agents.plugin;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public final class PluginInfo {
    private final Class key;
    private final CommonRestPluginInterface value;

    public Class getKey() {
        return key;
    }

    public CommonRestPluginInterface getValue() {
        return value;
    }

    public PluginInfo(Class key, CommonRestPluginInterface value) {
        this.key = key;
        this.value = value;
    }
}
