/*
 * Reads only the origin of a push payload and turns it into a PushNotificationType. getType
 * lower-cases the origin first, so "LLBcast" gives LLBCAST. Null, empty and unmatched origins give
 * UNKNOWN, including "test", since no branch returns TEST. BaseFcmMessagingCore uses this to
 * choose which model to parse next.
 */
package com.elsanix.agents.core;

import android.text.TextUtils;

public final class PushNotificationTypeResolver {
  private String origin;

  public String getOrigin() {
    return origin;
  }

  public void setOrigin(final String origin) {
    this.origin = origin;
  }

  public PushNotificationType getType() {
    PushNotificationType type = PushNotificationType.UNKNOWN;

    final String origin = toLowerCase(getOrigin());

    if (TextUtils.equals(origin, "llbcast")) {
      type = PushNotificationType.LLBCAST;
    } else if (TextUtils.equals(origin, "llsagents")) {
      type = PushNotificationType.LLSAGENTS;
    } else if (TextUtils.equals(origin, "llnsagents")) {
      type = PushNotificationType.LLNSAGENTS;
    } else if (TextUtils.equals(origin, "logs")) {
      type = PushNotificationType.LOGS;
    }

    return type;
  }

  /**
   * Null and empty strings pass through unchanged, and TextUtils.equals then treats them as
   * matching no type.
   */
  private String toLowerCase(final String text) {
    return (TextUtils.isEmpty(text) ? text : text.toLowerCase());
  }
}
