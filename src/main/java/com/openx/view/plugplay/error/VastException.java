/*
 * AdException for a VAST parse failure, with the given detail appended after the fixed
 * parse-failure text.
 */
package com.openx.view.plugplay.error;

public class VastException extends AdException {
    public VastException(String error) {
        super("SDK internal error", "Failed to parse VAST. " + error);
    }
}
