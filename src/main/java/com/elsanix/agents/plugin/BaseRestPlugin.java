/*
 * Stores the agents client a plugin is registered with and builds client-id access on top of it.
 * getLLAgentsClient throws until setLLAgentsClient has been given a non-null client. setClientId,
 * getClientId and hasClientId then read or write the id kept in LLPrefs for that client's
 * application. asJson serializes request objects for subclasses.
 */
package com.elsanix.agents.plugin;

import android.text.TextUtils;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.velvetro.utils.common.helpers.GsonHelper;

public abstract class BaseRestPlugin implements CommonRestPluginInterface {

    private LLIAgentsClient client;

    public LLIAgentsClient getLLAgentsClient() {
        if (client == null) {
            throw new RuntimeException("Plugin not registered");
        }
        return client;
    }

    @Override
    public void setLLAgentsClient(LLIAgentsClient client) {
        this.client = client;
    }

    @Override
    public void breakCalls() {
        //do nothing
    }

    /**
     * convert Object to Json
     **/
    protected String asJson(Object object) {
        // A null object gives an empty string rather than the text "null".
        return object != null ? GsonHelper.getInstance().toJson(object) : "";
    }

    protected void setClientId(String clientId) {
        final LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient != null) {
            LLPrefs.i().setClientId(agentsClient.getApplication(), clientId);
        }
    }

    public String getClientId() {
        final LLIAgentsClient agentsClient = getLLAgentsClient();
        return agentsClient != null ? LLPrefs.i().getClientId(agentsClient.getApplication()) : null;
    }

    public boolean hasClientId() {
        // True only when a stored id exists and is non-empty; it throws like getClientId if no
        // client is registered.
        return !TextUtils.isEmpty(getClientId());
    }
}
