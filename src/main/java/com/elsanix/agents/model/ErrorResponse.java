/*
 * Container for a single error property of type ErrorField, with its getter and setter.
 */
package com.elsanix.agents.model;

public final class ErrorResponse {

  private ErrorField error;

  public ErrorField getError() {
    return error;
  }

  public void setError(final ErrorField error) {
    this.error = error;
  }

}
