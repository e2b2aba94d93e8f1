/*
 * Runs one saved-search agent as a WorkManager job. It reads the agent id from the input data,
 * checks that the agent is enabled, and loads its saved search. It takes locations from the
 * content provider, or from the cached settings if the provider has none, and then searches each
 * location. Ads from each search are stored and the new ones counted. A non-zero total is handed
 * to the messaging core as a notification payload, and the job asks for a retry only when every
 * location's search failed.
 */
package com.elsanix.library.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.model.AgentPushNotification
import com.elsanix.agents.model.ApsAgent
import com.elsanix.agents.plugin.settings.SettingsRestPlugin
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface
import com.elsanix.agents.plugin.settings.model.SettingsRequest
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.MultiFcmMessagingCore
import com.elsanix.library.R
import com.elsanix.library.analytics.AllAnalyticsServices
import com.elsanix.library.common.NotificationsLogger
import com.elsanix.library.common.Prefs
import com.elsanix.library.common.UserAgentsStates
import com.elsanix.library.core.parser.response.AdsLightweightResponse
import com.elsanix.library.model.Ads
import com.elsanix.library.model.Location
import com.elsanix.library.net.ApiClient_
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface
import com.elsanix.library.provider.ContentProvidersHelper
import com.velvetro.utils.common.helpers.GsonHelper
import com.velvetro.utils.common.managers.ResourcesManager

class UserAgentsWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

	/**
	 * Kotlin's `as` cast throws if the picked plugin is null or is not this interface.
	 */
	private fun getUberProxyRestPlugin(): UberProxyRestPluginV2Interface {
		return LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2::class.java) as UberProxyRestPluginV2Interface
	}

	override fun doWork(): Result {
		return if (inputData == null) {
			NotificationsLogger.log("No input data has been found")
			Result.failure()
		} else {
			// -1 is the default when the key is absent, so a missing or negative id ends the run
			// as a failure without a retry.
			val agentId = inputData.getInt("agent_id", -1)
			if (agentId < 0) {
				NotificationsLogger.log("agent_id is not presented at input data")
				Result.failure()
			} else if (!UserAgentsStates.get(context, agentId)) {
				NotificationsLogger.log("Agent $agentId was disabled")
				Result.failure()
			} else {
				val search = ContentProvidersHelper.savedSearches().byAgentId(agentId)
				if (search == null) {
					NotificationsLogger.log("Saved search with agent_id = $agentId is not found")
					Result.failure()
				} else {
					// Provider locations take precedence; settings locations are read only when
					// the provider returns null or an empty array.
					var locations = ContentProvidersHelper.flocations().get()
					if(locations == null || locations.isEmpty()) {
						locations = settingsLocations()
					}
					if (locations == null || locations.isEmpty()) {
						NotificationsLogger.log("No locations has been found")
						Result.failure()
					} else {
						val uberProxyRestPlugin = getUberProxyRestPlugin()
						Prefs.ensureContext(context)
						if (uberProxyRestPlugin.isUberProxyMode()) {
							NotificationsLogger.log("Proxy mode is ON for agent $agentId")
							if (Prefs.getInstance().getUserPreferences().appInBackground().get()) {
								NotificationsLogger.log("Is in background")
								// The proxy timestamp applies only in proxy mode while the app is
								// in the background. For example, 31 minutes elapsed is 1,860,000
								// ms, which exceeds 1,800,000, so the proxy is disabled before
								// searching. With 10 minutes elapsed, the log shows 600000ms in
								// proxy mode and 1200000ms left.
								val currentTime = System.currentTimeMillis()
								val elapsedTime = currentTime - Prefs.getInstance().getUserPreferences().userAgentSearchViaProxyTimestamp()
									.get()
								if (elapsedTime > PROXY_MODE_TIMEOUT) {
									NotificationsLogger.log("Time to switch off proxy mode and try again")
									uberProxyRestPlugin.disableProxy()
								} else {
									NotificationsLogger.log(
										elapsedTime.toString() + "ms in proxy mode" + ", " + (PROXY_MODE_TIMEOUT - elapsedTime) + "ms left"
									)
								}
							} else {
								NotificationsLogger.log("Is in foreground")
							}
						} else {
							NotificationsLogger.log("Proxy mode is OFF for agent $agentId")
						}
						var retryCounter = 0
						var resultingCount = 0
						for (location in locations) {
							var response: Ads? = null
							try {
								// Proxy mode is read again because it may have been disabled
								// above, so the analytics event matches the mode of this search.
								if (uberProxyRestPlugin.isUberProxyMode()) {
									NotificationsLogger.log("User agent search via proxy EVENT")
									AllAnalyticsServices.getInstance().userAgentSearchViaProxy()
								} else {
									NotificationsLogger.log("User agent search EVENT")
									AllAnalyticsServices.getInstance().userAgentSearch()
								}
								response = ApiClient_.getInstance_(applicationContext).search(location, search, AdsLightweightResponse::class.java)
							} catch (e: Exception) {
								// a failed search is counted as a failure below
							}
							// A thrown exception and a null result both count as one failed
							// location.
							if (response == null) {
								retryCounter++
							} else {
								// The count returned by add, not the size of response.ads, goes
								// toward the total and the notification.
								val addedCount: Int = ContentProvidersHelper.kads().add(response.ads)
								NotificationsLogger.log(addedCount.toString() + " new results (agent_id = " + agentId + ") for " + location + " with " + search)
								resultingCount += addedCount
							}
						}
						// The job retries only when all locations failed. With three locations and
						// two failures the run still succeeds, even if it found no new ads.
						if (retryCounter != locations.size) {
							if (resultingCount == 0) {
								NotificationsLogger.log("No new ads for agent_id = $agentId. Take a rest")
								Result.success()
							} else {
								NotificationsLogger.log("$resultingCount overall results count for (agent_id = $agentId)")
								val agentPushNotification = AgentPushNotification()
								agentPushNotification.aps = ApsAgent()
								val alert = String.format(
									ResourcesManager.getInstance(applicationContext).getString(R.string.status_bar_push_notification_message_format),
									resultingCount, search.name
								)
								agentPushNotification.aps.alert = alert
								agentPushNotification.aps.badge = resultingCount.toLong()
								// searchInfo maps this agent id to its count, for example {7: 12}
								// for agent 7 with 12 new ads.
								agentPushNotification.searchInfo = linkedMapOf(Pair(agentId, resultingCount))
								val stringStringMap: MutableMap<String, String?> = HashMap()
								stringStringMap["payload"] = GsonHelper.getInstance()
									.toJson(agentPushNotification)
								// The notification is not posted here; the messaging core gets a
								// map whose payload key holds the Gson JSON of the notification.
								multiFcmMessagingCore.onMessageReceived(stringStringMap)
								Result.success()
							}
						} else {
							NotificationsLogger.log("Retry because number of fails are equal to number of locations")
							Result.retry()
						}
					}
				}
			}
		}
	}

	companion object {
		private const val PROXY_MODE_TIMEOUT = 30 * 60 * 1000 //30 minutes
		/**
		 * Built once from the application instance and shared by every run of this worker.
		 */
		private val multiFcmMessagingCore = MultiFcmMessagingCore(
			CraigslistApplication_.getInstance()
		)

		/**
		 * Each cached settings location becomes an app Location whose link is the entry's
		 * toString. The result is an empty array when the client, the cached request or its
		 * location list is null.
		 */
		fun settingsLocations(): Array<Location> {
			val locations = ArrayList<Location>()

			val llAgentsClient = LLAgentsClient.getInstance()
			if (llAgentsClient != null) {

				val settingsRestPlugin = llAgentsClient.pickPlugin(
					SettingsRestPlugin::class.java
				) as SettingsRestPluginInterface
				val request: SettingsRequest? = settingsRestPlugin.cache()
				var settingsLocations: Array<com.elsanix.agents.plugin.settings.model.Location?>? = null
				if (request != null) {
					settingsLocations = request.locations
				}
				if (settingsLocations != null) {
					for (l in settingsLocations) {
						val location = Location()
						location.link = l.toString()
						locations.add(location)
					}
				}
			}
			return locations.toTypedArray()
		}
	}
}
