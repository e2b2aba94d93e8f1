/*
 * A pit stop that holds back its callback while the compatible_toolbar view of an
 * AppCompatActivity context is visible. takeControl either runs the callback at once or starts a
 * background coroutine that polls visibility and then runs the callback on the main dispatcher.
 * interrupt cancels that coroutine.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.elsanix.library.R
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class WaitForCompatibleActionBarGoneStateKtImpl : BasePitStop() {
    /**
     * Held weakly, so a waiting pit stop does not keep the activity alive; once the activity is
     * collected, the toolbar counts as hidden and the wait ends.
     */
    private var contextRef: WeakReference<Context>? = null
    private var callback: Runnable? = null
    private var job: Job? = null

    private fun setContext(context: Context?) {
        contextRef = if (context != null) WeakReference(context) else null
    }

    private val context: Context?
        get() = contextRef?.get()

    /**
     * False when the context is gone or is not an AppCompatActivity, when it has no view with that
     * id, or when the view is INVISIBLE or GONE.
     */
    private val isCompatibleActionBarVisible: Boolean
        get() {
            if (context != null && context is AppCompatActivity) {
                val actionBar: View? = (context as AppCompatActivity).findViewById<View>(R.id.compatible_toolbar)
                if (actionBar != null && actionBar.visibility == View.VISIBLE) {
                    return true
                }
            }
            return false
        }

    override fun takeControl(priority: Int?, context: Context?, toPass: Any?, callback: Runnable, args: ObjectsArray) {
        super.takeControl(priority, context, toPass, callback, args)
        setContext(context)
        this.callback = callback
        if (isCompatibleActionBarVisible) {
            waitForForthcomingAction()
        } else {
            // Cleared before running, so the field is null while the callback executes.
            this.callback = null
            callback.run()
        }
    }

    // polls until the compatible toolbar is no longer visible, then runs the pending callback
    private fun waitForForthcomingAction() {
        job = CoroutineScope(bgDispatcher).async {

            // Polls with yield as the only pause, which suspends without any delay.
            while (isCompatibleActionBarVisible) {
                yield()
            }
            // This is a child of the async job, so cancelling the job in interrupt also cancels
            // the callback if it has not yet run.
            launch(Dispatchers.Main) {
                    callback?.run()
                    callback = null
                }

        }
    }

    override fun interrupt() {
        super.interrupt()
        if (job != null) {
            job!!.cancel(CancellationException(TAG + " interrupted"))
        }
        job = null
    }

    companion object {
        private val TAG = WaitForCompatibleActionBarGoneStateKtImpl::class.java.simpleName
    }
}
