/*
 * Adds a client id getter to the common plugin calls.
 */
package com.elsanix.agents.plugin.info.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public interface InfoPluginInterface extends CommonRestPluginInterface {

	String getClientId();

}
