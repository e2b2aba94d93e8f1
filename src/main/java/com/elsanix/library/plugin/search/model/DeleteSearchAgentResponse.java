/*
 * isValid returns the success field as it stands, which is false unless the answer set it to true.
 */
package com.elsanix.library.plugin.search.model;

/**
 * Answer of DELETE search/{id}/, e.g. {"success":true}.
 */
public final class DeleteSearchAgentResponse {

    private boolean success;

    public boolean isValid() {
        return success;
    }
}
