/*
 * Polls the core's existence flag on a background dispatcher every 500 ms for up to 5 seconds,
 * then on the UI dispatcher runs the optional callback and then releaseResources.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForObjectLPT(val core: WaitForObjectLPTI) {

    fun start(): Job {
        // Taken before the coroutine is scheduled, so any dispatch delay counts toward the 5000 ms
        // limit.
        val startTime = System.currentTimeMillis()

        return CoroutineScope(bgDispatcher).async {
            // Poll until the object appears or the timeout elapses
            while(true) {
                if (core.isObjectExist) {
                    break
                }
                if (System.currentTimeMillis() - startTime >= 5000){
                    break
                }

                delay(500)
            }

            launch(uiDispatcher) {
                core.callback?.run()

                core.releaseResources()
            }
        }
    }
}
