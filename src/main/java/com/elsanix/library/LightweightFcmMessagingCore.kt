/*
 * Handles one push message by decoding its "payload" entry as JSON to learn the message type. For
 * the agents type it starts the user-agent scheduler unless the current content source is
 * BACKPAGE. The Boolean result tells the caller whether this handler claimed the message.
 */
package com.elsanix.library

import android.content.Context
import com.elsanix.agents.app.UserAgentsWorkScheduler
import com.elsanix.agents.core.PushNotificationType
import com.elsanix.agents.core.PushNotificationTypeResolver
import com.elsanix.library.common.HidewayZoneHelper
import com.elsanix.library.model.ContentSource
import com.velvetro.utils.common.helpers.GsonHelper
import com.velvetro.utils.common.helpers.Logger

/**
 * The scheduler is a constructor parameter with a default instance, so a caller can pass in a
 * different one.
 */
class LightweightFcmMessagingCore(private val context: Context,
                                  private val userAgentsWorkScheduler: UserAgentsWorkScheduler = UserAgentsWorkScheduler()) {

    companion object {
        private val TAG = LightweightFcmMessagingCore::class.java.simpleName

        private const val JSON_PAYLOAD = "payload"
    }

    /**
     * Returns true for every LLNSAGENTS message, even one skipped because of BACKPAGE, so later
     * handlers never see it; returns false when the payload key is missing, parses to null or has
     * another type.
     */
    fun onMessageReceived(map: MutableMap<String, String?>): Boolean {

        Logger.d(TAG, "onMessageReceived")

        if (map.containsKey(JSON_PAYLOAD)) {

            Logger.d(TAG, "onMessageReceived contains payload")

            // Parse type.
            val message = GsonHelper.getInstance().fromJson(map[JSON_PAYLOAD], PushNotificationTypeResolver::class.java)
            if (message != null) {
                when (message.type) {
                    // LLN Agents.
                    PushNotificationType.LLNSAGENTS -> {

                        Logger.d(TAG, "onMessageReceived payload type is compatible with $TAG")

                        // When the content source is BACKPAGE, the message is claimed but no
                        // agents are scheduled.
                        if (HidewayZoneHelper.get() == ContentSource.BACKPAGE) {

                            Logger.d(TAG, "onMessageReceived content source is alien")

                            // Do nothing.
                        } else {

                            Logger.d(TAG, "onMessageReceived search thorough user agents")

                            // Search through message agents.
                            userAgentsWorkScheduler.searchThroughUserAgents(context)

                        }
                        return true
                    }
                    else -> {
                        // Nothing to do.
                    }
                }
            } else {
                Logger.d(TAG, "onMessageReceived can't resolve payload type")
            }
        }
        return false
    }
}
