/*
 * Kinds of push that can be named by a payload origin; UNKNOWN covers unmatched origins.
 */
package com.elsanix.agents.core;

public enum PushNotificationType {
  TEST,
  LLBCAST,
  LLSAGENTS,
  LOGS,
  UNKNOWN,
  LLNSAGENTS
}
