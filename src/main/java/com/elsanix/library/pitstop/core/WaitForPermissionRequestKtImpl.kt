/*
 * Waits on a background coroutine until the user preferences stop requiring a permission prompt,
 * then runs the callback saved by takeControl once, on the UI dispatcher. takeControl has to come
 * before waitPermissionRequest, or there is no callback to run. interrupt cancels the polling job,
 * and the isInterrupted check in executeMethod stops a run that was already queued.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import com.elsanix.library.common.Prefs
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait task for ask permission request
 */
internal class WaitForPermissionRequestKtImpl : BasePitStop(), WaitForPermissionRequestImpl {
    companion object {
        private val TAG = WaitForPermissionRequestKtImpl::class.java.simpleName
    }

    private var callbackRef: WeakReference<Runnable>? = null
    private var job: Job? = null

    override fun takeControl(id: Int?, context: Context?, payload: Any?, callback: Runnable, args: ObjectsArray) {
        super.takeControl(id, context, payload, callback, args)

        this.callback = callback
    }

    // Held weakly so a pending wait does not keep the callback alive
    private var callback: Runnable?
        get() {
            return callbackRef?.get()
        }
        set(value) {
            callbackRef = value?.let { WeakReference(it) }
        }

    /**
     * The isInterrupted guard and clearing the callback after it runs mean the callback runs at
     * most once and never after interrupt.
     */
    internal fun executeMethod() {
        if (isInterrupted) return
        callback?.run() // run forward
        callback = null
    }

    override fun waitPermissionRequest() {
        job = CoroutineScope(bgDispatcher).async {
            // The preference is read again every 500 ms, so a 1.2 s prompt takes three checks
            // before the loop ends.
            while (!isInterrupted && Prefs.getInstance().getUserPreferences().requiresAskPermissions().get()) {
                delay(500)
            }

            launch(uiDispatcher) {
                executeMethod()
            }
        }
    }

    override fun interrupt() {
        super.interrupt()
        // Cancelling ends the delay at once, so executeMethod is never scheduled.
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }
}
