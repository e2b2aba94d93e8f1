/*
 * Checked exception whose message is the type, a colon, a space and the error text, replaceable
 * through setMessage.
 */
package com.openx.view.plugplay.error;

public class AdException extends Exception {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public AdException(String type, String error) {
        setMessage(type + ": " + error);
    }
}
