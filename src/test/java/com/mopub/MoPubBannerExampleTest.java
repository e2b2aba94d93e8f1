/*
 * Drives MoPub banner and native ad loading in Robolectric against a local HTTP server that builds
 * each answer from the request, then checks the listener callbacks, the views and the server's
 * request log. Each test gets a fresh server in setUp, which also routes hosts ending in .example
 * to it, and tearDown stops it. Loads finish on other threads and report through the main looper,
 * so every check goes through waitFor, which pumps that looper until its condition holds. The
 * banner listener appends named events to the shared events list, and tests compare that list's
 * string form.
 */
package com.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.mobileads.AdMarketPlaceCustomEventBanner;
import com.mopub.mobileads.CustomEventBannerRelativeLayout;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.mopub.view.MoPubViewEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adserver.AdServerStandIn;

/** MoPub banners and natives against the ad-server stand-in: the AdMarketplace custom event and the native list adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoPubBannerExampleTest {
    /**
     * Recreated for every test, so the request counts asserted through requestsWith always start
     * from zero.
     */
    private AdServerStandIn server;
    /**
     * Filled in callback order by the listener from listener(); waitFor conditions on its size
     * decide when a load is over.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new AdServerStandIn();
        // The URL handler factory is installed only once per JVM, so later tests only repoint it
        // at their own server's port through a system property.
        server.routeExampleHosts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adMarketplaceBannerRendersListingsFromTheServerAndItsCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoPubViewEx banner = new MoPubViewEx(activity);
        activity.setContentView(banner);
        banner.setAdUnitId("banner-1");
        // Reaches the custom event only through localExtras under the key params: ip is expected
        // in the listings request, and keyphrase, subcat and cat come back lowercased in the
        // listing titles.
        Map<String, String> params = new HashMap<>();
        params.put("keyphrase", "Red Bike");
        params.put("cat", "For Sale");
        params.put("subcat", "Bikes");
        params.put("ua", "stand-in-agent");
        params.put("ip", "198.51.100.7");
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("params", params);
        banner.setLocalExtras(localExtras);
        banner.setBannerAdListener(listener());

        banner.loadAd();
        // Exactly one callback is expected; a failed load would read [failed CODE] here instead of
        // [loaded].
        waitFor(() -> events.size() == 1);
        assertEquals("[loaded]", events.toString());
        // The class name comes from the X-Custom-Event-Class-Name header, which the server adds to
        // every banner answer whose unit id does not start with nofill.
        assertEquals(AdMarketPlaceCustomEventBanner.class.getName(), banner.customEventClassName());
        assertTrue(server.requestsWith("GET /m/ad?id=banner-1").size() == 1);
        // The listings URL and partner come from the X-Custom-Event-Class-Data JSON of that same
        // answer; five listings are fetched in one request.
        String listingsRequest = server.requestsWith("/amp/listings").get(0);
        assertTrue(listingsRequest, listingsRequest.contains("partner=stand-in") && listingsRequest.contains("results=5")
                && listingsRequest.contains("ip=198.51.100.7") && listingsRequest.contains("ptype=mapp"));
        // The server titles listing i as "Listing i for " plus the qt parameter, so this checks
        // both that the first listing is shown and that the query terms are keyphrase, subcat and
        // cat in that order.
        assertTrue(texts(banner).contains("Listing 1 for [\"red bike\", \"bikes\", \"for sale\"]"));
        assertTrue(banner.getChildAt(0) instanceof CustomEventBannerRelativeLayout);
        // Listing 1's impressionUrl must be requested exactly once after it is shown.
        waitFor(() -> server.requestsWith("/amp/impression?n=1").size() == 1);

        // the next load is served from the cached response
        banner.loadAd();
        // Waits for a second callback of any kind; only the text checked below shows that it was a
        // load.
        waitFor(() -> events.size() == 2);
        assertEquals(1, server.requestsWith("/amp/listings").size());
        // Listing 2 rather than 1 shows that the cached answer hands out the next stored listing
        // instead of repeating the first.
        assertTrue(texts(banner).contains("Listing 2 for"));
    }

    @Test
    public void unitWithoutLineItemReportsNoFill() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoPubViewEx banner = new MoPubViewEx(activity);
        // Any id starting with nofill gets an answer with no custom-event headers and an empty
        // body, which the banner must report as NETWORK_NO_FILL.
        banner.setAdUnitId("nofill-1");
        banner.setBannerAdListener(listener());
        banner.loadAd();
        waitFor(() -> events.size() == 1);
        assertEquals("[failed NETWORK_NO_FILL]", events.toString());
    }

    @Test
    public void nativeAdIsPlacedInTheList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Five plain rows that read item 0 to item 4; the MoPub adapter wraps this one and shifts
        // positions around the ad.
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }
            public int getItemCount() { return 5; }
        };
        // serverPositioning takes the ad's slot from the server's answer, which gives position 2
        // for every native unit.
        MoPubRecyclerAdapter adapter = new MoPubRecyclerAdapter(activity, items, MoPubNativeAdPositioning.serverPositioning());
        // The title is bound to text1 of simple_list_item_2, which is where the bound ad view is
        // searched below.
        adapter.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(android.R.layout.simple_list_item_2)
                .titleId(android.R.id.text1).textId(android.R.id.text2).build()));
        // A one-element array so the anonymous listener can write to it; -1 means that no ad has
        // loaded yet.
        final int[] loadedAt = {-1};
        adapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
            public void onAdLoaded(int position) { loadedAt[0] = position; }
            public void onAdRemoved(int position) { }
        });
        adapter.loadAds("native-1");
        waitFor(() -> loadedAt[0] >= 0);
        assertEquals(2, loadedAt[0]);
        // The 5 items plus 1 ad make 6, and adapter index 4 maps back to item 3 because one ad
        // sits before it (4 - 1 = 3).
        assertEquals(6, adapter.getItemCount());
        assertEquals(3, adapter.getOriginalPosition(4));
        FrameLayout parent = new FrameLayout(activity);
        // Uses the view type of the ad slot, so the MoPub adapter creates an ad holder rather than
        // one from items.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(holder, 2);
        assertEquals("Native ad of native-1", ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString());
        // Removing the ad brings the count back to the wrapped adapter's 5.
        adapter.clearAds();
        assertEquals(5, adapter.getItemCount());
    }

    /**
     * Clicks, expansions and collapses are recorded too, so an unexpected callback shows up in the
     * compared event string.
     */
    private MoPubView.BannerAdListener listener() {
        return new MoPubView.BannerAdListener() {
            public void onBannerLoaded(MoPubView banner) { events.add("loaded"); }
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) { events.add("failed " + errorCode); }
            public void onBannerClicked(MoPubView banner) { events.add("clicked"); }
            public void onBannerExpanded(MoPubView banner) { events.add("expanded"); }
            public void onBannerCollapsed(MoPubView banner) { events.add("collapsed"); }
        };
    }

    /**
     * Collects the text of every TextView under view depth-first in child order, one per line, so
     * contains finds a title anywhere in the banner's view tree.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in all;
     * the looper has to be pumped because callbacks from network threads are posted to it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
