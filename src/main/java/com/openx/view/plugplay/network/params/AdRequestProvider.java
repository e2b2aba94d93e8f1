/*
 * Holds one RequestParameters, created with the provider and returned by reference, so callers
 * edit it in place.
 */
package com.openx.view.plugplay.network.params;

/** The app's own request parameters for an ad unit. */
public class AdRequestProvider {
    public enum ConnectionType { OFFLINE, CELL, WIFI }

    private final RequestParameters requestParameters = new RequestParameters();

    public RequestParameters getRequestParameters() {
        return requestParameters;
    }
}
