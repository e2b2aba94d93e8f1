package com.inmobi.unified.core.data.config;

import java.io.Serializable;

/**
 * TrackingEvent model corresponds to a tracking
 *     event that needs to be fired at a certain time.
 */
public final class TrackingEvent implements Serializable {
    public String eventName;
    /**
     * Boxed Long, so the timestamp can be null.
     */
    public Long timestamp;

    /**
     * Creates a TrackingEvent builder.
     */
    public static TrackingEventBuilder builder() {
        return new TrackingEventBuilder();
    }

    /**
     * Constructor that initializes a tracking event
     *     and requires an event and timestamp value.
     */
    public TrackingEvent(String event, Long timestamp) {
        this.eventName = event;
        this.timestamp = timestamp;
    }

    /**
     * Builder to set all optional TrackingEvent
     *     properties.
     */
    public static final class TrackingEventBuilder {
        public String eventName;
        public Long timestamp;

        TrackingEventBuilder() {}
    }
}
