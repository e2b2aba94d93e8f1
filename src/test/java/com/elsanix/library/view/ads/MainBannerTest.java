/*
 * Checks the main screen's banner and native ad against AdServerStandIn, which records each
 * request so it can be counted by substring. The test selects the Free Stuff tab and waits past
 * the banner refresh, then opens an ad, goes back, searches and forces a keyword reload. After
 * that, only one native ad may show. It then destroys the activity, marks no-ads bought and
 * restarts, expecting no banner request. The finally block resets the purchase flag and stops the
 * server, since the flag is set through a static call and the server was started here.
 */
package com.elsanix.library.view.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragmentTest;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.classes.google.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adserver.AdServerStandIn;

/** The main screen's banner: asked of the ad server (MoPub, then the AdMarketplace custom event) and shown on the ads page and the ad page, with one native ad in the ads list only among its results; not asked once no-ads is bought. */
@RunWith(RobolectricTestRunner.class)
public class MainBannerTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bannerOnAdsAndAdPagesUnlessNoAdsPurchased() throws Exception {
        AdServerStandIn ads = new AdServerStandIn();
        ads.routeExampleHosts();
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        // This product id is what IabHelper is told was bought, later in the test and again in the
        // finally block.
        String noAds = RuntimeEnvironment.getApplication().getString(R.string.google_inapp_sku);
        try {
            Activity main = AppRunner.start(null);
            ViewGroup banner = main.findViewById(R.id.mopub_banner_view);
            TabLayout tabs = main.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // contentEquals compares the tab's CharSequence text whatever its type. A match
                // selects that tab without leaving the loop.
                if ("Free Stuff".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
            }
            assertBannerShown("ads page", ads, banner);
            // the content source check finished, so the ads list takes its native ad
            assertTrue(AppRunner.screen(main).contains("Native ad of"));
            // The row below the native ad (rows 0 and 1 above it) opens its own ad
            MaterialCategoryAdsFragmentTest.assertOpensItsAd(main, MaterialCategoryAdsFragmentTest.row(main, 3));
            assertBannerShown("ad page", ads, banner);
            // back on the list: one native ad among the results, however many times the page loads its ads
            main.onBackPressed();
            AppRunner.settle();
            String screen = MaterialCategoryAdsFragmentTest.search(main, "microwave");
            assertTrue(screen, screen.contains("old microwave") && screen.contains("Native ad of"));
            // Counts native requests made so far. The loop below settles up to 40 times until a
            // request past this count arrives after the reload.
            int loads = ads.requestsWith("native=1").size();
            ((MaterialMainActivity) main).mopubKeysReloaded(null); // MoPub's keywords reloaded: the page loads its native ads again
            for (int i = 0; i < 40 && ads.requestsWith("native=1").size() == loads; i++) AppRunner.settle();
            AppRunner.settle();
            screen = AppRunner.screen(main);
            // split with a -1 limit keeps trailing empty parts, so the occurrences equal the parts
            // minus one. For example, "x Native ad of y" gives 2 parts, which is 1 ad.
            assertEquals(screen, 1, screen.split("Native ad of", -1).length - 1);
            // a search that matches nothing: "No results", and no ad in its place
            screen = MaterialCategoryAdsFragmentTest.search(main, "zzzz");
            assertTrue(screen, MaterialCategoriesFragmentTest.onScreen(main, "No results") && !screen.contains("Native ad of"));
            // leaving the app; the store is asked again on the next start
            Instrumentation instrumentation = new Instrumentation();
            // Pause, stop and destroy are called in that order, as the system would, so the next
            // start makes a new activity that asks the store again.
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnStop(main);
            instrumentation.callActivityOnDestroy(main);
            IabHelper.setPurchased(noAds, true);
            // Cleared so that only requests from the second start are counted.
            ads.requests.clear();
            View noBanner = AppRunner.start(null).findViewById(R.id.mopub_banner_view);
            // 60 seconds is the same wait that assertBannerShown uses to pass the banner's
            // refresh.
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            AppRunner.settle();
            // No request to the banner path at all, not just no banner shown.
            assertEquals("[]", ads.requestsWith("/m/ad").toString());
            assertTrue(!noBanner.isShown());
        } finally {
            IabHelper.setPurchased(noAds, false);
            ads.stop();
        }
    }

    /** After the banner's refresh interval: asked with the page's category keywords, and shown. */
    private static void assertBannerShown(String page, AdServerStandIn ads, ViewGroup banner) throws Exception {
        // Earlier requests are dropped, so exactly one request must come from this page.
        ads.requests.clear();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Waits, up to 40 settles, for the custom-event request under /amp/ that follows the
        // server's banner answer.
        for (int i = 0; i < 40 && ads.requestsWith("/amp/").isEmpty(); i++) AppRunner.settle();
        // The query carries the For Sale category and the Free Stuff subcategory keywords of the
        // tab selected at the start.
        assertEquals(page, 1, ads.requestsWith("/m/ad?id=regular-banner&q=cat%3Afor+sale%2Csubcat%3Afree+stuff").size());
        // One child in the banner view means one ad view was added, and not one per request.
        assertTrue(page, banner.isShown() && banner.getChildCount() == 1);
    }
}
