/*
 * Contract for the settings plugin: send heartbeat, timezone or full settings updates, each
 * returning the server's response, and read the locally cached settings request.
 */
package com.elsanix.agents.plugin.settings.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;

public interface SettingsRestPluginInterface extends CommonRestPluginInterface {

    SettingsResponse heartbeat();

    SettingsResponse timezone(String timezone);

    SettingsResponse settings();

    SettingsResponse settings(SettingsRequest request);

    SettingsRequest cache();

}
