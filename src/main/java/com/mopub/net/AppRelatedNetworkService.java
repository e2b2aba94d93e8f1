package com.mopub.net;

/** AppRelated calls; AppRelatedUtil only holds it, no banner sends requests through it yet. */
public final class AppRelatedNetworkService {
}
