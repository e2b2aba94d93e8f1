/*
 * Passes each incoming push message to three handlers in a fixed order and stops at the first one
 * that returns true. The order is the lightweight agents core, then the app core, then an
 * anonymous BaseFcmMessagingCore configured with this app's title, deep-link scheme, notification
 * channel, icon and accent colour. Each instance builds its handlers once and registers the
 * channel during construction.
 */
package com.elsanix.library

import android.content.Context
import com.elsanix.agents.core.BaseFcmMessagingCore
import com.velvetro.utils.common.managers.ResourcesManager

class MultiFcmMessagingCore(val context: Context) {

    private var baseFcmMessagingCore: BaseFcmMessagingCore
    private var appFcmMessagingCore: AppFcmMessagingCore
    private var lightweightFcmMessagingCore: LightweightFcmMessagingCore

    /**
     * Channel registration runs once per instance, right after the base core is created, before
     * any message can reach it.
     */
    init {
        lightweightFcmMessagingCore = LightweightFcmMessagingCore(context)
        appFcmMessagingCore = AppFcmMessagingCore(context)
        baseFcmMessagingCore = object : BaseFcmMessagingCore(context) {
            override fun isDebugMode(): Boolean {
                return false
            }

            override fun getDefaultTitle(): String {
                return ResourcesManager.getInstance().getString(R.string.app_name_ext)
            }

            override fun getDeepLinkScheme(): String {
                return "appstuff"
            }

            override fun channelId(): String {
                return "stuffapp_channel_common"
            }

            override fun channelName(): String {
                return "STUFF for Craigslist"
            }

            override fun channelDescription(): String {
                return "App Notifications"
            }

            override fun getDefaultIcon(): Int {
                return R.drawable.ic_notification_icon
            }

            // The mode is checked on every call, so the accent follows the current theme: the
            // constant -1 in dark mode, otherwise the push_background colour.
            override fun getAccentColor(): Int {
                return if (ResourcesManager.getInstance().isDarkMode()) {
                    -1
                } else {
                    ResourcesManager.getInstance().getColor(R.color.push_background)
                }
            }
        }

        // Register channel for Oreo.
        baseFcmMessagingCore.registerChannelForOreo()
    }

    /**
     * Order decides ownership, so an agents payload is always taken by the lightweight core, and
     * the base core only sees messages that both earlier cores decline.
     */
    fun onMessageReceived(map: MutableMap<String, String?>): Boolean {
        if (lightweightFcmMessagingCore.onMessageReceived(map)) {
            return true
        }
        if (appFcmMessagingCore.onMessageReceived(map)) {
            return true
        }
        if (baseFcmMessagingCore.onMessageReceived(map)) {
            return true
        }
        return false
    }
}
