/*
 * Reports whether the night pause setting is on, reading the cached settings held by the agents
 * client's settings plugin.
 */
package com.elsanix.library.manager;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;

public final class AgentsHelper {

    public static boolean hasNightPause() {
        final SettingsRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
        SettingsRequest response = plugin.cache();
        // With no cached settings yet, the pause counts as enabled.
        boolean enabled = response != null ? response.isNightPauseBool() : true;
        return enabled;
    }
}
