/*
 * Three Robolectric tests drive the plugplay AdView against AdServerStandIn, checking what the
 * server receives and what the listener reports. setUp starts a fresh server before each test and
 * tearDown stops it. Each test builds an activity, loads an ad and then polls with waitFor, which
 * runs the main looper and sleeps in turns until a condition holds. Listener callbacks append
 * short tags to events, so the order of events can be asserted as one string.
 */
package com.openx.view.plugplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.VideoView;

import com.openx.view.plugplay.ads.AdRequest;
import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.listeners.AdEventListener;
import com.openx.view.plugplay.models.AdEventData;
import com.openx.view.plugplay.rendering.mraid.fetch.FetchListener;
import com.openx.view.plugplay.views.AdView;
import com.openx.view.plugplay.views.AdView2;
import com.openx.view.plugplay.views.browser.AdBrowserActivity;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.mraid.MraidBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adserver.AdServerStandIn;

/** The plugplay AdView against the ad-server stand-in: load, show, refresh, click, destroy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlugPlayAdViewTest {
    private AdServerStandIn server;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new AdServerStandIn();
        // Requests for ads.plugplay.example reach this server, as the request counts below show.
        server.routeExampleHosts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerLoadsShowsRefreshesOpensBrowserAndStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity, "unit-1", "ads.plugplay.example", AdRequest.AdSize.BANNER);
        adView.addListener(listener());
        // The banner is attached to the activity's content view; the video test leaves its view
        // detached.
        activity.setContentView(adView);

        adView.loadAd();
        waitFor(() -> adView.getCreativeView() != null);
        assertEquals(1, server.requestsWith("/ma/1.0/acj?").size());
        assertTrue(server.requestsWith("/ma/1.0/acj?").get(0).contains("auid=unit-1"));
        // Exactly a load and then a display, with no failure between them.
        assertEquals("[load, display]", events.toString());
        BaseAdView shown = (BaseAdView) adView.getCreativeView();
        assertTrue(shadowOf((WebView) shown.bannerWebView).getLastLoadDataWithBaseURL().data.contains("Ad for unit unit-1"));
        waitFor(() -> server.requestsWith("/recordevents?rt=ri").size() == 1);

        // the server asks for a refresh every 30 s; the next load starts 5 s early
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        // Idling 26 s passes the 25 s point (30 - 5) by 1 s, so the second load has started.
        // waitFor then lets it finish.
        waitFor(() -> adView.getCreativeView() != shown);
        assertEquals(2, server.requestsWith("/ma/1.0/acj?").size());
        assertNotSame(shown, adView.getCreativeView());
        // The new creative replaces the old one instead of being added beside it.
        assertEquals(1, adView.getChildCount());

        // a tap on the creative's link (its web view's client, as the system calls it) opens the in-app browser and is a click
        WebView creative = ((BaseAdView) adView.getCreativeView()).bannerWebView;
        // true means the client handles the URL itself instead of letting the web view load it.
        assertTrue(shadowOf(creative).getWebViewClient().shouldOverrideUrlLoading(creative, server.baseUrl() + "/landing/unit-1"));
        waitFor(() -> events.contains("click") && server.requestsWith("/recordevents?rt=rc").size() == 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdBrowserActivity.class.getName(), intent.getComponent().getClassName());
        AdBrowserActivity browser = Robolectric.buildActivity(AdBrowserActivity.class, intent).setup().get();
        WebView page = browser.findViewById(235678);
        assertEquals(server.baseUrl() + "/landing/unit-1", shadowOf(page).getLastLoadedUrl());
        android.view.ViewGroup bar = browser.findViewById(235799);
        android.view.ViewGroup row = (android.view.ViewGroup) bar.getChildAt(0);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertTrue(browser.isFinishing());
        assertTrue(events.contains("clickThroughClose"));

        adView.destroy();
        // Sixty seconds, two refresh periods, pass after destroy without a third ad request, so
        // the count stays 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle();
        assertEquals(2, server.requestsWith("/ma/1.0/acj?").size());
    }

    @Test
    public void videoUnitLoadsItsVastMediaFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity, "video-7", "ads.plugplay.example", AdRequest.AdSize.VIDEO);
        adView.addListener(listener());

        adView.loadAd();
        waitFor(() -> adView.getCreativeView() != null);
        // The VIDEO size adds vid=true to the ad request.
        assertTrue(server.requestsWith("/ma/1.0/acj?").get(0).contains("vid=true"));
        assertEquals("creative-video-7", adView.getCreativeModel().creativeId);
        VideoView video = (VideoView) ((android.view.ViewGroup) adView.getCreativeView()).getChildAt(0);
        assertEquals(server.baseUrl() + "/media/video-7.mp4", shadowOf(video).getVideoURIString());
        // The impression is tracked exactly once.
        waitFor(() -> server.requestsWith("/vast/track?auid=video-7&ev=impression").size() == 1);
        assertFalse(events.contains("fail"));
    }

    @Test
    public void creativeFetchReportsSuccessOnlyForAnAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity, "unit-1", "ads.plugplay.example", AdRequest.AdSize.BANNER);
        activity.setContentView(adView);
        adView.loadAd();
        waitFor(() -> adView.getCreativeView() != null);
        MraidBridge bridge = ((BaseAdView) adView.getCreativeView()).bannerWebView.getMRAIDInterface();
        List<String> results = new ArrayList<>();
        FetchListener fetch = new FetchListener() {
            public void onError(String code, String message) { results.add("error"); }
            public void onComplete() { results.add("complete"); }
        };

        // a page that answers, a server error, and a host that refuses the connection
        bridge.fetchUrl(server.baseUrl() + "/landing/unit-1", fetch);
        // Each fetch waits for its own result before the next starts, so results keep the order of
        // the calls.
        waitFor(() -> results.size() == 1);
        bridge.fetchUrl(server.baseUrl() + "/sdk/ua/", fetch);
        waitFor(() -> results.size() == 2);
        // Port 1 on the loopback address refuses the connection, which must end in onError.
        bridge.fetchUrl("http://127.0.0.1:1/", fetch);
        waitFor(() -> results.size() == 3);
        assertEquals("[complete, error, error]", results.toString());
    }

    /**
     * The fail tag carries the exception's message, so an unexpected failure shows up in the
     * events string.
     */
    private AdEventListener listener() {
        return new AdEventListener() {
            public void adDidLoad(AdView2 adView, AdEventData eventData) { events.add("load"); }
            public void adDidFailToLoad(AdView2 adView, AdException exception) { events.add("fail " + exception.getMessage()); }
            public void adDidExpand(AdView2 adView) { events.add("expand"); }
            public void adDidCollapse(AdView2 adView) { events.add("collapse"); }
            public void adWasClicked(AdView2 adView) { events.add("click"); }
            public void adDidComplete(AdView2 adView) { events.add("complete"); }
            public void adClickThroughDidClose(AdView2 adView) { events.add("clickThroughClose"); }
            public void adDidDisplay(AdView2 adView) { events.add("display"); }
            public void adInterstitialDidClose(AdView2 adView) { events.add("interstitialClose"); }
        };
    }

    /**
     * Polls up to 500 rounds of idling and 10 ms sleeps, at least 5 s in all. The condition is
     * checked once more after the loop, so a condition met in the last round still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static void settle() {
        // idle runs only the tasks that are due now and does not move the clock forward, unlike
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
