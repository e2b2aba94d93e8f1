/*
 * Builds one tracking event per event type, all sharing the transaction state, medium and URL
 * template given to the constructor.
 */
package com.openx.view.plugplay.response;

import com.openx.view.plugplay.tracking.TrackingEvent;
import com.openx.view.plugplay.tracking.TrackingEvent.EventType;

import java.util.ArrayList;

public class TrackingEventFactory {

    private ArrayList<TrackingEvent> events = new ArrayList<TrackingEvent>();
    String txnState = null;
    String medium = null;
    String template = null;
  
    public TrackingEventFactory(String txn, String med, String temp) {
        txnState = txn;
        medium = med;
        template = temp;
    }    

    /**
     * Results accumulate in the events field, so a second call appends another four events and
     * returns eight.
     */
    public ArrayList<TrackingEvent> buildEvents() {
        for(EventType type : EventType.values()) {
            TrackingEvent event = new TrackingEvent(template, txnState, medium, type);
            events.add(event);
        }
        return events;
    }

}
