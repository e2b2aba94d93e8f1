/*
 * Contract for the acknowledgement plugin: ack reports a received notification and returns the
 * backend's response object.
 */
package com.elsanix.agents.plugin.acknowledge.interfaces;

import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeResponse;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public interface AcknowledgeRestPluginInterface extends CommonRestPluginInterface {

    AcknowedgeResponse ack(String clientId, String notificationId);
}
