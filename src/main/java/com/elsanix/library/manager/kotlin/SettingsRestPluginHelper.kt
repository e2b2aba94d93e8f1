/*
 * Refreshes analytics parameters and then sends a settings request through the plugin picked from
 * LLAgentsClient. The request carries support_nsagents as "true" or "false" and, when prefs are
 * available, the night-pause preference. Any exception is logged and not rethrown.
 */
package com.elsanix.library.manager.kotlin

import android.content.Context
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.plugin.settings.SettingsRestPlugin
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface
import com.elsanix.library.analytics.AmplitudeParameters
import com.elsanix.library.common.Prefs
import com.velvetro.utils.common.helpers.Logger

object SettingsRestPluginHelper {
    private const val TAG = "SettingsRestPluginHelper"
    fun sendSupportNSAgentsFlag(context: Context?, supportNSAgents: Boolean) {
        try {
            // The update catches its own errors, so it never stops the settings request and runs
            // even when no request is sent.
            AmplitudeParameters.update()
            val restPlugin =
                LLAgentsClient.getInstance()
                    .pickPlugin(
                        SettingsRestPlugin::class.java
                    ) as SettingsRestPluginInterface
            if (restPlugin != null) {
                val builder = SettingsRestPlugin.Builder()
                    .attr("support_nsagents", supportNSAgents.toString())
                // A null context, or a null result from Prefs.ensureContext, only omits
                // nightPause; the request is still sent.
                if (context != null) {
                    val prefs = Prefs.ensureContext(context)
                    if (prefs != null) {
                        builder.nightPause(
                            prefs.userPreferences.nightPause().get()
                        )
                    }
                }
                restPlugin.settings(builder.create())
            }
        } catch (e: Exception) {
            Logger.e(TAG, null, e)
        }
    }
}
