/*
 * Waits on a background dispatcher until three Google purchase statuses each turn non-null,
 * checking every 100 ms, then on the UI dispatcher runs the callback and then releaseResources.
 * The three waits share one startTime, so together they stop after about 10 seconds, not 10 each.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForPurchaseResponseLPT(val core: WaitForPurchaseResponseLPTI) {

    // Waits until the getter reports a status or the timeout since startTime elapses
    suspend fun sleepWhile(startTime: Long, getter: StatusGetter) {
        while (true) {
            val status = getter.getStatus()
            // Any non-null value, true or false, ends the wait; only null keeps polling.
            if (status != null) {
                break
            }
            if (System.currentTimeMillis() - startTime >= 10000){
                break
            }

            delay(100)
        }
    }

    fun start(): Job {
        val startTime = System.currentTimeMillis()

        return CoroutineScope(bgDispatcher).async {
            sleepWhile(startTime, object : StatusGetter {
                override fun getStatus(): Boolean? {
                    return core.isGoogleInAppPurchased
                }
            })

            // Reached only after the previous status arrives or the deadline passes; past the
            // deadline each later wait checks once and returns.
            sleepWhile(startTime, object : StatusGetter {
                override fun getStatus(): Boolean? {
                    return core.isGoogleInAppLifetime
                }
            })

            sleepWhile(startTime, object : StatusGetter {
                override fun getStatus(): Boolean? {
                    return core.isGoogleSubscriptionYear
                }
            })

            launch(uiDispatcher) {
                core.callback?.run()

                core.releaseResources()
            }
        }
    }
}
