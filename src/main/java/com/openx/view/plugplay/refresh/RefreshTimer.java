package com.openx.view.plugplay.refresh;

import android.os.Handler;
import com.openx.view.plugplay.utils.logging.Logger2;

/**
 * Handles all operations needed for the refresh logic.
 */

public class RefreshTimer {


    /**
     * RefreshTimer verbose logging TAG.
     */
    private static final String TAG = "c";
    /**
     * A RefreshListener instance
     */
    private RefreshListener listener;


    /**
     * Describes whether the Timer is active or not
     */
    private boolean active = true;

    /**
     * Describes whether the Timer has refreshed or not
     */
    private boolean refreshed;

    /**
     * Runnable hosting the refresh logic.
     */

    private Runnable pendingRefresh = null;

    /**
     * Android Handler that schedules the runnable.
     */
    private Handler handler = null;


    /**
     * The handler binds to the calling thread's looper, so the timer must be built on a thread
     * that has one, and refreshes run there.
     */
    public RefreshTimer(RefreshListener listener) {
        super();
        handler = new Handler();
        this.listener = listener;
    }

    /**
     * Schedules a runnable after a certain time passed
     * @param runnable The runnable to be scheduled
     * @param delay The time (in milliseconds) in which callback should be invoked
     */
    private void schedule(Runnable runnable, long delay) {
        if(runnable != null && handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Schedules the refresh runnable to run after the specified time.
     * @param delay The time (in milliseconds) after which the refresh runs.
     */
    public void scheduleRefresh(final long delay) {
        pendingRefresh = new Runnable() {
            @Override
            public void run() {
                try {
                    // A stopped timer skips the refresh even if the runnable was already queued.
                    if(active) {
                        listener.onRefresh();
                        refreshed = true;
                    }
                } catch(Exception ex) {
                    // Listener failures are only logged, so one bad refresh does not break the
                    // caller's thread.
                    Logger2.d(TAG, "Exception at handleRefresh(): " + ex.getMessage());
                }
            }
        };
        schedule(pendingRefresh, delay);
    }

    /**
     * Sets the refresh rate of the current refresh timer. If 0, no refresh.
     * @param milliseconds The amount of time (in milliseconds the banner should be refreshed).
     */
    public void setInterval(int milliseconds) {
        // Clears the previously queued refresh first so intervals never stack; each call schedules
        // at most one run.
        cancelPending();
        // Zero or negative disables refresh; scheduling is one-shot, so a new call is needed for
        // each next refresh.
        if(milliseconds > 0) {
            scheduleRefresh(milliseconds);
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(null);
            // After stop the handler is gone, so later setInterval calls schedule nothing.
            handler = null;
        }
        active = false;
        refreshed = false;
    }

    public void cancelPending() {
        if(handler != null) {
            handler.removeCallbacks(pendingRefresh);
        }
    }

}
