/*
 * Shared contract that lets parsed push payloads report their PushNotificationType.
 */
package com.elsanix.agents.interfaces;

import com.elsanix.agents.core.PushNotificationType;

public interface PushNotification {
  PushNotificationType getType();
}
