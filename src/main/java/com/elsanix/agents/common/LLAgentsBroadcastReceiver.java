/*
 * Handles an error broadcast whose action matches case-insensitively and whose "data" extra names
 * one of three authentication failures. In that case it clears the stored client id through the
 * register plugin and then restarts the client session.
 */
package com.elsanix.agents.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.register.RegisterRestPlugin;

public final class LLAgentsBroadcastReceiver extends BroadcastReceiver {

    @Override public void onReceive(final Context context, final Intent intent) {

        if (intent != null && "com.elsanix.agents.LLAGENT_ERROR".equalsIgnoreCase(intent.getAction())) {
            final String errorType = intent.getStringExtra("data");

            // equalsIgnoreCase returns false for a null argument, so a missing "data" extra
            // matches none of the three codes.
            if ("AUTH_INVALID_TOKEN".equalsIgnoreCase(errorType)
                || "AUTH_CLIENT_ID_REQUIRED".equalsIgnoreCase(errorType)
                    || "AUTH_NO_SUCH_CLIENT".equalsIgnoreCase(errorType)) {

                final LLAgentsClient liveLoansClient = LLAgentsClient.getInstance();
                // Nothing happens if the client singleton or its register plugin is absent.
                if (liveLoansClient != null) {
                    final RegisterRestPlugin registerRestPlugin =
                            (RegisterRestPlugin) liveLoansClient.pickPlugin(RegisterRestPlugin.class);
                    if(registerRestPlugin != null){
                        // The client id is cleared before the session restart, not after it.
                        registerRestPlugin.clearClientId();
                        liveLoansClient.restartSession();
                    }
                }
            }
        }
    }
}
