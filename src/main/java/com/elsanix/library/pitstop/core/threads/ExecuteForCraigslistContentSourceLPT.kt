/*
 * Polls a status source every 500 ms for about five seconds, then hands off. If the zone is
 * CRAIGSLIST, it runs the callback and releases resources on the UI dispatcher; otherwise it only
 * releases resources.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.common.HidewayZoneHelper
import com.elsanix.library.model.ContentSource
import com.elsanix.library.model.ContentSourceTaskStatus
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * wait briefly for craigslist task
 */
internal class ExecuteForCraigslistContentSourceLPT(val core: ExecuteForCraigslistContentSourceLPTI) {

    fun start(): Job {
        val startTime = System.currentTimeMillis()

        return CoroutineScope(bgDispatcher).async {
            var status = core.getContentSourceTaskStatus()
            // startTime is taken before the coroutine starts, so the 5000 ms includes dispatch
            // time, and the loop makes about ten checks at most.
            while (status != ContentSourceTaskStatus.FINISHED && System.currentTimeMillis() - startTime < 5000) {
                delay(500)
                status = core.getContentSourceTaskStatus()
            }

            // A null or other status that times out still passes this test. Only PROCESSING skips
            // both the callback and the release.
            if (status != ContentSourceTaskStatus.PROCESSING) {
                if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                    launch(uiDispatcher) {
                        core.getCallback()?.run()
                        core.releaseResources()
                    }
                } else {
                    core.releaseResources()
                }
            }
        }
    }
}
