/*
 * Robolectric tests that launch the app through AppRunner against the local agents backend and
 * classifieds site. They check, through AgentsBackendServer's recorded maps and the app's own
 * state, that the agents client registers, sends settings, syncs saved-search agents, handles
 * pushes, geo-IP, analytics and proxy mode, and waits at its pit stops. Each test begins with
 * start(), which resets the client singleton for the new Application, waits for registration and
 * fills clientId. waitFor polls conditions while pumping the main looper, and inBackground runs
 * plugin calls to completion on a separate thread.
 */
package com.elsanix.agents;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.plugin.analytics.LLAnalyticsRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.geoip.GeoIpRestPlugin;
import com.elsanix.agents.plugin.geoip.model.GeoIpResponse;
import com.elsanix.library.AppRunner;
import com.elsanix.library.CraigMessagingService;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.common.UserAgentsStates;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragmentTest;
import com.elsanix.library.fragment.material.MaterialSavedSearchesFragmentTest;
import com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.kotlin.SettingsRestPluginHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.stub.agents.AgentsBackendServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The agents backend jobs, from the app's start against the stand-in agents backend and site. */
@RunWith(RobolectricTestRunner.class)
public class AgentsJobsTest {

    /**
     * Set by start() to this test's Application, which Robolectric makes anew for each test.
     */
    private Application app;
    /**
     * The id the backend registered in start(); the auth-error test checks that a new, different
     * id replaces it.
     */
    private String clientId;

    // Starts the app (and the stand-ins) and waits for the session to register the device.
    private Activity start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps statics between tests while it makes a new Application for each, so
        // the client's lifecycle callbacks are tied to this test's application again.
        app.unregisterActivityLifecycleCallbacks(LLAgentsClient.getInstance().getLLActivityLifecycleCallbacks());
        // The private configuration field is cleared by reflection, so configure().apply() sets
        // the client up again rather than finding the previous test's configuration.
        Field configuration = LLAgentsClient.class.getDeclaredField("configuration");
        configuration.setAccessible(true);
        configuration.set(LLAgentsClient.getInstance(), null);
        LLAgentsClient.getInstance().configure().apply();
        // A null link launches with the plain main intent and taps Accept if the terms screen
        // appears.
        Activity front = AppRunner.start(null);
        // Registration is done once the backend's clients map holds the id the client reports.
        waitFor(() -> AgentsBackendServer.clients.containsKey(LLAgentsClient.getInstance().getClientId()));
        clientId = LLAgentsClient.getInstance().getClientId();
        return front;
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 100 ms each round, for about 30
     * s. Idling runs the main-thread callbacks the app posted. The closing assertTrue fails the
     * test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    /**
     * The call finishes before the next line, so asserts after it see its effects; an exception
     * inside it ends only that thread and is not rethrown here.
     */
    private static void inBackground(Runnable runnable) throws Exception {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    private void push(String payload) {
        // A fresh service is built for each push, and the JSON goes in the message's single data
        // entry, payload.
        CraigMessagingService service = Robolectric.buildService(CraigMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("payload", payload).build());
    }

    private List<Notification> notifications() {
        // Read from Robolectric's shadow of the NotificationManager, which records every
        // notification posted.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    // The shown notification whose text matches the pattern, or null.
    private Notification notification(String pattern) {
        for (Notification n : notifications()) {
            // matches needs the whole text to fit the pattern; a missing text becomes the string
            // null through String.valueOf.
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).matches(pattern)) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void sessionRegistersSendsSettingsAndRegistersAgainOnAuthError() throws Exception {
        start();
        // Settings arrive after registration, keyed by the client id on the backend.
        waitFor(() -> AgentsBackendServer.settings.containsKey(clientId));
        assertEquals(true, AgentsBackendServer.settings.get(clientId).get("night_pause").getAsBoolean());
        assertTrue(AgentsBackendServer.settings.get(clientId).has("timezone"));

        // A new push token must reach the backend as device_push_token in a later settings update.
        Robolectric.buildService(CraigMessagingService.class).create().get().onNewToken("push-token-1");
        waitFor(() -> AgentsBackendServer.settings.get(clientId).has("device_push_token"));
        assertEquals("push-token-1", AgentsBackendServer.settings.get(clientId).get("device_push_token").getAsString());
        inBackground(() -> SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(app, true));
        // inBackground has returned, so the flag is already stored under attributes, as the string
        // true.
        assertEquals("true", AgentsBackendServer.settings.get(clientId).getAsJsonObject("attributes").get("support_nsagents").getAsString());

        // LLPrefs stores no time of 0: the recorded heartbeat time is removed, and the session sends one
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("ll_heartbeat_time").commit();
        assertEquals(0, LLPrefs.i().getLastHeartbeatTime(app));
        // Restarting the session must send a heartbeat and record a positive time.
        LLAgentsClient.getInstance().restartSession();
        waitFor(() -> LLPrefs.i().getLastHeartbeatTime(app) > 0);

        final List<String> broadcastIds = new ArrayList<>();
        // Collects each client id the client broadcasts, for the check after registering again.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcastIds.add(intent.getStringExtra("ll_client_id"));
            }
        }, new IntentFilter("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID"));
        // Dropping the id from the backend's clients makes the next request from this client meet
        // the auth error.
        AgentsBackendServer.clients.remove(clientId);
        inBackground(() -> SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(app, false));
        // The auth error clears the client id and the session registers again, announcing the new id.
        waitFor(() -> {
            String id = LLAgentsClient.getInstance().getClientId();
            // The new id must be set, differ from the old one, be registered on the backend and
            // have been broadcast.
            return !TextUtils.isEmpty(id) && !clientId.equals(id)
                    && AgentsBackendServer.clients.containsKey(id) && broadcastIds.contains(id);
        });
    }

    @Test
    public void savedSearchAlertsListDeleteAndNotifyNewAds() throws Exception {
        Activity main = start();
        // The first matching location becomes a favorite, and the wait makes sure it is stored
        // before the search is saved.
        Location[] areas = ContentProvidersHelper.locations().queryLocations("SF bay area");
        ContentProvidersHelper.flocations().favorite(areas[0]);
        waitFor(() -> ContentProvidersHelper.flocations().get().length > 0);

        // saved from an ads page, the search becomes a search agent on the backend
        MaterialCategoryAdsFragmentTest.allOfElectronics(main);
        MaterialCategoryAdsFragmentTest.search(main, "laptop");
        MaterialSavedSearchesFragmentTest.save(main);
        // The saved search is looked up by its href, ela, and its query; exactly one must appear.
        waitFor(() -> ContentProvidersHelper.savedSearches().getByHrefWithQuery("ela", "laptop").size() == 1);
        final int agentId = ContentProvidersHelper.savedSearches().getByHrefWithQuery("ela", "laptop").get(0).getAgentId();
        // The backend agent for the saved search's agent id carries this client, the search text
        // as its display name and ela as its category.
        assertEquals(clientId, AgentsBackendServer.agents.get(agentId).get("client_id").getAsString());
        assertEquals("laptop", AgentsBackendServer.agents.get(agentId).get("display_name").getAsString());
        assertEquals("ela", AgentsBackendServer.agents.get(agentId).get("category").getAsString());
        final SearchRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
        // After the list call, UserAgentsStates records true for the agent.
        inBackground(plugin::list);
        assertTrue(UserAgentsStates.INSTANCE.get(app, agentId));

        // The push carries only its origin, yet a notification with a positive count for laptop
        // must appear, e.g. "2 new ads for laptop".
        push("{\"origin\":\"llnsagents\"}");
        waitFor(() -> notification("[1-9]\\d* new ads for laptop") != null);
        // tapped, the alert opens the search's ads
        main = AppRunner.startWith(shadowOf(notification("[1-9]\\d* new ads for laptop").contentIntent).getSavedIntent(), true);
        AppRunner.settle();
        // The detail pane must hold the saved search's ads fragment.
        assertTrue(((MaterialMainActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder)
                instanceof MaterialSavedSearchAdsFragment);
        String screen = AppRunner.screen(main);
        // The screen dump doubles as the failure message and must include an ad from the site's
        // laptop results.
        assertTrue(screen, screen.contains("barely used laptop"));

        // Deleting removes the agent from the backend and clears its local state.
        inBackground(() -> plugin.delete(agentId));
        assertFalse(AgentsBackendServer.agents.containsKey(agentId));
        assertFalse(UserAgentsStates.INSTANCE.get(app, agentId));
    }

    @Test
    public void pushesUpdateBadgesShowNotificationsAndAcknowledge() throws Exception {
        start();
        // The agent is created on the backend first, and a local saved search is then linked to it
        // by agentId.
        final int agentId = AgentsBackendServer.addAgent(clientId, "sss", "bikes", "query=bike", "daily", true);
        ContentProvidersHelper.savedSearches().save(new Search("bike").setName("bikes").setHref("sss")
                .setSearchFieldsState(new SearchFieldsState()).setAgentId(agentId));
        waitFor(() -> ContentProvidersHelper.savedSearches().byAgentId(agentId) != null);

        // s maps the agent id to its new-ad count, here 3; aps holds the alert text and the badge.
        push("{\"origin\":\"llsagents\",\"s\":{\"" + agentId + "\":3},\"aps\":{\"alert\":\"3 new ads for bikes\",\"badge\":3}}");
        waitFor(() -> notification("3 new ads for bikes") != null);
        // The saved search's badge takes its count from s.
        waitFor(() -> ContentProvidersHelper.savedSearches().byAgentId(agentId).getBadgeValue() == 3);
        Intent open = shadowOf(notification("3 new ads for bikes").contentIntent).getSavedIntent();
        // The tap intent names the push type and carries the push's JSON, counts included.
        assertEquals("LLSAGENTS", open.getStringExtra("ll_extra_type"));
        assertTrue(open.getStringExtra("ll_extra_json").contains("\"" + agentId + "\":3"));
        // The tap goes through SplashActivity.
        assertEquals("com.elsanix.library.activity.SplashActivity",
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        // A broadcast push: its title becomes the notification title, and campaign_id and
        // notification_id are what the ack must report.
        push("{\"origin\":\"llbcast\",\"title\":\"News\",\"url\":\"appstuff://searches\",\"campaign_id\":\"c7\","
                + "\"notification_id\":\"n9\",\"aps\":{\"alert\":\"Something new\"}}");
        waitFor(() -> notification("Something new") != null);
        Notification broadcast = notification("Something new");
        assertEquals("News", String.valueOf(broadcast.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Creating SplashActivity with the notification's intent, as a tap would, makes the app
        // send the ack.
        Robolectric.buildActivity(com.elsanix.library.activity.SplashActivity.class,
                shadowOf(broadcast.contentIntent).getSavedIntent()).setup();
        waitFor(() -> !AgentsBackendServer.acks.isEmpty());
        assertEquals("c7", AgentsBackendServer.acks.get(0).get("campaign_id").getAsString());
        assertEquals("n9", AgentsBackendServer.acks.get(0).get("notification_id").getAsString());
    }

    @Test
    public void geoIpAnalyticsAndProxyMode() throws Exception {
        start();
        AgentsBackendServer.locations.put("127.0.0.1", new double[]{37.77, -122.42});
        final GeoIpResponse[] geo = new GeoIpResponse[1];
        // A one-slot array carries the result out of the lambda, which may only capture
        // effectively final locals.
        inBackground(() -> geo[0] = ((GeoIpRestPlugin) LLAgentsClient.getInstance().pickPlugin(GeoIpRestPlugin.class)).geoData());
        assertEquals("127.0.0.1", geo[0].getIp());
        assertEquals(37.77, geo[0].getLatitude(), 0.001);

        final LLAnalyticsRestPluginInterface analytics = LLAgentsClient.getInstance().pickPlugin(LLAnalyticsRestPlugin.class);
        final HashMap<String, Object> fields = new HashMap<>();
        fields.put("ad_unit_id", "unit-1");
        inBackground(() -> analytics.trackEvent(analytics.tags("ad_click", app.getPackageName()), fields));
        // The last recorded event must be an event line with the ad_click id tag and, after a
        // space, both the ad_unit_id and client_id fields; the two alternatives accept the fields
        // in either order.
        assertTrue(AgentsBackendServer.events.get(AgentsBackendServer.events.size() - 1)
                .matches("event,.*id=ad_click.* .*ad_unit_id=\"unit-1\".*client_id=\"" + clientId + "\".*|event,.*id=ad_click.* .*client_id=\"" + clientId + "\".*ad_unit_id=\"unit-1\".*"));

        UberProxyRestPluginV2Interface proxy = LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
        proxy.enableProxy("test");
        assertTrue(proxy.isUberProxyMode());
        // The proxy credentials use the client id as the user name and 32 lowercase hex characters
        // as the password.
        PasswordAuthentication credentials = proxy.buildPasswordAuthentication(new URL("https://sfbay.craigslist.org/"));
        assertEquals(clientId, credentials.getUserName());
        assertTrue(new String(credentials.getPassword()).matches("[0-9a-f]{32}"));
        assertEquals("relay.service.example", proxy.getProxyHost());
        // disableProxy must switch proxy mode off again.
        proxy.disableProxy();
        assertFalse(proxy.isUberProxyMode());
    }

    @Test
    public void pitStopsLetSyncRunAndDialogsOpenOverTheMainActivity() throws Exception {
        // The backend starts before the app, so the orphan agent already exists when the first
        // sync runs.
        AgentsBackendServer.start();
        // An agent with an empty client id, handed to this client once its id is known, and with
        // no saved search of its own.
        final int orphan = AgentsBackendServer.addAgent("", "sss", "old", "query=old", "daily", true);
        Activity front = start();
        AgentsBackendServer.agents.get(orphan).addProperty("client_id", clientId);
        // The session's sync passes the auto-location and content-source pit stops, then deletes
        // the agent that has no saved search.
        waitFor(() -> !AgentsBackendServer.agents.containsKey(orphan));

        // A dialog waits at the front-activity pit stop until the main activity is alive in front.
        assertTrue(front instanceof MaterialMainActivity);
        // The dialog's fragment must be found under the tag progress_dialog.
        DialogsManager.showProgressDialog();
        waitFor(() -> ((MaterialMainActivity) front).getSupportFragmentManager().findFragmentByTag("progress_dialog") != null);
    }
}
