// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode {
        NETWORK_UNREACHABLE, GET_SIGNALS_CALLED_WHILE_LOADING, AD_ACTIVE, FETCHING_SIGNALS_STATE_ERROR,
        REQUEST_PENDING, REPETITIVE_LOAD, EARLY_REFRESH_REQUEST, MISSING_REQUIRED_DEPENDENCIES, INTERNAL_ERROR
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) { this.statusCode = statusCode; }

    public StatusCode getStatusCode() { return statusCode; }
}
