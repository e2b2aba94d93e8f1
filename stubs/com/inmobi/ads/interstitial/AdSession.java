// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.interstitial;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.core.AdRequest;
import com.inmobi.tracking.EventTracker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One ad's life: state codes 1/2/4 loading, 6/7/8 active, 10 fetching signals. Events go to the
 * AerServ base event URL.
 */
public abstract class AdSession {
    public int state;
    public boolean isFetchingSignals;
    public String requestId = java.util.UUID.randomUUID().toString();
    public JSONObject jsonExtras = new JSONObject();
    public final Executor signalsExecutor = Executors.newSingleThreadExecutor();
    protected AdRequest request;
    protected AdSessionListener listener;

    public abstract static class AdSessionListener {
        public void onAdWillShow() {}
        public void onAdDisplayed() {}
        public void onAdFetchSuccess() {}
        public void onAdFetchFailed(InMobiAdRequestStatus status) {}
        public void onAdLoadFailed(AdSession session, InMobiAdRequestStatus status) {}
        public void onAdLoadSucceeded() {}
        public void onInternalLoadFailure(AdSession session, InMobiAdRequestStatus status) {}
        public void onRequestCreationFailed(InMobiAdRequestStatus status) {}
        public void onAdShowFailed() {}
        public void onAdDismissed() {}
        public void onShowTimeOut() {}
        public void onBitmapFailure() {}
        public void onSignalsFetched(byte[] signals) {}
    }

    /** Collects the request signals and hands them to the listener. */
    public static class GetSignalsTask implements Runnable {
        private final AdSession session;
        private final AdSessionListener listener;

        public GetSignalsTask(AdSession session, AdSessionListener listener, long startTime) {
            this.session = session;
            this.listener = listener;
        }

        @Override
        public void run() {
            session.isFetchingSignals = false;
            if (listener != null) {
                listener.onSignalsFetched(session.jsonExtras.toString().getBytes());
            }
        }
    }

    public com.inmobi.ads.modelsv2.AdUnit adUnit;

    public AdSessionListener getListener() { return listener; }

    public com.inmobi.ads.modelsv2.AdUnit getAdUnit() { return adUnit; }

    /** Shows the ad after a show timeout. */
    public void c(AdSessionListener listener) { state = 7; listener.onAdWillShow(); listener.onAdDisplayed(); }

    public void trackAdEvent(AdSessionListener source, String event, String reason) {
        EventTracker.sendBaseEvent(requestId, event, request != null ? String.valueOf(request.placementId) : "");
    }

    public void logEvent(String event) {}
    public void logEvent(String event, long startTime) {}
    public void onLoadFinished() { state = 2; }
    public boolean canFailover() { return false; }
    public void processAd() { state = 4; }
    public void markLoadFailed() { state = 3; }
    public void cleanUp() { state = 0; }
    public void load(byte[] data) { state = 1; }
    public void discard() { state = 0; }
}
