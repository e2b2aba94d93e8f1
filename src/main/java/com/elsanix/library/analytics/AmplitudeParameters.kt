/*
 * Builds a JSON object from two user-preference flags and hands it to a_2.a().a, and logs any
 * exception rather than throwing it.
 */
package com.elsanix.library.analytics

import com.b.a.a_2
import com.elsanix.library.common.Prefs
import com.velvetro.utils.common.helpers.Logger
import org.json.JSONObject

object AmplitudeParameters {
    private val TAG = com.elsanix.library.analytics.AmplitudeParameters::class.java.simpleName
    fun update() {
        try {
            val props = JSONObject()
            // has_ads is the inverse of disableAds, so true means ads are not disabled.
            props.put("has_ads", !Prefs.getInstance().userPreferences.disableAds().get())
            props.put(
                "notifications_v2",
                Prefs.getInstance().userPreferences.notificationsV2().get()
            )
            a_2.a().a(props)
        } catch (e: Exception) {
            Logger.e(TAG, null, e)
        }
    }
}
