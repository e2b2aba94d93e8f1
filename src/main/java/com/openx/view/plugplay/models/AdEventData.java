/*
 * Carries only the creative id of the loaded creative.
 */
package com.openx.view.plugplay.models;

/** Data handed to listeners with a load event. */
public class AdEventData {
    public String creativeId;
}
