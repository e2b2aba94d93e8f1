/*
 * Starts the app and performs user steps in order: a tab switch, a category tap, opening an ad
 * link and leaving the app. After each step it checks that the expected event strings were
 * recorded by the analytics libraries. clearEvents empties the recorded lists before a step, so
 * each assertion sees only that step's events, and settle after each action lets queued work
 * finish before the check.
 */
package com.elsanix.library.analytics;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.swrve.sdk.SwrveSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A search (switching the main screen to the Free Stuff ads tab), an opened category and an ad view log their events to the analytics stand-ins; the started app is a Flurry session. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    @Test
    public void searchAndAdViewAreLogged() throws Exception {
        TabLayout tabs = AppRunner.start(null).findViewById(R.id.tabs);
        assertTrue(FlurryAgent.isSessionActive()); // the terms screen has stopped, the main screen keeps the session
        clearEvents();
        // Tabs are picked by index, so the expected event strings depend on the main screen's tab
        // order.
        tabs.getTabAt(3).select();
        AppRunner.settle();
        tabs.getTabAt(0).select();
        AppRunner.settle();
        assertTrue(FlurryAgent.EVENTS.toString(), FlurryAgent.EVENTS.contains("Search {query=, category=Free Stuff}"));
        assertTrue(FirebaseAnalytics.EVENTS.toString(), FirebaseAnalytics.EVENTS.contains("search Bundle[{category=Free Stuff, query=}]"));

        tabs.getTabAt(1).select(); // Community, then its Events category
        AppRunner.settle();
        ArrayList<View> found = new ArrayList<>();
        tabs.getRootView().findViewsWithText(found, "Events", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AppRunner.settle();
        assertTrue(FirebaseAnalytics.EVENTS.toString(), FirebaseAnalytics.EVENTS.contains("categorySelected Bundle[{category=eve}]"));

        clearEvents();
        Activity adPage = AppRunner.start("https://sfbay.craigslist.org/bia/d/bike/7000000001.html");
        assertTrue(FlurryAgent.EVENTS.contains("Viewed posting"));
        assertTrue(FirebaseAnalytics.EVENTS.contains("viewedPosting Bundle[{}]"));
        assertTrue(SwrveSDK.EVENTS.contains("Viewed posting"));

        // Pausing and stopping the ad page, the activity in front, ends the session that is
        // checked below.
        new Instrumentation().callActivityOnPause(adPage); // the user leaves the app
        new Instrumentation().callActivityOnStop(adPage);
        AppRunner.settle();
        assertFalse(FlurryAgent.isSessionActive());
    }

    /** The stand-ins keep their events for the whole JVM; each check looks only at what its own step logged. */
    private static void clearEvents() {
        FlurryAgent.EVENTS.clear();
        FirebaseAnalytics.EVENTS.clear();
        SwrveSDK.EVENTS.clear();
    }
}
