/*
 * Writes a line to a temp log file and to the debug log. The work runs on a background dispatcher
 * when called from the main thread and inline on any other thread.
 */
package com.elsanix.library.common

import android.os.Looper
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object NotificationsLogger {
    val logsFile = FileManager.getInstance().getTempFile("notifications_logs.txt")

    fun log(line: String) {
        val runnable = Runnable {
            Logger.f(logsFile, line, 500)
            Logger.d("NotificationsLogger", line)
        }
        // file writes are moved off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The async result is never awaited, so log returns before the write runs.
            CoroutineScope(bgDispatcher).async { runnable.run() }
        } else {
            runnable.run()
        }
    }
}
