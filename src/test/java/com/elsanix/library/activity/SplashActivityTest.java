/*
 * Checks the launcher's flow by starting activities by hand. launch builds each started activity
 * in turn, following the chain of started intents until none is left, and keeps the controllers so
 * the test can later pause, stop or rotate them. The first test goes from the terms screen to the
 * main screen, rotates it within the same session, and restarts the app after sending it to the
 * background. The other tests open deep links through AppRunner and check which fragment fills the
 * detail holder.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.NavigationDrawerFragment;
import com.elsanix.library.fragment.material.MaterialCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment;
import com.elsanix.library.fragment.material.MaterialSavedSearchesFragment;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher shows the terms of use on the first session only, and deep links open the page they name. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controllers in the order they were built, oldest first. The rotation step relies
     * on this list holding only the main screen once the lower entries are removed.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    /** Starts the launcher and each activity it starts (keeping them, so the test can send the app to the background). */
    private Activity launch(Intent intent) throws Exception {
        Activity current = null;
        // Each pass builds and sets up the activity named by the intent's component, then takes
        // the next intent started in the meantime. The loop ends when nothing more was started,
        // and the method returns the last activity built, or null if the given intent was null.
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            running.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            AppRunner.settle(running.size() == 1);
            current = running.get(running.size() - 1).get();
        }
        return current;
    }

    /**
     * Looks the fragment up by container id in the support fragment manager; the cast throws if
     * the activity is not an AppCompatActivity.
     */
    private static Fragment page(Activity main, int holder) {
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(holder);
    }

    @Test
    public void termsOnFirstSessionOnly() throws Exception {
        AppRunner.servers();
        // The same launcher intent is reused at the end to start the app again.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity terms = launch(start);
        assertTrue(terms instanceof TermsOfUseActivity_);
        // The launcher's purchase wait ended on billing's answer: nothing bought
        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());

        terms.findViewById(R.id.accept_button).performClick();
        AppRunner.settle(true);
        // Accepting the terms starts the next activity; launch follows it and anything that
        // activity starts in turn.
        Activity main = launch(shadowOf(app).getNextStartedActivity());
        assertTrue(main instanceof MaterialMainActivity_);
        assertTrue(page(main, R.id.detailed_view_fragment_holder) instanceof MaterialCategoriesFragment);
        assertTrue(page(main, R.id.navigation_drawer) instanceof NavigationDrawerFragment);

        // Android stops the screens under the main one; turning the device sideways redraws it within the same session.
        SharedPreferences sessions = app.getSharedPreferences("sessions", Context.MODE_PRIVATE);
        // The first session is counted as session_number 1 in the sessions preferences; the
        // default of 0 would mean no session was counted.
        assertEquals(1, sessions.getInt("session_number", 0));
        // subList is a view onto running, so clearing it removes every controller but the last,
        // which leaves the main screen at index 0.
        List<ActivityController<? extends Activity>> below = running.subList(0, running.size() - 1);
        below.forEach(controller -> controller.pause().stop());
        below.clear();
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity, so main is reassigned to the new instance.
        // The count staying at 1 shows that recreating the screen did not start a new session.
        main = running.get(0).configurationChange(landscape).get();
        AppRunner.settle();
        assertEquals(1, sessions.getInt("session_number", 0));
        assertTrue(page(main, R.id.detailed_view_fragment_holder) instanceof MaterialCategoriesFragment);

        // The app goes to the background (its session ends), then the launcher starts again.
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop();
        }
        running.clear();
        assertTrue(launch(start) instanceof MaterialMainActivity_);
    }

    @Test
    public void savedSearchesLink() throws Exception {
        assertTrue(page(AppRunner.start("appstuff://searches"), R.id.detailed_view_fragment_holder) instanceof MaterialSavedSearchesFragment);
    }

    @Test
    public void goneAdLinkOpensTheCategories() throws Exception {
        Activity main = AppRunner.start("https://sfbay.craigslist.org/d/no-such-thing/7999999999.html");
        assertTrue(AppRunner.screen(main), main instanceof MaterialMainActivity_ && page(main, R.id.detailed_view_fragment_holder) instanceof MaterialCategoriesFragment);
    }

    @Test
    @Config(qualifiers = "h640dp") // under the Save search row, the tents for sale show below the featured ones
    public void categorySearchLinkListsTheMatchingAds() throws Exception {
        AppRunner.servers();
        // Favorites the location found for this site URL before the search links are opened.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        String screen = AppRunner.screen(AppRunner.start("appstuff://search/cta?query=tent"));
        // the site's free tents featured above its tents for sale
        assertTrue(screen, screen.contains("wooden tent") && screen.contains("like new tent") && !screen.contains("monitor"));
        // the site's free stuff code
        screen = AppRunner.screen(AppRunner.start("appstuff://search/zip?query=lamp"));
        assertTrue(screen, screen.contains("small desk lamp") && !screen.contains("No results") && !screen.contains("microwave"));
    }

    @Test
    public void favoritesLink() throws Exception {
        assertTrue(page(AppRunner.start("appstuff://favorites"), R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteAdsFragment);
    }
}
