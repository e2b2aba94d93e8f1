/*
 * Gives ExecuteForCraigslistContentSourceLPT the status to poll, the callback to run, and the
 * cleanup step.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.model.ContentSourceTaskStatus

internal interface ExecuteForCraigslistContentSourceLPTI {

    fun getContentSourceTaskStatus(): ContentSourceTaskStatus?

    fun getCallback(): Runnable?

    fun releaseResources()

}
