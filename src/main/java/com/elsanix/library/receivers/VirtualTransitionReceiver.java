package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_virtual_transition)
public final class VirtualTransitionReceiver {

    private OnResultListener listener;

    public interface OnResultListener {
        void onVirtualTransition();
    }

    public OnResultListener getListener() {
        return listener;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set; the sender is not used.
     */
    public void onVirtualTransition(Object sender) {
        if(getListener() != null)
            getListener().onVirtualTransition();
    }


}
