/*
 * A mutable holder that the caller fills with setStatusCode; the int reads 0 until it is set.
 */
package com.elsanix.agents.plugin.acknowledge.model;

/**
 * Carries only the HTTP status of the ack call.
 */
public final class AcknowedgeResponse {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
