package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Relays keyword requests to one listener; with none set, each request is dropped.
 */
@AReceiver(vvalue = R.string.receiver_prebid)
public final class PreBidReceiver {
    private OnResultListener listener;

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void requestAmazonKeywords();

        void requestPubNativeKeywords();
    }

    /**
     * The sender is not passed on; the listener only learns that a request happened.
     */
    public void requestAmazonKeywords(Object sender) {
        if (listener != null) {
            listener.requestAmazonKeywords();
        }
    }

    public void requestPubNativeKeywords(Object sender) {
        if (listener != null) {
            listener.requestPubNativeKeywords();
        }
    }

}
