/*
 * Holds only the id of the answer; as an int it reads 0 when no value was ever set.
 */
package com.elsanix.library.plugin.search.model;

public final class CreateUpdateSearchAgentResponse {

    private int id;

    public int getId() {
        return id;
    }
}
