package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits until animation ends or 2000 ms timeout passes, then calls callback on UI thread
 */
class WaitForAnimationEndLPT(
    val core: WaitForAnimationEndLPTI
) {

    /**
     * Start waiting animation finishes
     *
     * @return job that waits animation end
     */
    fun start(): Job {
        // Timestamp is taken before launch, so time spent waiting for a background thread counts
        // toward the 2000 ms limit.
        val timestamp = System.currentTimeMillis()
        return CoroutineScope(bgDispatcher).launch {
            //Wait until animation finish
            while (core.isAnimating && System.currentTimeMillis() - timestamp < 2000) {
                // Polls every 200 ms, so the callback may run up to about 200 ms after animation
                // ends or the limit passes.
                delay(200)
            }
            // Callback and release always run, whether animation ended or the timeout hit, and
            // callback runs before release.
            launch(uiDispatcher){
                core.callback?.run()
                core.releaseResources()
            }
        }
    }
}
