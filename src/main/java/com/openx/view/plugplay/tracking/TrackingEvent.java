/*
 * Holds one tracking event and turns a URL template into its concrete URL by filling the medium,
 * request type and transaction macros.
 */
package com.openx.view.plugplay.tracking;

public class TrackingEvent {
    public enum EventType {
            Click,
            Impression,
            Default,
            Request}

    private EventType eventType;
    private String template;
    private String txnState;
    private String medium;
    private String mediumValue = "ma";

    private String mediumMacro = "{medium}";
    private String rtypeMacro = "{rtype}";
    private String txnStateMacro = "{txn_state}";

    /**
     * Indexed by EventType ordinal, so its order must follow the enum: Click gives rc, Impression
     * ri, Default rdf, Request rr.
     */
    public static final String[] eventCodes = { "rc", "ri", "rdf", "rr" };


    public TrackingEvent(String template, String txnState, String medium, EventType eventType) {
        this.medium = medium;
        this.txnState = txnState;
        this.template = template;
        this.eventType = eventType;
    }

    public EventType getEventType(){
        return eventType;
    }


    /**
     * The {medium} macro always receives ma; for Impression, r={rtype}&m={medium} becomes
     * r=ri&m=ma.
     */
    public String buildUrl() {
        String result = template.replace(mediumMacro, mediumValue);
        result = result.replace(rtypeMacro, eventCodes[eventType.ordinal()]);
        result = result.replace(txnStateMacro, txnState);
        return result;
    }

}
