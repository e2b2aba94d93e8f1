package com.elsanix.agents.plugin.analytics.model;

/**
 * The analytics endpoint answers with no body worth reading.
 */
public final class LLAnalyticsResponse {
}
