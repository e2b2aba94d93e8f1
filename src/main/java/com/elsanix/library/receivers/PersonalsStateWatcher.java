package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Receiver that forwards personals on/off changes to a single listener; the sender argument is
 * ignored.
 */
@AReceiver(vvalue = R.string.receiver_personals_state_watcher)
public final class PersonalsStateWatcher {
    private OnActionistener listener;

    public PersonalsStateWatcher() {

    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public interface OnActionistener {

        void onPersonalsStateChanged(Boolean personalsOn);
    }

    /**
     * Does nothing when no listener is set, so events that arrive before setListener are lost.
     */
    public void onPersonalsStateChanged(Object sender, Boolean personalsOn) {
        if (getListener() != null) {
            getListener().onPersonalsStateChanged(personalsOn);
        }
    }

}
