/*
 * Model of an agent push, filled by fromData from the same payload JSON that the resolver read. It
 * carries the "s" map from search id to count, which BaseFcmMessagingCore sums into the badge, and
 * the aps alert used as the body. getType always returns LLSAGENTS and does not read the origin
 * field.
 */
package com.elsanix.agents.model;

import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.interfaces.PushNotification;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class AgentPushNotification implements PushNotification {
  /**
   * The keys become the search ids given to LLNotifications, and the values are summed into the
   * badge number.
   */
  @SerializedName("s")
  private LinkedHashMap<Integer, Integer> searchInfo;
  private ApsAgent aps;
  private String origin = PushNotificationType.LLSAGENTS.name();

  public LinkedHashMap<Integer, Integer> getSearchInfo() {
    return searchInfo;
  }

  public void setSearchInfo(final LinkedHashMap<Integer, Integer> searchInfo) {
    this.searchInfo = searchInfo;
  }

  public ApsAgent getAps() {
    return aps;
  }

  public void setAps(final ApsAgent aps) {
    this.aps = aps;
  }

  public String getOrigin() {
    return origin;
  }


  @Override
  public PushNotificationType getType() {
    return PushNotificationType.LLSAGENTS;
  }

  /**
   * Any IOException from the parser propagates, and onMessageReceived catches it.
   */
  public static AgentPushNotification fromData(final String json) throws IOException {
    return GsonHelper.getInstance().fromJson(json, AgentPushNotification.class);
  }
}
