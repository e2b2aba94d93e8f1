/*
 * Runs a callback once the front activity is ALIVE and its class simple name contains
 * "MainActivity". If that already holds when takeControl is called, the callback runs at once.
 * Otherwise a background coroutine polls every 500 ms and then runs it on the UI dispatcher. Front
 * activity and state come from WaitForFrontActivityResumeCommonImpl, and interrupt cancels the
 * polling.
 */
package com.elsanix.library.pitstop.core

import android.app.Activity
import android.content.Context
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ActivityStateType
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.helpers.string.StringAnalyzer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForFrontActivityResumeKtImpl : BasePitStop() {

    /**
     * Holds the pending action only while waiting; the UI step clears it after running.
     */
    private var callback: Runnable? = null
    private var job: Job? = null

    companion object {
        private val TAG = WaitForFrontActivityResumeKtImpl::class.java.simpleName

        private fun getFrontActivityState(): ActivityStateType {
            return WaitForFrontActivityResumeCommonImpl.getFrontActivityState()
        }

        fun getFrontActivity(): Activity? {
            return WaitForFrontActivityResumeCommonImpl.getFrontActivity()
        }
    }

    fun isMainActivityRestored(): Boolean {
        // A null front activity gives false. The check is a substring match on the simple name, so
        // any class whose name contains it passes.
        return getFrontActivity()?.javaClass?.let { StringAnalyzer.contains(it.simpleName, "MainActivity") } ?: false
    }

    override fun takeControl(integer: Int?, context: Context?, obj: Any?, callback: Runnable?, args: ObjectsArray) {
        super.takeControl(integer, context, obj, callback, args)
        // Both checks must hold. The immediate run happens on the calling thread and does not
        // store the callback.
        if (getFrontActivityState() == ActivityStateType.ALIVE && isMainActivityRestored()) {
            // target action can be executed immediately
            callback?.run()
        } else {
            this.callback = callback
            waitActivityRestore()
        }
    }

    fun waitActivityRestore() {
        job = CoroutineScope(bgDispatcher).launch {
            var isActivityRestored = isMainActivityRestored()
            var frontActState = getFrontActivityState()
            // The interrupt check runs before each delay. For example, if both conditions first
            // hold on the second recheck, the callback is posted after about 1 s.
            while (!(isActivityRestored && frontActState == ActivityStateType.ALIVE)) {
                if (isInterrupted()) break
                delay(500)
                isActivityRestored = isMainActivityRestored()
                frontActState = getFrontActivityState()
            }
            // Needed because the loop also exits through the break on interrupt.
            if (isActivityRestored && frontActState == ActivityStateType.ALIVE) {
                launch(uiDispatcher) {
                    // Checks again because an interrupt can arrive after the post and before this
                    // block runs; the callback is cleared either way.
                    if (!isInterrupted()) {
                        Logger.d(TAG, "Main activity restored ${getFrontActivity()}")
                        callback?.run()
                    }
                    callback = null
                }
            }
        }
    }

    override fun interrupt() {
        super.interrupt()
        // Cancelling stops the loop at its delay, so no UI step is posted.
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }
}
