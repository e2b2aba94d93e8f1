/*
 * Rebuilds the background jobs for user search agents. On a background coroutine it cancels all
 * work tagged "user_agents", reads the locally saved searches and enqueues one network-bound
 * UserAgentsWorker for each search whose agent id is positive and enabled in UserAgentsStates. The
 * server-side agent list fetched through the search plugin is only logged and has no effect on
 * what is scheduled. Because cancellation comes before enqueueing, each call replaces the earlier
 * set of jobs with the current one.
 */
package com.elsanix.agents.app

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.library.common.NotificationsLogger
import com.elsanix.library.common.UserAgentsStates
import com.elsanix.library.model.Search
import com.elsanix.library.plugin.search.SearchRestPlugin
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
import com.elsanix.library.plugin.search.model.SearchAgent
import com.elsanix.library.provider.ContentProvidersHelper
import com.elsanix.library.workers.UserAgentsWorker
import com.velvetro.common.kotlin.bgDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserAgentsWorkScheduler {

    /**
     * Returns at once, because all work runs in a new scope launched on bgDispatcher that is never
     * stored, so the caller cannot await or cancel it.
     */
    fun searchThroughUserAgents(context: Context) {

        NotificationsLogger.log("Search through user agents")

        val scope = CoroutineScope(bgDispatcher)
        scope.launch {

            NotificationsLogger.log("Cancel all work by tag user_agents")

            // Cancel.
            WorkManager.getInstance()
                    .cancelAllWorkByTag("user_agents")

            // Go through scheduling logic.
            val searches = ContentProvidersHelper.savedSearches()
                    .get()

            // A null or empty search list skips scheduling, so the work cancelled above is not
            // replaced and no agent jobs remain.
            if (searches?.isNotEmpty() == true) {

                // Create new.
                var constraintsBuilder = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)

                // One builder is shared by every request, and each loop pass sets input data and
                // constraints again before build, so each request carries only its own agent_id.
                var userAgentBuilder = OneTimeWorkRequest.Builder(UserAgentsWorker::class.java)
                        .addTag("user_agents")

                // If the plugin lookup yields null, only a log line is written and local
                // scheduling still goes ahead.
                val srp = LLAgentsClient.getInstance()
                        .pickPlugin(SearchRestPlugin::class.java) as SearchRestPluginInterface?

                if (srp != null) {
                    NotificationsLogger.log("Retrieve user search agents list")
                    val response = srp.list()
                    val searchAgents = response?.searchAgents

                    if (searchAgents != null) {
                        NotificationsLogger.log("Iterate through user search agents list")

                        for (searchAgent: SearchAgent? in searchAgents) {
                            if (searchAgent != null) {
                                NotificationsLogger.log("User search agent ${searchAgent.id} state is ${searchAgent.isEnabled()} in list")
                            } else {
                                NotificationsLogger.log("User search agent is null")
                            }
                        }
                    } else {
                        NotificationsLogger.log("User search agents list is null")
                    }
                } else {
                    NotificationsLogger.log("Search plugin is null")
                }

                NotificationsLogger.log("Iterate through local searches")

                for (search: Search? in searches) {
                    // A null search becomes -1 and falls into the last branch with zero and
                    // negative ids; for example, id 0 logs the "greater than 0" message, and id 7
                    // with a false state logs that it is disabled.
                    val agentId = search?.agentId ?: -1
                    // The positive-id test comes first, so UserAgentsStates.get is only asked
                    // about ids above zero.
                    if (agentId > 0 && UserAgentsStates.get(context, agentId)) {
                        val constraints = constraintsBuilder.build()
                        val request = userAgentBuilder
                                .setInputData(Data.Builder().putInt("agent_id", agentId)
                                        .build())
                                .setConstraints(constraints)
                                .build()

                        NotificationsLogger.log("Enqueue work request for user agent $agentId")
                        // Schedule worker.
                        WorkManager.getInstance()
                                .enqueue(request)
                    } else if (agentId > 0) {
                        NotificationsLogger.log("User agent $agentId is disabled, skip search")
                    } else {
                        NotificationsLogger.log("User agent ID should be greater that 0")
                    }
                }
            } else {
                NotificationsLogger.log("No searches found")
            }
        }
    }
}
