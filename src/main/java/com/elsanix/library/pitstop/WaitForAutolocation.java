/*
 * Waits for a broadcast saying the auto location was found, with a WaitForAutolocationLPT job as
 * the fallback timer. The broadcast, the job's onTimeoutError and interrupt all end in proceed.
 * proceed unregisters the receiver and takes the callback out, so the callback runs at most once
 * and never after an interrupt. With no context, or with auto location off, no receiver or job is
 * set up.
 */
package com.elsanix.library.pitstop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.pitstop.core.threads.WaitForAutolocationLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAutolocationLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

/**
 * Holds the call until the auto location is detected, at most 10 s; with auto location off it
 * goes on at once, and on timeout it goes on without a location.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_autolocation)
public final class WaitForAutolocation extends BasePitStop implements WaitForAutolocationLPTI {
    private static final String TAG = WaitForAutolocation.class.getSimpleName();

    /**
     * Set by the receiver; the job reads it through isAutoLocationDetected.
     */
    private final AtomicBoolean detected = new AtomicBoolean();
    /**
     * Non-null only while the receiver is registered, so proceed unregisters it exactly once.
     */
    private Context context;
    private Runnable callback;
    private Job job;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is set before proceed runs the callback.
            detected.set(true);
            proceed();
        }
    };

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        this.callback = callback;
        if (context == null || !Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get()) {
            proceed();
            return;
        }
        // The receiver is registered on the application context rather than on the context that
        // was passed in, and proceed unregisters it from that same context.
        this.context = context.getApplicationContext();
        // From API 33 an export flag can be given; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, new IntentFilter(Constants.INTENT_ACTION_AUTO_LOCATION_DETECTED), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, new IntentFilter(Constants.INTENT_ACTION_AUTO_LOCATION_DETECTED));
        }
        // The job starts only after the receiver is registered.
        job = new WaitForAutolocationLPT(this).start();
    }

    // Runs the held call once, whichever of detection and timeout comes first.
    private synchronized void proceed() {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
        // Taking the callback and clearing it under the lock turns any later call into a no-op.
        Runnable run = callback;
        callback = null;
        if (run != null && !isInterrupted()) {
            run.run();
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
        // Runs after super.interrupt, so proceed unregisters the receiver but skips the callback
        // if isInterrupted now reports true.
        proceed();
    }

    @Override
    public boolean isAutoLocationDetected() {
        return detected.get();
    }

    @Override
    public void onTimeoutError() {
        // A timeout is only logged at debug level; otherwise it ends like a detection.
        Logger.d(TAG, "Auto location is not detected in time");
        proceed();
    }
}
