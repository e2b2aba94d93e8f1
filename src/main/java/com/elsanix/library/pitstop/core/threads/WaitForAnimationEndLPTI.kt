package com.elsanix.library.pitstop.core.threads

/**
 * Interface that provides core parts to wait for animation end lptcore
 */
interface WaitForAnimationEndLPTI {

    /**
     * Read from a background thread every 200 ms until false.
     */
    val isAnimating: Boolean

    /**
     * Null means only resources are released.
     */
    val callback: Runnable?

    fun releaseResources()
}
