/*
 * Supplies WaitForObjectLPT with the flag it polls, an optional callback and cleanup.
 */
package com.elsanix.library.pitstop.core.threads

interface WaitForObjectLPTI {
    val isObjectExist: Boolean
    val callback: Runnable?
    fun releaseResources()
}
