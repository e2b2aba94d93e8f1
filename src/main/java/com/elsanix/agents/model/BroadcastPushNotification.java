/*
 * Gson fills these private fields from the JSON of a push message, and the getters only read them.
 * getType always reports LLBCAST, whatever the payload holds, so callers can dispatch on the type
 * without looking at any field.
 */
package com.elsanix.agents.model;

import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.interfaces.PushNotification;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.io.IOException;

/**
 * FCM payload of the LLBCAST message type: a titled broadcast that opens its url.
 */
public final class BroadcastPushNotification implements PushNotification {

  /**
   * The nested object that holds the alert text; it is null when the payload has no aps object.
   */
  private Aps aps;
  private String title;
  private String url;
  /**
   * The payload uses snake_case keys, and the annotations bind them to these camelCase fields.
   */
  @SerializedName("campaign_id")
  private String campaignId;
  @SerializedName("notification_id")
  private String notificationId;

  public Aps getAps() {
    return aps;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public String getCampaignId() {
    return campaignId;
  }

  public String getNotificationId() {
    return notificationId;
  }

  @Override
  public PushNotificationType getType() {
    return PushNotificationType.LLBCAST;
  }

  public static BroadcastPushNotification fromData(final String json) throws IOException {
    return GsonHelper.getInstance().fromJson(json, BroadcastPushNotification.class);
  }

  public static final class Aps {
    private String alert;

    public String getAlert() {
      return alert;
    }
  }
}
