package com.inmobi.ads.omid;

import com.iab.omid.library.inmobi.adsession.Owner;

/**
 * This class holds the event objects of a {@link com.iab.omid.library.inmobi.adsession.AdSession} and
 * provides access to the corresponding methods to record events on it.
 */
final class OmidSessionEvents {

    private com.iab.omid.library.inmobi.adsession.AdEvents adEvents;
    com.iab.omid.library.inmobi.adsession.video.VideoEvents videoEvents;

    /**
     * Video events are created only for native video ads; ad events are always created.
     * @param adSession the given adSession
     * @param assetType the asset type
     */
    public OmidSessionEvents(com.iab.omid.library.inmobi.adsession.AdSession adSession, String assetType) {
        // Only the exact string "native_video_ad" also gets video events, and the case falls
        // through so ad events are created as well. A null assetType makes the switch throw
        // NullPointerException.
        switch (assetType) {
            case "native_video_ad":
                // Video events are created before ad events, so a failure here (non-native owner,
                // started or duplicate session) throws before any ad events exist.
                videoEvents = createVideoEvents(adSession);
                // fall through
            default:
                adEvents = createAdEvents(adSession);
        }
    }

    /**
     * Create ad events for the given session.
     *
     * @param adSession the given adSession
     * @return ad events
     */
    private com.iab.omid.library.inmobi.adsession.AdEvents createAdEvents(final com.iab.omid.library.inmobi.adsession.AdSession
            adSession) {
        com.iab.omid.library.inmobi.adsession.g session = (com.iab.omid.library.inmobi.adsession.g) adSession;
        com.iab.omid.library.inmobi.d.d.a(adSession, "AdSession is null");
        // A session holds at most one AdEvents; a second call for the same session throws instead
        // of replacing it.
        if (session.c.b != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        com.iab.omid.library.inmobi.d.d.a(session);
        com.iab.omid.library.inmobi.adsession.AdEvents events = new com.iab.omid.library.inmobi.adsession.AdEvents(session);
        session.c.b = events;
        return events;
    }

    /**
     * Create video events for the given session.
     *
     * @param adSession the given adSession
     * @return video events
     */
    private com.iab.omid.library.inmobi.adsession.video.VideoEvents createVideoEvents(final
            com.iab.omid.library.inmobi.adsession.AdSession adSession) {
        com.iab.omid.library.inmobi.adsession.g session = (com.iab.omid.library.inmobi.adsession.g) adSession;
        com.iab.omid.library.inmobi.d.d.a(adSession, "AdSession is null");
        com.iab.omid.library.inmobi.adsession.AdSessionConfiguration configuration = session.a;
        // Video events are only allowed for a native-owned session configuration; anything else
        // throws.
        if (Owner.NATIVE != configuration.b) {
            throw new IllegalStateException("Cannot create VideoEvents for JavaScript AdSession");
        }
        // Video events must be attached before the session starts.
        if (session.d_3) {
            throw new IllegalStateException("AdSession is started");
        }
        com.iab.omid.library.inmobi.d.d.a(session);
        // A session holds at most one VideoEvents.
        if (session.c.c_3 != null) {
            throw new IllegalStateException("VideoEvents already exists for AdSession");
        }
        com.iab.omid.library.inmobi.adsession.video.VideoEvents events =
                new com.iab.omid.library.inmobi.adsession.video.VideoEvents(session);
        session.c.c_3 = events;
        return events;
    }

    /**
     * Send Impression event. The session is started first if it has not been started yet; the impression is only
     * published once the session is running.
     */
    public final void sendImpression() {
        // Without ad events, sending an impression does nothing.
        if (adEvents == null) {
            return;
        }
        com.iab.omid.library.inmobi.adsession.AdEvents events = adEvents;
        com.iab.omid.library.inmobi.d.d.a(events.a);
        com.iab.omid.library.inmobi.adsession.AdSessionConfiguration configuration = events.a.a;
        // This check reads a different configuration field from the one createVideoEvents checks.
        if (Owner.NATIVE != configuration.a) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
        // An exception while starting the session is swallowed, so the method goes on to the
        // second check.
        if (!events.a.d()) {
            try {
                events.a.a();
            } catch (Exception e) {
                // a session that fails to start publishes no impression below
            }
        }
        // The session state is read again, so a failed start sends nothing and leaves the
        // once-only flag unset.
        if (events.a.d()) {
            com.iab.omid.library.inmobi.adsession.g session = events.a;
            // The flag is set only after a publish, so a second impression on the same session
            // throws.
            if (session.g) {
                throw new IllegalStateException("Impression event can only be sent once");
            }
            com.iab.omid.library.inmobi.f.a_2 publisher = session.c;
            com.iab.omid.library.inmobi.b.d.a().a(publisher.c(), "publishImpressionEvent", new Object[0]);
            session.g = true;
        }
    }
}
