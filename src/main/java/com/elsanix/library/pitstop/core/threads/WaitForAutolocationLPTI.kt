package com.elsanix.library.pitstop.core.threads

/**
 * Interface that provides core parts for wait for auto location lptcore
 */
interface WaitForAutolocationLPTI {

    /**
     * Polled every 200 ms from a background thread.
     */
    val isAutoLocationDetected: Boolean

    /**
     * Invoked off the UI thread.
     */
    fun onTimeoutError()
}
