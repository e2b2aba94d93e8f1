/*
 * Holds only the client id, mapped to the key client_id by SerializedName; it has a setter and no
 * getter.
 */
package com.elsanix.library.plugin.search.model;

import com.google.gson.annotations.SerializedName;

public final class DeleteSearchAgentRequest {

    @SerializedName("client_id")
    private String clientId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
