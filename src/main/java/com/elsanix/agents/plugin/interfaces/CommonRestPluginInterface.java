/*
 * Calls shared by plugin interfaces: attaching an agents client and interrupting waiting calls.
 */
package com.elsanix.agents.plugin.interfaces;

import com.elsanix.agents.interfaces.LLIAgentsClient;

public interface CommonRestPluginInterface {

	void setLLAgentsClient(LLIAgentsClient llAgentsClient);

	void breakCalls();

}
