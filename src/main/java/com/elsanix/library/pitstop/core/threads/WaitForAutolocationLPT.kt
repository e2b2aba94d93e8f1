package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait for auto location detected, reports timeout error after 10000 ms
 */
class WaitForAutolocationLPT(
    val core: WaitForAutolocationLPTI
) {

    /**
     * Start loop wait for value
     *
     * @return job that wait for auto location detected
     */
    fun start(): Job {
        // Start time is taken before launch, so dispatch delay counts toward the 10000 ms limit.
        val start = System.currentTimeMillis()
        return CoroutineScope(bgDispatcher).launch {
            while (!core.isAutoLocationDetected && System.currentTimeMillis() - start < 10000) {
                delay(200)
            }
            // Checked again so detection that lands during the last delay is not reported as a
            // timeout.
            if(!core.isAutoLocationDetected){
                // Called on the background dispatcher, not the UI thread.
                core.onTimeoutError()
            }
        }
    }
}
