/*
 * Waits in the background for the core's ad to finish loading. It then runs the core's callback on
 * the UI dispatcher, or shows an error toast if the ad never loads. A loading toast appears first
 * only when the ad is not loaded yet, and releaseResources is called on both outcomes.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.R
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaterialWaitForAdLoadResponseLPT constructor(val core: MaterialWaitForAdLoadResponseLPTI) {

    /**
     * Returns null and starts nothing when the core has no ad.
     */
    fun start(): Job? = core.getAd()?.let { ad ->

        if (!ad.isLoaded) CoroutineScope(uiDispatcher).launch {
            core.showShortToastMessage(R.string.common_loading)
        }

        // The 5 000 ms limit counts from here, before the background coroutine starts.
        val millisTs1 = System.currentTimeMillis()

        CoroutineScope(bgDispatcher).async {

            // Polls every 250 ms for up to 5 seconds until the ad has loaded
            suspend fun waitUntilDone(): Boolean {
                while (!ad.isLoaded && (System.currentTimeMillis() - millisTs1) < 5_000) {
                    delay(250)
                }
                return ad.isLoaded
            }

            when (waitUntilDone()) {
                true -> launch(uiDispatcher) {
                    core.getCallback()?.run()
                    core.releaseResources()
                }
                false -> {
                    // On failure, resources are released on the background dispatcher before the
                    // error toast is queued.
                    core.releaseResources()
                    launch(uiDispatcher) {
                        core.showShortToastMessage(R.string.pitstop_material_wait_for_ad_load_response_error)
                    }
                }
            }
        }
    }

}
