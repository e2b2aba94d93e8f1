package com.elsanix.library.plugin.uberproxy.model;

/**
 * Request type of the v1 proxy interface, which has no implementation.
 */
public final class UberProxyRequest {
}
