/*
 * Drives InMobi and AerServ classes against AdServerStandIn, a local server that setUp starts and
 * routes and tearDown stops, so each test gets a fresh one. The first test fetches the pre-init
 * JSON, parses it and stores it in InitConfigDatabase. It then installs it in SdkCore, so that
 * EventTracker sends an event to the config's URL, and posts an auction request whose reply a
 * listener captures. The second test checks which VAST media file and companion are chosen.
 * waitFor polls a condition while idling the main looper, for work done on other threads.
 */
package com.inmobi.ads.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aerserv.sdk.http.HttpTaskListener;
import com.inmobi.ads.core.AdItem;
import com.inmobi.ads.core.AdRequestData;
import com.inmobi.ads.modelsv2.AdSlot;
import com.inmobi.ads.modelsv2.AdUnit;
import com.inmobi.auction.UnifiedAuctionClient;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.commons.core.network.NetworkConnection;
import com.inmobi.commons.core.network.NetworkRequest;
import com.inmobi.preinit.parse.ConfigParser;
import com.inmobi.preinit.storage.InitConfigDatabase;
import com.inmobi.tracking.EventTracker;
import com.inmobi.unified.core.SdkCore;
import com.inmobi.unified.core.data.config.AdapterConfig;
import com.inmobi.unified.core.models.IntegrationModels;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adserver.AdServerStandIn;

/** The InMobi/AerServ code against the ad-server stand-in: pre-init config, its database, events, auction, VAST media choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InMobiExampleTest {
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStandIn();
        server.routeExampleHosts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void preInitConfigIsParsedStoredAndDrivesEventsAndAuction() throws Exception {
        String preInit = new NetworkConnection(new NetworkRequest(server.baseUrl() + "/preinit")).execute().getResponseString();
        AdapterConfig config = ConfigParser.parseSdkConfig(new JSONObject(preInit));
        assertNotNull(config);
        assertTrue(config.adapterName.startsWith(server.baseUrl() + "/as/ev/"));
        assertEquals(3000, config.timeout.timeoutMs);
        assertEquals(0, config.aspectRatio.width);
        assertEquals(20, config.aspectRatio.height);
        assertEquals(1000, config.networkTimeouts.connectTimeoutMs);
        assertEquals("account-1", config.extension.extensionType);
        assertEquals("1001", config.extension.entries.get(0).eventName);
        assertEquals(Long.valueOf(2001), config.extension.entries.get(0).timestamp);
        assertEquals("1001", config.experiments.get(0).name);
        assertEquals(Long.valueOf(7), config.experiments.get(0).ids.get(0));
        assertFalse(config.parseJson().has("InMobi"));
        // An empty object parses to null, not to a config with default values.
        assertEquals(null, ConfigParser.parseSdkConfig(new JSONObject("{}")));

        InitConfigDatabase database = InitConfigDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.saveConfig(new IntegrationModels.UnifiedConfig("AerServ", config, "session-1"));
        // A session is found only when both the session id and the integration type match what was
        // saved.
        assertTrue(database.hasSession("session-1", "AerServ"));
        assertFalse(database.hasSession("session-2", "AerServ"));
        assertEquals(config.adapterName, database.getConfigByIntegrationType("AerServ").adapterName);

        // A fresh AdapterConfigs replaces any earlier entries, so EventTracker sees only this
        // config.
        SdkCore.getInstance().adapterConfigs = new SdkCore.AdapterConfigs();
        SdkCore.getInstance().adapterConfigs.put("AerServ", config);
        EventTracker.sendBaseEvent("rid-1", "AR", "1001");
        waitFor(() -> server.requestsWith("/as/ev/").size() == 1);
        String event = server.requestsWith("/as/ev/").get(0);
        // The query must carry the placement and request ids given to sendBaseEvent, plus the
        // consent flag.
        assertTrue(event, event.contains("plc=1001&rid=rid-1") && event.contains("ev=AR&sdkv=8.0.1") && event.contains("gdpr_consent=0"));

        AdRequestData request = new AdRequestData();
        request.requestId = "req-1";
        request.adType = "int";
        request.placementId = 1001;
        request.adItems.add(new AdItem("ad-1", "key-1", "imp-1"));
        // A one-element array lets the listener set the answer from inside an anonymous class. A
        // failure stores "failure <code>", which then fails the JSON parse below.
        final String[] answer = {null};
        new UnifiedAuctionClient().sendAuctionRequest(request, false, new HttpTaskListener() {
            public void onHttpTaskSuccess(String url, int statusCode, Map<String, List<String>> headers, byte[] body) {
                answer[0] = new String(body);
            }

            public void onHttpTaskFailure(String url, int statusCode) {
                answer[0] = "failure " + statusCode;
            }
        });
        waitFor(() -> answer[0] != null);
        JSONObject auction = new JSONObject(answer[0]);
        assertEquals("req-1", auction.getString("requestId"));
        assertEquals("imp-1", auction.getJSONArray("ads").getJSONObject(0).getString("impressionId"));
        // The POST body sent to the auction path must contain the impression id of the ad item.
        assertTrue(server.requestsWith("POST /sdk/ua/").get(0).contains("\"impressionId\":\"imp-1\""));
    }

    @Test
    public void vastMediaFileAndCompanionAreChosenBySize() {
        VastAd ad = new VastAd(new AdConfig.VastVideoConfig());
        ad.adId = "00:00:30";
        // Three files with different bitrates, so only one size can fall under the limit that
        // selectUrl applies.
        int[] bitrates = {500, 1000, 2000};
        for (int bitrate : bitrates) {
            VastCandidate candidate = new VastCandidate(server.baseUrl() + "/media/" + bitrate + ".mp4");
            candidate.bitrate = bitrate;
            ad.getVastAds().add(candidate);
        }
        // 30 s at 1000 kbit/s is the largest file under twice the preferred 3 MB
        assertEquals(server.baseUrl() + "/media/1000.mp4", ad.selectUrl());

        ad.companions.add(new CreativeVariant(300, 250));
        ad.companions.add(new CreativeVariant(320, 50));
        AdSlot slot = new AdSlot();
        // The slot matches the 320×50 companion exactly, and a height of 50 tells it apart from
        // the 300×250 one.
        slot.sizeInfo.size.set(320, 50);
        CreativeVariant best = AdSizeSelector.selectBestFit(new AdUnit(ad, new JSONObject(), null, null), slot);
        assertEquals(50, best.height);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of about 10 ms, roughly five seconds. The condition is checked once
        // more afterwards, so a timeout fails with the message.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
