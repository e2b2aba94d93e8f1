package com.elsanix.library.view.ads;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adserver.AdServerStandIn;

/** The main screen's banner: asked of the ad server (MoPub, then the AdMarketplace custom event) and shown on the ads page and the ad page. */
@RunWith(RobolectricTestRunner.class)
public class MainBannerTest {

    @Test
    public void bannerRequestedAndShownOnAdsAndAdPages() throws Exception {
        AdServerStandIn ads = new AdServerStandIn();
        ads.routeExampleHosts();
        // the search a previous session left for the banner's ad request
        Prefs.getInstance().getUserPreferences().mopubCachedCat().put("for sale");
        try {
            for (String link : new String[]{"appstuff://category/bicycles", "https://sfbay.craigslist.org/bia/d/bike/7000000001.html"}) {
                ads.requests.clear();
                View banner = AppRunner.start(link).findViewById(R.id.mopub_banner_view);
                ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
                for (int i = 0; i < 40 && ((ViewGroup) banner).getChildCount() == 0; i++) AppRunner.settle();
                assertTrue(link, ads.requestsWith("/m/ad?id=regular-banner").size() > 0);
                assertTrue(link, banner.isShown() && ((ViewGroup) banner).getChildCount() == 1);
            }
        } finally {
            ads.stop();
        }
    }
}
