/*
 * Drives the main screen's navigation drawer under Robolectric. Each test starts the app through
 * AppRunner and finds views by their text or content description. It then idles the main looper so
 * that clicks, drawer slides and fragment changes finish before it asserts. The first test walks
 * every drawer row in adapter order and records which intent, if any, each click starts. The other
 * tests move between pages with the toolbar's Back. described is public and used by other test
 * classes, and frames stands in for the display by drawing the decor view while looper time
 * advances.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragmentTest;
import com.elsanix.library.fragment.material.MaterialSavedSearchesFragment;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.interfaces.UserPreferences_;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each item of the main screen's drawer acts: a tapped row opens its page or app, a flipped switch stores its setting.
 *  The toolbar's drawer button opens the drawer; a picked row closes it; back from Reply templates shows the categories page's tab.
 *  The tests run in name order: the last one leaves the app with Back. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the drawer's items first: Contact us waits for the agents client's id, which the client (kept between tests) lacks in a later test
public class SidePanelTest {
    @Test
    public void eachDrawerItemActs() throws Exception {
        Activity main = AppRunner.start(null);
        // The drawer fragment's root view is cast straight to ListView, so the fragment's layout
        // must have the list as its root, or this cast fails.
        ListView list = (ListView) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        UserPreferences_ prefs = Prefs.getInstance().getUserPreferences();
        // Both switch values are read before any click, so the later assertions only check that
        // each one flipped, whatever state the stored preferences started in.
        boolean nightPause = prefs.nightPause().get(), notifications = prefs.notificationsV2().get();
        // on the categories page, left on its For Sale tab, the toolbar's drawer button opens the drawer
        tap(main, "For Sale");
        tap(main, "Open navigation drawer");
        // The drawer slides open over several frames. Without drawing them, isDrawerOpen could
        // still report the drawer as closed.
        frames(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        List<String> acted = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is built with a null convertView, and its class decides how it is
            // clicked below.
            View row = list.getAdapter().getView(i, null, list);
            // A Switch row handles its own click and toggles its preference. Other rows go through
            // the list's item-click listener, with the position passed as the id too.
            if (row instanceof Switch) row.performClick();
            else list.performItemClick(row, i, i);
            // Half a second of looper time lets delayed work from the click run, such as the
            // drawer closing, before settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppRunner.settle();
            // getNextStartedActivity removes what it returns, so each row sees only the intent its
            // own click started. A row that starts nothing gives null, and its entry ends in a
            // bare space, as in id_drawer_night_pause.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each entry is the item's id resource name, then either the component's short class
            // name or, for an implicit intent, its action and data. For example, the share chooser
            // has null data.
            acted.add(main.getResources().getResourceEntryName(((DrawerItem) list.getAdapter().getItem(i)).getId()) + " "
                    + (started == null ? "" : started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData()));
        }
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // This list fixes the drawer's row order and each row's result, so adding or moving a row
        // means changing it.
        assertEquals(Arrays.asList("id_drawer_contact_us com.helpshift.support.activities.ParentActivity", "id_drawer_night_pause ",
                "id_drawer_notifications_v2 ", "id_drawer_rate_this_app android.intent.action.VIEW market://details?id=com.elsanix.library",
                "id_drawer_share_this_app android.intent.action.CHOOSER null", "id_drawer_reply_templates ",
                "id_drawer_licenses .activity.OpenSourceLicensesActivity_"), acted);
        assertNotEquals(nightPause, prefs.nightPause().get());
        // user attributes reach UserAttrUpdater: the night switch's, then the location services' when they come on
        assertEquals(String.valueOf(nightPause), com.google.firebase.analytics.FirebaseAnalytics.USER_PROPERTIES.get("setting_notify_overnight"));
        // Cleared so that only attributes sent in answer to the provider broadcast below are
        // checked.
        com.swrve.sdk.SwrveSDK.USER_ATTRIBUTES.clear();
        shadowOf(main.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Robolectric does not broadcast on its own when the shadow's provider state changes, so
        // the change is announced by hand.
        main.sendBroadcast(new Intent(android.location.LocationManager.PROVIDERS_CHANGED_ACTION));
        AppRunner.settle();
        assertEquals("true", com.swrve.sdk.SwrveSDK.USER_ATTRIBUTES.get("is_autolocation"));
        assertNotEquals(notifications, prefs.notificationsV2().get());
        // Robolectric only records started activities and never launches them, so the main
        // activity still shows the page the Reply templates row opened.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Reply templates"));
        // back from Reply templates shows the For Sale tab loaded, and leaves no back-stack entry
        main.onBackPressed();
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        // Cars+Trucks belongs to the For Sale tab that was tapped before the drawer opened, so
        // seeing it shows that tab came back loaded.
        assertTrue(screen, MaterialCategoriesFragmentTest.onScreen(main, "Cars+Trucks") && !screen.contains("No reply templates"));
        assertTrue(FragmentsBackStackStatesStorage.getInstance().empty());
        // The Licenses row only queued an intent, so its activity is built here to check its text.
        String licenses = AppRunner.screen(Robolectric.buildActivity(OpenSourceLicensesActivity_.class).setup().get()); // the Licenses row's screen
        assertTrue(licenses, licenses.contains("Gson 2.10.1: Apache License 2.0") && licenses.contains("TERMS AND CONDITIONS FOR USE"));
    }

    /** On Furniture the toolbar's Back, tapped where drawn, goes back to the tabs page, where the drawer button opens the drawer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void toolbarBackGoesBackAndDrawerButtonOpensTheDrawer() throws Exception {
        AppRunner.servers();
        // The favourite location is stored before the app starts, so the app starts with it
        // already set.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        MaterialCategoryAdsFragmentTest.tab(main, "For Sale");
        View subCategories = described(main, "Electronics", View.FIND_VIEWS_WITH_TEXT);
        while (!(subCategories instanceof RecyclerView)) subCategories = (View) subCategories.getParent();
        // At most ten scrolls of 300 px each (3000 px in all), stopping as soon as Furniture is on
        // screen.
        for (int i = 0; i < 10 && !MaterialCategoriesFragmentTest.onScreen(main, "Furniture"); i++) subCategories.scrollBy(0, 300); // below the fold
        // Found among shown views only, because a hidden copy of the label could come first in the
        // view tree.
        MaterialCategoriesFragmentTest.tap(described(main, "Furniture", View.FIND_VIEWS_WITH_TEXT));
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "All Of Furniture"));
        MaterialCategoriesFragmentTest.tap(described(main, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "Cars+Trucks") && !MaterialCategoriesFragmentTest.onScreen(main, "All Of Furniture"));
        MaterialCategoriesFragmentTest.tap(described(main, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        frames(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The system Back closes the open drawer and keeps the page; the next Back leaves the app as before (last test: nothing starts after it)
        main.onBackPressed();
        frames(main);
        // A finishing activity here would mean the Back went to the activity instead of closing
        // the drawer.
        assertTrue(AppRunner.screen(main), !drawer.isDrawerOpen(GravityCompat.START) && !main.isFinishing() && MaterialCategoriesFragmentTest.onScreen(main, "Cars+Trucks"));
        main.onBackPressed();
        AppRunner.settle();
        // This works as a last step only because name order runs this test after the other two.
        assertTrue(main.isFinishing());
    }

    /** A saved search opened from its alert, the first page shown: the toolbar's Back, tapped where drawn, shows the saved searches page as the system Back does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void savedSearchFromItsAlertGoesBack() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        // The saved search gets agent id 7, the same key the launch intent's JSON carries below.
        ContentProvidersHelper.savedSearches().save(new Search("laptop").setName("laptops").setHref("ela").setSearchFieldsState(new SearchFieldsState()).setAgentId(7));
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppRunner.startWith(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("ll_extra_type", "LLSAGENTS").putExtra("ll_extra_json", "{\"s\":{\"7\":1}}"), true);
        // The first page shown is the saved search's results, reached from the alert extras alone
        // without any tap.
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "barely used laptop"));
        MaterialCategoriesFragmentTest.tap(described(main, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        // The holder must now contain the saved searches page, not an earlier page of the
        // categories.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialSavedSearchesFragment);
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "laptops") && !MaterialCategoriesFragmentTest.onScreen(main, "barely used laptop"));
    }

    /** The shown view with that text or content description. */
    public static View described(Activity main, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window, the drawer and hidden tabs included, which is why views that
        // are not shown are dropped next.
        main.getWindow().getDecorView().findViewsWithText(found, text, flags);
        found.removeIf(v -> !v.isShown());
        // Fails with IndexOutOfBoundsException when no shown view matches. The first match in tree
        // order wins.
        return found.get(0);
    }

    /** Taps the view described so (content description), as a user does. */
    private static void tap(Activity main, String description) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // Unlike described, this keeps hidden views, so the first match in tree order is clicked
        // even when it is not shown.
        main.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        AppRunner.settle();
    }

    /** Draws the screen's frames for a second, as the display does while the drawer slides. */
    private static void frames(Activity main) {
        // A 1×1 bitmap is enough because the drawing only has to run, letting the drawer's
        // animation step on each draw, not produce pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 20 frames 50 ms apart make one second of display time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        // Runs whatever the last draw posted, so callers see the finished state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
