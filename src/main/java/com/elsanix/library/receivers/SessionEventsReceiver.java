package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Forwards session start and end events to one listener; without one they are discarded.
 */
@AReceiver(vvalue = R.string.receiver_session_events)
public final class SessionEventsReceiver {
    private OnActionistener listener;

    public SessionEventsReceiver() {

    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public interface OnActionistener {

        void onSessionStart();

        void onSessionEnd();
    }

    /**
     * The sender is ignored, so the listener cannot tell where the event came from.
     */
    public void onSessionStart(Object sender) {
        if (getListener() != null) {
            getListener().onSessionStart();
        }
    }

    public void onSessionEnd(Object sender) {
        if (getListener() != null) {
            getListener().onSessionEnd();
        }
    }
}
