// Stand-in for the analytics event logger com.analytics.events.EventLogger (an outside SDK that no
// registry serves): keeps the logged event names in memory.
package com.analytics.events;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private final List<String> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void logEvent(String name) {
        events.add(name);
    }
}
