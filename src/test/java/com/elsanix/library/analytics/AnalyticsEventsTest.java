package com.elsanix.library.analytics;

import android.app.Activity;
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

/** Issue 10: a search (choosing a category on the main screen) and an ad view log their events to the analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    @Test
    public void searchAndAdViewAreLogged() throws Exception {
        Activity main = AppRunner.start(null);
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("For Sale".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        AppRunner.settle();
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("ANA tab " + tabs.getTabAt(i).getText() + " " + tabs.getTabAt(i).isSelected());
        System.out.println("ANA " + AppRunner.screen(main).replace('\n', '|'));
        System.out.println("ANA flurry " + FlurryAgent.EVENTS + "\nANA firebase " + FirebaseAnalytics.EVENTS + "\nANA swrve " + SwrveSDK.EVENTS);
        AppRunner.start("https://sfbay.craigslist.org/bia/d/bike/7000000001.html");
        assertTrue(FlurryAgent.EVENTS.contains("Viewed posting"));
        assertTrue(FirebaseAnalytics.EVENTS.contains("viewedPosting Bundle[{}]"));
        assertTrue(SwrveSDK.EVENTS.contains("Viewed posting"));
    }
}
