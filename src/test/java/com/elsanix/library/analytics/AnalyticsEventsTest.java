package com.elsanix.library.analytics;

import android.support.design.widget.TabLayout;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.swrve.sdk.SwrveSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Issue 10: a search (switching the main screen to the Free Stuff ads tab) and an ad view log their events to the analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    @Test
    public void searchAndAdViewAreLogged() throws Exception {
        TabLayout tabs = AppRunner.start(null).findViewById(R.id.tabs);
        clearEvents();
        tabs.getTabAt(3).select();
        AppRunner.settle();
        tabs.getTabAt(0).select();
        AppRunner.settle();
        assertTrue(FlurryAgent.EVENTS.toString(), FlurryAgent.EVENTS.contains("Search {query=, category=Free Stuff}"));
        assertTrue(FirebaseAnalytics.EVENTS.toString(), FirebaseAnalytics.EVENTS.contains("search Bundle[{category=Free Stuff, query=}]"));

        clearEvents();
        AppRunner.start("https://sfbay.craigslist.org/bia/d/bike/7000000001.html");
        assertTrue(FlurryAgent.EVENTS.contains("Viewed posting"));
        assertTrue(FirebaseAnalytics.EVENTS.contains("viewedPosting Bundle[{}]"));
        assertTrue(SwrveSDK.EVENTS.contains("Viewed posting"));
    }

    /** The stand-ins keep their events for the whole JVM; each check looks only at what its own step logged. */
    private static void clearEvents() {
        FlurryAgent.EVENTS.clear();
        FirebaseAnalytics.EVENTS.clear();
        SwrveSDK.EVENTS.clear();
    }
}
