package com.elsanix.library.pitstop.core.threads

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Interface that provides core parts for wait for atomic boolean lptcore
 */
interface WaitForAtomicBooleanLPTI {

    /**
     * Returning null cancels the wait without a callback.
     */
    fun atomicBoolean(): AtomicBoolean?

    val callback: Runnable?

    fun releaseResources()

}
