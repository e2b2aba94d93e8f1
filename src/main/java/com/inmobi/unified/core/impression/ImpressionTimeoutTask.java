package com.inmobi.unified.core.impression;

import java.util.TimerTask;

/**
 * This timer task keeps track of whether a view
 * timed out waiting for an impression to be triggered.
 */
public final class ImpressionTimeoutTask extends TimerTask {
    final ViewImpressionTracker tracker;

    /**
     * Creates a timer task that keeps track of whether the tracker's view
     * times out or not.
     */
    public ImpressionTimeoutTask(ViewImpressionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // The listener is read before the impressed check, so a listener collected meanwhile just
        // gets no callback.
        final ViewImpressionTracker.ImpressionListener listener = tracker.listenerRef.get();
        // Once an impression has fired, a late timeout does nothing.
        if (!tracker.impressed) {
            tracker.timedOut = true;
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
