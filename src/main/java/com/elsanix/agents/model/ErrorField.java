/*
 * Gson fills code from the body's error object; no other key in that object is kept.
 */
package com.elsanix.agents.model;

/**
 * The "error" object of a 4xx body, e.g. {"error":{"code":"AUTH_INVALID_TOKEN"}}.
 */
public final class ErrorField {

  private String code;

  public String getCode() {
    return code;
  }
}
