/*
 * Alert part of an agent push; BaseFcmMessagingCore shows the alert as the notification body.
 */
package com.elsanix.agents.model;

/**
 *
 * FCM Apns for LLSAGENT MESSAGE TYPE
 */
public final class ApsAgent {

  private String alert;

  private long badge;

  public String getAlert() {
    return alert;
  }

  public void setAlert(String alert) {
    this.alert = alert;
  }

  public long getBadge() {
    return badge;
  }

  public void setBadge(long badge) {
    this.badge = badge;
  }
}
