package com.elsanix.library.net;

/**
 * Base of the NetworkServiceExt_ singleton; it adds nothing to the network service.
 */
public class NetworkServiceExt {
}
