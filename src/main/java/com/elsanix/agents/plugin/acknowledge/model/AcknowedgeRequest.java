/*
 * Holds the client, campaign and notification ids that are sent in an acknowledge call. It has
 * setters and no getters, so only the serializer reads the fields, under the snake_case keys that
 * the annotations give.
 */
package com.elsanix.agents.plugin.acknowledge.model;

import com.google.gson.annotations.SerializedName;

public final class AcknowedgeRequest {

    @SerializedName(value = "client_id")
    private String clientId;
    @SerializedName(value = "campaign_id")
    private String campaignId;
    @SerializedName(value = "notification_id")
    private String notificationId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
