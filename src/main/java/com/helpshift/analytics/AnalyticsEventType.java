/*
 * Kinds of analytics event the view model hands to the platform.
 */
package com.helpshift.analytics;

public enum AnalyticsEventType {
    REPORTED_ISSUE
}
