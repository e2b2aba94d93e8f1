// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.modelsv2;

import java.util.Map;

/** A tracker of a native or VAST ad: type, URL and the event it fires on. */
public class NativeTracker {
    public enum TrackerEventType { TRACKER_EVENT_TYPE_UNKNOWN, TRACKER_EVENT_TYPE_OMID }

    public String trackerType;
    public String url;
    public int eventId;
    public TrackerEventType eventType;
    public Map<String, String> extras;

    public NativeTracker(String url, int eventId, TrackerEventType eventType, Map<String, String> extras) {
        this("url_ping", url, eventId, eventType, extras);
    }

    public NativeTracker(String trackerType, String url, int eventId, TrackerEventType eventType, Map<String, String> extras) {
        this.trackerType = trackerType;
        this.url = url;
        this.eventId = eventId;
        this.eventType = eventType;
        this.extras = extras;
    }

    public static String eventTypeToString(TrackerEventType type) {
        return type == TrackerEventType.TRACKER_EVENT_TYPE_OMID ? "OMID_VIEWABILITY" : "unknown";
    }

    public static TrackerEventType parseEventType(String type) {
        return "OMID_VIEWABILITY".equalsIgnoreCase(type) ? TrackerEventType.TRACKER_EVENT_TYPE_OMID : TrackerEventType.TRACKER_EVENT_TYPE_UNKNOWN;
    }
}
