package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait until it's become true or timeout exceed
 */
class WaitForAtomicBooleanLPT(
    val core: WaitForAtomicBooleanLPTI
) {

    /**
     * Start loop
     *
     * @param timeoutMs - timeout for loop in millis
     * @return coroutine job that waits for the atomic boolean
     */
    fun start(timeoutMs: Long): Job {
        return CoroutineScope(bgDispatcher).launch {
            // Timer starts inside the coroutine, so dispatch delay does not count toward
            // timeoutMs; timeoutMs of zero or less skips waiting.
            val start = System.currentTimeMillis()
            // Fetched again on every poll, so the core may swap or drop the instance while
            // waiting.
            var atomicBoolean = core.atomicBoolean()
            // A null boolean from the core stops waiting at once and skips the callback.
            while (atomicBoolean != null && !atomicBoolean.get()
                && System.currentTimeMillis() - start < timeoutMs) {
                delay(100)
                atomicBoolean = core.atomicBoolean()
            }
            if (atomicBoolean != null) {
                // Runs on timeout too, not only when the boolean turns true.
                launch(uiDispatcher) {
                    core.callback?.run()
                    core.releaseResources()
                }
            }
        }
    }
}
