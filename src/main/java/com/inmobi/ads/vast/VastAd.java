/*
 * Holds a VAST ad's media candidates, trackers and companions and picks one media URL to play.
 * selectUrl returns a stored choice if one exists. Otherwise it prefers the first candidate on the
 * SDK's allowed list, or else scores each candidate from its bitrate and a duration parsed from
 * adId and chooses by score band. If that yields nothing and header fetching is enabled, it starts
 * a fetch per candidate, waits on a latch for up to the configured timeout and repeats the banded
 * choice. The chosen candidate and URL are stored, so later calls return at once.
 */
package com.inmobi.ads.vast;

import android.os.SystemClock;
import android.text.TextUtils;

import com.inmobi.ads.core.SdkConfig;
import com.inmobi.ads.modelsv2.NativeTracker;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.commons.core.crash.CrashReporter;
import com.inmobi.commons.core.events.ErrorEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class VastAd implements VastAdData {
    private AdConfig.VastVideoConfig config;
    public String format;
    public String adId;
    private CreativeVariant callback;
    private VastCandidate selectedAd = null;
    private String selectedUrl;
    public int selectionIndex;
    List<VastCandidate> vastAds;
    public List<NativeTracker> trackers;
    public List<CreativeVariant> companions;

    public VastAd(AdConfig.VastVideoConfig config) {
        this.vastAds = new ArrayList<VastCandidate>();
        this.trackers = new ArrayList<NativeTracker>();
        this.companions = new ArrayList<CreativeVariant>();

        this.config = config;
        this.selectionIndex = 0;
    }

    /**
     * Trackers are copied only when non-empty; otherwise the empty list from the main constructor
     * is kept.
     */
    private VastAd(List<NativeTracker> trackers, AdConfig.VastVideoConfig config) {
        this(config);
        if (trackers.size() != 0) {
            this.trackers = new ArrayList<NativeTracker>(trackers);
        }
    }

    /**
     * Builds a single-candidate ad whose URL is preselected, so selectUrl returns it without any
     * scoring or fetching.
     */
    public VastAd(String url, String adId, String format, List<NativeTracker> trackers, List<CreativeVariant> companions, AdConfig.VastVideoConfig config) {
        this(trackers, config);
        if (companions.size() != 0) {
            this.companions = new ArrayList<CreativeVariant>(companions);
        }
        this.selectedUrl = url;
        this.vastAds.add(new VastCandidate(url));
        this.adId = adId;
        this.format = format;
    }

    @Override
    public final String getFormat() {
        return this.format;
    }

    @Override
    public final String selectUrl() {
        // Once a URL has been chosen, every later call returns it here.
        if (this.selectedUrl != null) {
            return this.selectedUrl;
        } else {
            SdkConfig.getInstance();
            List<String> allowedUrls = SdkConfig.getAllowedUrls();
            VastCandidate server = null;
            // First candidate whose URL is on the allowed list
            if (!allowedUrls.isEmpty()) {
                for (VastCandidate candidate : this.vastAds) {
                    if (allowedUrls.contains(candidate.url)) {
                        server = candidate;
                        break;
                    }
                }
            }
            if (server != null) {
                this.selectedAd = server;
                this.selectedUrl = this.selectedAd.url;
                return this.selectedUrl;
            }

            VastCandidate fallback = null;
            // Score bands come from the config sizes divided by 1048576: with preferredSize
            // 1048576 and maxSize 10485760 the lower band is (0, 2.0] and the upper band is (2.0,
            // 10.0].
            double bottom = ((double) this.config.preferredSize * 2.0D) / 1048576.0D;
            double top = ((double) this.config.maxSize * 1.0D) / 1048576.0D;
            Iterator<VastCandidate> it = this.vastAds.iterator();
            while (it.hasNext()) {
                VastCandidate candidate = it.next();
                // adId holds a time in the form "h:mm:ss"; minutes and seconds give the duration
                String[] split = this.adId.split(":");
                int duration = 0;
                try {
                    // For adId "0:01:30" the duration is 1*60 + 30 = 90; too few fields leave it
                    // at 0 after the error is reported.
                    duration = (Integer.parseInt(split[1]) * 60) + (int) Double.parseDouble(split[2]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    CrashReporter.getInstance().report(new ErrorEvent(e));
                }
                // Example: bitrate 800 and duration 30 give 800*30/8192 ≈ 2.93; a score of 0 falls
                // in neither band, because both ranges exclude their lower end.
                candidate.score = ((((double) candidate.bitrate) * 1.0d) * ((double) duration)) / 8192.0d;
                double score = candidate.score;
                // In the lower band the highest score wins and in the upper band the lowest wins,
                // so both rules favour scores nearest the bottom boundary.
                if (isInRange(0.0d, bottom, score)) {
                    server = pickHigherScore(server, candidate, score);
                } else if (isInRange(bottom, top, score)) {
                    fallback = pickLowerScore(fallback, candidate, score);
                }
            }
            // A lower-band pick beats any upper-band pick; if neither band has a candidate,
            // selectedUrl stays as it was.
            selectBest(server, fallback);

            if (TextUtils.isEmpty(selectedUrl)) {
                AdConfig.VastHeaderConfig fetchConfig = this.config.headerConfig;
                if (!fetchConfig.skipHeaderFetch && this.vastAds.size() != 0) {
                    // The latch starts at the candidate count and is shared by every fetcher; the
                    // await returns when it reaches zero or after fetchConfig.timeout
                    // milliseconds.
                    CountDownLatch latch = new CountDownLatch(this.vastAds.size());
                    try {
                        try {
                            fetchHeaders(fetchConfig, latch);
                            latch.await(fetchConfig.timeout, TimeUnit.MILLISECONDS);
                        } catch (Exception e2) {
                            StringBuilder common_msg = new StringBuilder("SDK encountered an unexpected error in ");
                            common_msg.append("getting vast header response; ");
                            common_msg.append(e2.getMessage());
                            CrashReporter.getInstance().report(new ErrorEvent(e2));
                        }
                    } finally {
                        // Scores are read again here, not recomputed, so only changes made to
                        // candidate scores during the wait can alter the result.
                        Iterator<VastCandidate> it2 = this.vastAds.iterator();
                        while (it2.hasNext()) {
                            VastCandidate candidate2 = it2.next();
                            double score = candidate2.score;
                            if (isInRange(0.0d, bottom, score)) {
                                server = pickHigherScore(server, candidate2, score);
                            } else if (isInRange(bottom, top, score)) {
                                fallback = pickLowerScore(fallback, candidate2, score);
                            }
                        }
                        selectBest(server, fallback);
                    }
                }
            }

            return this.selectedUrl;
        }
    }

    private void fetchHeaders(AdConfig.VastHeaderConfig fetchConfig, CountDownLatch latch) {
        Iterator<VastCandidate> it = this.vastAds.iterator();
        while (it.hasNext()) {
            // Each fetch runs on the shared HeaderFetcher executor with its start time taken from
            // the elapsed-realtime clock, so this method returns without waiting.
            HeaderFetcher fetcher = new HeaderFetcher(it.next(), fetchConfig.timeout, latch);
            fetcher.startTime = SystemClock.elapsedRealtime();
            HeaderFetcher.executor.execute(new FetchTask(fetcher));
        }
    }

    /**
     * Leaves selectedAd and selectedUrl untouched when both arguments are null.
     */
    private void selectBest(VastCandidate server, VastCandidate fallback) {
        if (server != null) {
            this.selectedAd = server;
            this.selectedUrl = this.selectedAd.url;
        } else if (fallback != null) {
            this.selectedAd = fallback;
            this.selectedUrl = this.selectedAd.url;
        }
    }

    private static VastCandidate pickHigherScore(VastCandidate current, VastCandidate candidate, double score) {
        return current == null || score > current.score ? candidate : current;
    }

    private static VastCandidate pickLowerScore(VastCandidate current, VastCandidate candidate, double score) {
        return current == null || score < current.score ? candidate : current;
    }

    /**
     * Exclusive lower and inclusive upper bound: isInRange(2, 10, 2) is false and isInRange(2, 10,
     * 10) is true.
     */
    private static boolean isInRange(double bottom, double top, double value) {
        return value > bottom && value <= top;
    }

    @Override
    public final List<VastCandidate> getVastAds() {
        // Returns the live list, so callers' additions become candidates for later selection.
        return this.vastAds;
    }

    @Override
    public final List<NativeTracker> getTrackers() {
        return this.trackers;
    }

    @Override
    public final List<CreativeVariant> getCompanions() {
        return this.companions;
    }

    @Override
    public final void setCallback(CreativeVariant callback) {
        this.callback = callback;
    }

    @Override
    public final CreativeVariant getCallback() {
        return this.callback;
    }

    final void addTracker(NativeTracker tracker) {
        this.trackers.add(tracker);
    }
}
