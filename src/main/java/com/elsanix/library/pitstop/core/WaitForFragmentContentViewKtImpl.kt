/*
 * Waits on a background coroutine until a ContentView taken from the takeControl arguments says it
 * is available, then calls its onAvailable on the UI dispatcher. The view is held only through a
 * weak reference. The loop polls every 200 ms and also stops on interrupt, when the session-end
 * listener fires, or once the view has been collected. interrupt cancels the polling job.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.interfaces.ContentView
import com.elsanix.library.pitstop.BasePitStop
import com.elsanix.library.receivers.SessionEventsReceiver
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import com.velvetro.utils.common.helpers.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForFragmentContentViewKtImpl : BasePitStop() {

    companion object {
        private val TAG = WaitForFragmentContentViewKtImpl::class.java.simpleName
    }

    /**
     * A weak reference keeps this pit stop from holding the view alive; the getter returns null
     * once the view has been collected.
     */
    private var contentViewRef: WeakReference<ContentView>? = null

    private var contentView: ContentView?
        get() = contentViewRef?.get()
        set(value) {
            contentViewRef = if (value != null) WeakReference<ContentView>(value) else null
        }

    private var job: Job? = null
    private val sessionEventsReceiver: SessionEventsReceiver = SessionEventsReceiver()
    /**
     * Its flag is read by the polling loop and is set by onSessionEnd. It is attached in init, so
     * it is in place before any takeControl call.
     */
    private val sessionListener = InternalOnActionistener()

    init {
        sessionEventsReceiver.setListener(sessionListener)
    }

    override fun takeControl(integer: Int?, context: Context?, obj: Any?, callback: Runnable, array: ObjectsArray?) {
        super.takeControl(integer, context, obj, callback, array)
        // Takes the first ContentView among the items and ignores any later ones; a null array or
        // no match leaves the field unchanged.
        array?.items?.let { items ->
            for (item in items) {
                if (item is ContentView) {
                    contentView = item
                    break
                }
            }
        }
        // Without a view no job is started, though super.takeControl has already run.
        if (contentView == null) {
            if (CraigslistApplication.DEBUG) Logger.d(TAG, "ContentView is null")
            return
        }
        job = CoroutineScope(bgDispatcher).launch {
            var contentViewLocal = contentView
            // The loop ends when the run is interrupted, the session ends, the view is collected
            // (local becomes null) or the view becomes available. For example, a view that turns
            // available on the third check is seen after about 400 ms.
            while (!isInterrupted() && !sessionListener.isSessionEnded && contentViewLocal != null && !contentViewLocal.isAvailable()) {
                // don't hold a strong reference while waiting
                contentViewLocal = null
                delay(200)
                // Re-reads through the weak reference, so this gives null if the view was
                // collected during the delay.
                contentViewLocal = contentView
            }
            // Separates the available exit from the interrupt, session-end and collected exits,
            // which all land in the else branch.
            if (contentViewLocal != null && contentViewLocal.isAvailable()) {
                Logger.d(TAG, "ContentView is visible now. Execute postponed action. $contentView")
                // Only reached with a view that is available.
                launch(uiDispatcher) { contentViewLocal?.onAvailable() }
            } else {
                Logger.d(TAG, "ContentView is dead in the end")
            }
        }
    }

    override fun interrupt() {
        super.interrupt()
        // Cancelling stops the job at its delay, so onAvailable is not called.
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }

    /**
     * onSessionStart is empty, so isSessionEnded only ever goes from false to true.
     */
    class InternalOnActionistener : SessionEventsReceiver.OnActionistener {
        var isSessionEnded = false

        override fun onSessionStart() {

        }

        override fun onSessionEnd() {
            isSessionEnded = true
        }
    }

}
