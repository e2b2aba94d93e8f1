/*
 * Runs Callables on coroutines over the shared thread pool and, in the continuation form, delivers
 * their outcome back on the main looper. Each call starts its own parentless scope, so the
 * returned Job is the only handle for cancelling it. An exception from the callable becomes a
 * faulted ContinuationResult, or in the delayed form is dropped.
 */
package com.velvetro.common.kotlin

import android.os.Handler
import android.os.Looper
import com.velvetro.aspects.classes.ThreadPoolHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/** Background work runs on the shared worker pool, UI work on the main looper. */
val bgDispatcher: CoroutineDispatcher = ThreadPoolHolder.THREAD_POOL_EXECUTOR.asCoroutineDispatcher()
val uiDispatcher: CoroutineDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()

fun interface Continuation<T> {
    fun then(result: T)
}

/** Outcome of a background call: its result, or the error it failed with. */
class ContinuationResult<T>(val result: T?, val error: Throwable?) {
    /**
     * A callable that returns null gives a null result that is not faulted; only a caught
     * exception sets error.
     */
    val isFaulted: Boolean get() = error != null
}

/** Runs the callable in the background, then hands its outcome to the continuation on the UI thread. */
fun <T> callInBackground(callable: Callable<T>, continuation: Continuation<ContinuationResult<T>>?): Job =
    CoroutineScope(bgDispatcher).launch {
        val outcome = try {
            ContinuationResult(callable.call(), null)
        } catch (e: Exception) {
            ContinuationResult<T>(null, e)
        }
        // With a null continuation the outcome is simply discarded.
        if (continuation != null) withContext(uiDispatcher) { continuation.then(outcome) }
    }

/** Runs the callable in the background after delayMs. */
fun <T> callInBackground(callable: Callable<T>, delayMs: Long): Job =
    CoroutineScope(bgDispatcher).launch {
        // A zero or negative delay runs the callable at once; delay suspends without holding a
        // pool thread.
        if (delayMs > 0) delay(delayMs)
        try {
            callable.call()
        } catch (e: Exception) {
            // This overload has no continuation, so an error from the callable is dropped.
        }
    }
