/*
 * Drives the main activity's ads lists under Robolectric against the classifieds site, checking
 * searches, filters, rows, paging, reading and favorite locations. Before each test, the @Before
 * step clears the process-wide search fields and favorites one location; each test then calls open
 * to start the activity. Navigation helpers (tab, byDealer, allOf, subCategories) reach a list,
 * list finds that list's RecyclerView, and search and filter change what it holds. Many expected
 * counts are read from the site itself through site, so the checks follow whatever ads the site
 * holds.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.adapter.material.MaterialAdsPagesAdapter;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.fragment.PostLoginFormFragmentTest;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.material.MaterialFavoriteAdView;
import com.elsanix.library.view.material.MaterialResumesAdView;
import com.elsanix.library.view.material.MaterialTicketAdView;
import com.elsanix.stub.site.ClassifiedsSite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ads list of a category: a query typed in the search bar, the filters page, read ads, the next page of results and all favorite locations searched. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCategoryAdsFragmentTest {
    /**
     * Set by open. Every helper reads lists and screens from this instance.
     */
    private Activity main;

    @Before
    public void favoriteLocation() throws Exception {
        // the search fields' values are process-wide: they outlive the application Robolectric makes per test
        if (new SearchFieldsStateAccessor().get() != null) {
            new SearchFieldsStateAccessor().get().clear();
        }
        // Runs after the clearing, so each test begins with no query and with the same favorite
        // location.
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
    }

    private void open() throws Exception {
        main = AppRunner.start(null);
        AppRunner.settle();
    }

    /** On the Free Stuff tab a typed query narrows the list; so does a minimum price set on the filters page that the Filters item of the tabs page's toolbar opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void queryFiltersTheAdsList() throws Exception {
        // The qualifiers give this test a 360 by 640 dp xhdpi screen, so the views it taps are
        // laid out at a phone's size.
        open();
        tab(main, "Free Stuff");
        // search returns the screen text once the list has been refreshed for the query.
        String screen = search(main, "microwave");
        assertTrue(screen, screen.contains("old microwave") && screen.contains("vintage microwave") && !screen.contains("rocking chair"));
        screen = search(main, "zzzz");
        // A query that matches nothing empties the list, and no free row remains.
        assertTrue(screen, screen.contains("No results") && !screen.contains("FREE") && !screen.contains("microwave"));
        // The filter stays in force across searches. The same microwave query now finds nothing,
        // because the microwaves listed before were free.
        filter("Min Price", "1");
        screen = search(main, "microwave");
        assertTrue(screen, screen.contains("No results") && !screen.contains("old microwave"));
    }

    /** A typed query's Save search button has its own row above the list: row 1's star favorites its ad, the button opens the Save search dialog. */
    @Test
    public void saveSearchButtonCoversNoRow() throws Exception {
        open();
        allOf("Furniture");
        search(main, "camera"); // the site's furniture has no ottoman: its two cameras are listed, no free stuff featured
        // The button sits outside the list, so child 0 of the list is the first ad row.
        View row = list(main).getChildAt(0);
        String id = ((AdView) row).getData().getPostingId();
        MaterialCategoriesFragmentTest.tap(row.findViewById(R.id.ad_inline_favorite));
        boolean stored = false; // on a worker thread, among the favorites earlier tests stored
        // The condition both records and tests the lookup, so the loop ends on the first round
        // that sees the posting id and stored keeps that result. It gives up after 20 settle
        // rounds.
        for (int i = 0; i < 20 && !(stored = ContentProvidersHelper.fads().get().stream().anyMatch(a -> id.equals(a.getPostingId()))); i++) AppRunner.settle();
        assertTrue(stored);
        Button save = main.findViewById(R.id.material_save_search);
        // The button's text is the same string that is then checked as the dialog's title.
        assertEquals(main.getString(R.string.dialog_save_search_title), save.getText().toString());
        MaterialCategoriesFragmentTest.tap(save);
        assertEquals(main.getString(R.string.dialog_save_search_title), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }

    /** Opens For Sale → the category → All Of the category, a sub-category's ads page. */
    private void allOf(String category) throws Exception {
        subCategories(category);
        // Searched within the holder so that the sub-category page's own All Of row is the one
        // clicked.
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "All Of " + category));
        AppRunner.settle();
    }

    /** Opens For Sale → the category, a category's sub-category page. */
    private void subCategories(String category) throws Exception {
        tab(main, "For Sale");
        // Furniture and Tickets are below the fold of For Sale's sub-categories
        View subCategories = text(main.getWindow().getDecorView(), "Electronics");
        // Climbs from the Electronics row to the RecyclerView holding it, which is the view that
        // has to be scrolled.
        while (!(subCategories instanceof RecyclerView)) {
            subCategories = (View) subCategories.getParent();
        }
        boolean clicked = false;
        // Each round tries the click first and scrolls 300 px only on a miss, for at most 10
        // rounds, so a category already on screen needs no scroll.
        for (int i = 0; i < 10 && !(clicked = MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), category)); i++) {
            subCategories.scrollBy(0, 300);
            AppRunner.settle();
        }
        assertTrue(clicked);
        AppRunner.settle();
    }

    /** A maximum price set on the filters page of a sub-category's ads page lists just the site's matches, and "No results" when none match. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchFiltersNarrowTheAdsList() throws Exception {
        open();
        byDealer("Electronics");
        filter("Max Price", "120");
        String screen = AppRunner.screen(main);
        // The site's own count for the same filter, so the list must hold exactly that many rows.
        assertEquals(screen, site("eld?max_price=120"), list(main).getAdapter().getItemCount());
        // maxPrice reads every dollar amount on screen. A screen with no price gives -1 and also
        // passes.
        assertTrue(screen, maxPrice(screen) <= 120);
        filter("Max Price", "3");
        screen = AppRunner.screen(main);
        // A maximum of 3 leaves the adapter with no items at all.
        assertTrue(screen, screen.contains("No results") && list(main).getAdapter().getItemCount() == 0);
    }

    /** Opens For Sale → the category → By Dealer, a sub-category's ads page. */
    private void byDealer(String category) throws Exception {
        tab(main, "For Sale");
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), category));
        AppRunner.settle();
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "By Dealer"));
        AppRunner.settle();
    }

    /** How many ads the site has for the search (the count its results page shows). */
    private int site(String search) {
        // The regex replaces the whole page with the digits that follow totalcount">. A page
        // holding totalcount">7< gives "7", which parseInt turns into 7.
        return Integer.parseInt(ApiClient_.getInstance_(main).raw("https://sfbay.craigslist.org/search/" + search).replaceAll("(?s).*totalcount\">(\\d+)<.*", "$1"));
    }

    /** Opens the filters page from the list's menu, tapped where drawn (it covers the main activity, which is paused and stopped), sets the field and goes back. */
    private void filter(String field, String value) throws Exception {
        // The item is tapped where it is drawn, through the overflow popup when the toolbar has no
        // room for it.
        MaterialCategoriesFragmentTest.tapMenu(main, "Filters");
        Activity filters = AppRunner.cover(main);
        // The value is set straight on the EditText, without typing, before back closes the page.
        editText(filters.getWindow().getDecorView(), field).setText(value);
        filters.onBackPressed();
        AppRunner.uncover(filters);
    }

    /** Cars+Trucks → By Dealer, whose featured free stuff asks the site for "cars|trucks|car|truck": no error dialog, the site's ads listed with its free ads matching one of those words featured; a price range that nothing meets shows "No results". */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void carsAndTrucksByDealerListsTheSiteAds() throws Exception {
        open();
        byDealer("Cars+Trucks");
        String screen = AppRunner.screen(main);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only a dialog that is showing fails the check. No dialog at all, or a dismissed one,
        // passes.
        assertTrue(screen, dialog == null || !dialog.isShowing());
        // the site's first page under the featured block: its title, the site's one free truck and "View More"
        assertEquals(1, site("zip?max_price=0&query=cars|trucks|car|truck"));
        // At most 20 site ads plus 3 rows for the block. With 35 ads on the site, min(20, 35) + 3
        // = 23 rows.
        assertEquals(screen, Math.min(20, site("ctd")) + 3, list(main).getAdapter().getItemCount());
        assertTrue(screen, screen.contains("Featured") && screen.contains("old pickup truck") && screen.contains("View More"));
        // The two filters are set on two visits to the page, making a 1000 to 2000 price range.
        filter("Min Price", "1000");
        filter("Max Price", "2000");
        screen = AppRunner.screen(main);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(screen, dialog == null || !dialog.isShowing());
        // under the featured block, the row closing it says so (its text title-cased as the rows' titles are)
        assertTrue(screen, screen.contains("No Results") && !screen.contains("Unable to reach") && !screen.contains("$"));
    }

    /** On a list with a Featured block (Cars+Trucks → By Dealer), a featured row and a row under the block open their own ads; the title row opens nothing, View More lists the free stuff. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rowsOpenTheirOwnAds() throws Exception {
        open();
        byDealer("Cars+Trucks");
        // Position 0 is tapped first. View More still being drawn shows the list did not change.
        MaterialCategoriesFragmentTest.tap(row(main, 0));
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "View More"));
        // Rows run: title 0, the featured ad 1, View More 2, then site ads from 3. So 1 is the
        // featured ad and 5 is the third ad under the block.
        assertOpensItsAd(main, row(main, 1));
        main.onBackPressed();
        AppRunner.settle();
        assertOpensItsAd(main, row(main, 5));
        main.onBackPressed();
        AppRunner.settle();
        // Position 2 is View More, and its list is free stuff, hence no dollar sign.
        MaterialCategoriesFragmentTest.tap(row(main, 2));
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("old microwave") && !screen.contains("$"));
    }

    /** The list's row at that position, scrolled to until it is drawn whole. */
    public static View row(Activity main, int position) throws Exception {
        RecyclerView.ViewHolder row = null;
        Rect drawn = new Rect();
        // At most 20 scrolls of 100 px. The loop stops once the holder exists and its visible rect
        // is as tall as the row.
        for (int i = 0; i < 20 && ((row = list(main).findViewHolderForAdapterPosition(position)) == null
                || !row.itemView.getGlobalVisibleRect(drawn) || drawn.height() < row.itemView.getHeight()); i++) {
            list(main).scrollBy(0, 100);
            AppRunner.settle();
        }
        return row.itemView;
    }

    /** The ad row tapped where drawn opens the ads pager at the row's own ad. */
    public static void assertOpensItsAd(Activity main, View row) throws Exception {
        // The posting id is read from the row before the tap, while the list is shown.
        String id = ((AdView) row).getData().getPostingId();
        MaterialCategoriesFragmentTest.tap(row);
        PostLoginFormFragmentTest.idle();
        ViewPager pager = ((MaterialAdsFragment) MaterialAdFragmentTest.fm(main).findFragmentById(R.id.detailed_view_fragment_holder)).getMaterialAdsPager();
        // The pager's current page must hold the same posting id as the tapped row, not merely
        // some ad.
        assertEquals(id, ((MaterialAdsPagesAdapter) pager.getAdapter()).getItemByIndex(pager.getCurrentItem()).getPostingId());
    }

    /** An ad opened from the list and shown for a moment is drawn as read in the list once back. */
    @Test
    public void openedAdIsShownReadInTheList() throws Exception {
        open();
        tab(main, "Free Stuff");
        // click rather than tap, so the row need not be drawn whole here.
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), "barely used rocking chair"));
        AppRunner.settle();
        // Two seconds of main-looper time pass with the ad open before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRunner.settle();
        main.onBackPressed();
        AppRunner.settle();
        TextView read = text(main.getWindow().getDecorView(), "barely used rocking chair");
        TextView unread = text(main.getWindow().getDecorView(), "old microwave");
        // Only a difference in colour is checked, with the unread microwave row as the reference.
        assertNotEquals(unread.getCurrentTextColor(), read.getCurrentTextColor());
    }

    /**
     * The label under the search field of the category tabs page says "Locations"; tapped where drawn, it opens the favorite locations page.
     * So do the Locations items of the tabs page's toolbar and of Furniture's.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void locationsLabelOpensTheFavoriteLocations() throws Exception {
        open();
        TextView label = main.findViewById(R.id.locations_label);
        assertEquals(main.getString(R.string.common_locations), label.getText().toString());
        MaterialCategoriesFragmentTest.tap(label);
        assertFavoriteLocations();
        main.onBackPressed();
        AppRunner.settle();
        // Each Locations page is left with back before the next route is tried, so every route
        // starts from a list page.
        tab(main, "For Sale");
        MaterialCategoriesFragmentTest.tapMenu(main, "Locations");
        assertFavoriteLocations();
        main.onBackPressed();
        AppRunner.settle();
        subCategories("Furniture");
        MaterialCategoriesFragmentTest.tapMenu(main, "Locations");
        assertFavoriteLocations();
        main.onBackPressed();
        AppRunner.settle();
        // By Dealer is clicked on Furniture's page, which the last back returned to.
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "By Dealer"));
        AppRunner.settle();
        MaterialCategoriesFragmentTest.tapMenu(main, "Locations");
        assertFavoriteLocations();
    }

    private void assertFavoriteLocations() throws Exception {
        // The favorite locations fragment replaces the page in the holder, and it must draw the
        // favorite that @Before stored.
        assertTrue(MaterialAdFragmentTest.fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteLocationsFragment);
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "SF Bay Area"));
    }

    /** A list's ad row and a Favorites row draw their controls inside the row: the star tapped favorites the ad (Favorites lists it), share opens the chooser. */
    @Test
    public void adRowControlsAreDrawnInsideTheRow() throws Exception {
        open();
        allOfElectronics(main);
        View row = null;
        // Takes the first child that is an AdView, skipping other kinds of row.
        for (int i = 0; row == null && i < list(main).getChildCount(); i++) {
            row = list(main).getChildAt(i) instanceof AdView ? list(main).getChildAt(i) : null;
        }
        Ad ad = ((AdView) row).getData();
        MaterialCategoriesFragmentTest.tap(row.findViewById(R.id.ad_inline_share));
        // getNextStartedActivity returns the intent that the share tap started. Its action shows
        // the share went through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.getApplication()).getNextStartedActivity().getAction());
        MaterialCategoriesFragmentTest.tap(row.findViewById(R.id.ad_inline_favorite));
        // Up to 20 settle rounds, ending once any favorite is stored.
        for (int i = 0; i < 20 && ContentProvidersHelper.fads().count() == 0; i++) AppRunner.settle(); // stored on a worker thread
        // The row's time text must still be drawn after the star is tapped.
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, row.<TextView>findViewById(R.id.ad_time).getText().toString()));
        assertInside(row, R.id.ad_time, R.id.ad_inline_favorite, R.id.ad_inline_share);
        ((MaterialMainActivity) main).showFavoriteAdsPage();
        AppRunner.settle();
        View favorite = ((ViewGroup) main.findViewById(R.id.swipeable_list)).getChildAt(0);
        assertEquals(ad.getPostingId(), ((MaterialFavoriteAdView) favorite).getData().getPostingId());
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, favorite.<TextView>findViewById(R.id.ad_title).getText().toString()));
        MaterialCategoriesFragmentTest.tap(favorite.findViewById(R.id.ad_inline_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.getApplication()).getNextStartedActivity().getAction());
        assertInside(favorite, R.id.ad_time, R.id.ad_inline_favorite, R.id.ad_inline_share);
    }

    /** Each view of the row lies whole inside the row's rect and is drawn whole in the window. */
    private static void assertInside(View row, int... ids) {
        // The row's rect and each view's rect are both built from window locations and sizes, so
        // contains compares like with like. A row at (0,200) sized 720x150 gives (0,200,720,350).
        // A 48x48 star at (650,330) ends at 378, below 350, and fails.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        Rect rowRect = new Rect(at[0], at[1], at[0] + row.getWidth(), at[1] + row.getHeight());
        for (int id : ids) {
            View v = row.findViewById(id);
            v.getLocationInWindow(at);
            Rect drawn = new Rect();
            assertTrue(v + " in " + rowRect, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && rowRect.contains(new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))
                    && v.getGlobalVisibleRect(drawn) && drawn.width() == v.getWidth() && drawn.height() == v.getHeight());
        }
    }

    /** Scrolled to its end, a sub-category's list loads the site's next page of results. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        open();
        allOf("Furniture");
        RecyclerView list = list(main);
        // The first page of results holds 20 ads.
        assertEquals(20, list.getAdapter().getItemCount());
        // the next page comes from the site while the list is idle: scrolled again until it is there
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 20; i++) {
            // A 5000 px scroll passes the end of any page in one step.
            list.scrollBy(0, 5000);
            AppRunner.settle();
        }
        // 24 is the 20 first-page rows plus the 4 of the next page.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    /** 25 ads posted on the site titled "c++ primer": All Of For Sale searched for "c++" lists the newest 20, scrolled to the end the other 5, and no other ad (no free stuff is featured for it). */
    @Test
    public void searchWithPlusSignsListsEveryPage() throws Exception {
        // Each title is posted oldest first but inserted at index 0, so posted ends newest first,
        // from c++ primer 24 down to c++ primer 0.
        List<String> posted = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            post("sss", "c++ primer " + i);
            posted.add(0, "c++ primer " + i);
        }
        open();
        tab(main, "For Sale");
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), "All Of For Sale"));
        AppRunner.settle();
        // The plus signs in the query must reach the site intact for the 25 titles to come back.
        search(main, "c++");
        RecyclerView list = list(main);
        // scrolled to the end until the site's next page is in, then each row read from the top
        for (int i = 0, first = list.getAdapter().getItemCount(); i < 10 && list.getAdapter().getItemCount() == first; i++) {
            list.scrollBy(0, 5000);
            AppRunner.settle();
        }
        // Back to the top, because row only ever scrolls down.
        list.scrollToPosition(0);
        AppRunner.settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(main, i);
            // Rows that are not AdViews carry no ad and are skipped.
            Ad ad = row instanceof AdView ? ((AdView) row).getData() : null;
            if (ad != null) {
                shown.add(ad.getTitle());
            }
        }
        // Comparing the two lists checks both count and order: 25 titles, newest first, and no
        // other ad.
        assertEquals(posted, shown);
    }

    /** Posts an ad of the category on the site through its posting pages, no account signed in. */
    private static void post(String category, String title) throws Exception {
        // Capacity 1 is enough, since each page is taken from the queue before the next form is
        // sent.
        BlockingQueue<PostResultContainer> pages = new ArrayBlockingQueue<>(1);
        ApiClient client = ApiClient_.getInstance_(RuntimeEnvironment.getApplication());
        // The callback adds each result page to the queue, and the loop below walks the posting
        // pages one at a time.
        client.get("https://post.craigslist.org/c/sfbay", pages::add, false);
        // poll waits up to 30 seconds for each page. The walk ends at the first page of type
        // PostWebView.
        for (PostResultContainer page; (page = pages.poll(30, TimeUnit.SECONDS)).getType() != PostResultContainer.PostResultType.PostWebView; ) {
            for (PostFieldData field : page.getModel().getFields()) {
                // On the choice page, only the option whose value equals the category is checked,
                // and every other option is unchecked.
                if ("id".equals(field.getName())) {
                    field.setChecked(category.equals(field.getValue()));
                } else if ("PostingTitle".equals(field.getName()) || "PostingBody".equals(field.getName())) {
                    // The title is used for both the posting's title and its body.
                    field.setValue(title);
                }
            }
            // The filled page is submitted, and the reply becomes the next page in the queue.
            client.form(page.getModel(), (ApiClient.ApiCallback<PostResultContainer>) pages::add, false, PostResultContainerResponse.class, PostResultContainer.class);
        }
    }

    /** Jobs → Resumes and For Sale → Tickets → All Of Tickets list the site's ads in their own rows, time, star and share drawn inside. */
    @Test
    public void ticketsAndResumesListTheSiteAdsInTheirOwnRows() throws Exception {
        open();
        tab(main, "Jobs");
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), "Resumes"));
        AppRunner.settle();
        // Resumes rows must be MaterialResumesAdView, with titles containing "resume: ".
        assertFirstRow(MaterialResumesAdView.class, "resume: ");
        main.onBackPressed();
        AppRunner.settle();
        allOf("Tickets");
        assertFirstRow(MaterialTicketAdView.class, " concert tickets ");
    }

    /** The list holds the site's first page; its first row, of that type, shows the site's ad, its share tapped where drawn opens the chooser, its controls inside the row. */
    private void assertFirstRow(Class<?> type, String title) throws Exception {
        View row = list(main).getChildAt(0);
        // The first page must be full at 20 ads, and its first child must be of the given row
        // type.
        assertTrue(AppRunner.screen(main), list(main).getAdapter().getItemCount() == 20 && type.isInstance(row)
                && row.<TextView>findViewById(R.id.ad_title).getText().toString().contains(title));
        MaterialCategoriesFragmentTest.tap(row.findViewById(R.id.ad_inline_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.getApplication()).getNextStartedActivity().getAction());
        assertInside(row, R.id.ad_title, R.id.ad_time, R.id.ad_inline_favorite, R.id.ad_inline_share);
    }

    /** A search while the site can't be reached shows the error dialog with its message. */
    @Test
    public void unreachableSiteShowsTheErrorDialog() throws Exception {
        open();
        tab(main, "Free Stuff");
        // The site is stopped only for this search and restarted in finally, so later tests find
        // it up even if the search throws.
        ClassifiedsSite.stop();
        try {
            search(main, "lamp");
        } finally {
            ClassifiedsSite.start();
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog's message must be the default connectivity error string.
        assertEquals(main.getString(R.string.connectivity_error_message_def), shadowOf(dialog).getMessage().toString());
    }

    /** With two favorite locations, the list holds the first page of each location's results. */
    @Test
    public void allFavoriteLocationsAreSearched() throws Exception {
        // A second favorite location alongside the one stored by @Before.
        Location newyork = ContentProvidersHelper.locations().queryLocation("https://newyork.craigslist.org");
        ContentProvidersHelper.flocations().favorite(newyork);
        try {
            open();
            tab(main, "Free Stuff");
            // Two locations with 20 ads each on the first page make 2 x 20 = 40 rows.
            assertEquals(40, list(main).getAdapter().getItemCount());
            // The stored ads whose links start with the second location's site number exactly one
            // page.
            assertEquals(20, main.getContentResolver().query(Contract.Ad.contentUri, null, "link LIKE ?", new String[]{"https://newyork.%"}, null).getCount());
        } finally {
            // the stored favorites outlive the test too
            ContentProvidersHelper.flocations().deleteSingle(newyork);
        }
    }

    /** The ads list of the page shown: a sub-category's ads page, or the category page in the main page's pager. */
    private static RecyclerView list(Activity main) {
        // A sub-category's ads page is itself a MaterialBaseAdsFragment holding the list. The
        // category tabs page instead keeps it in a child MaterialCategoryAdsFragment, which
        // overrides.
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder);
        RecyclerView list = shown instanceof MaterialBaseAdsFragment ? (RecyclerView) shown.getView().findViewById(R.id.recycler_list) : null;
        // When several child MaterialCategoryAdsFragment pages exist, the last one in the list
        // wins.
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            if (page instanceof MaterialCategoryAdsFragment) {
                list = page.getView().findViewById(R.id.recycler_list);
            }
        }
        return list;
    }

    /** Delivered as the system delivers a search bar's query: an ACTION_SEARCH intent to the searchable main activity. */
    public static String search(Activity main, String query) throws Exception {
        SearchViewExWithLocationsHint input = main.findViewById(R.id.toolbar_search_input);
        // The query is shown in the field without being submitted (false), then delivered as the
        // intent below.
        input.setQuery(query, false);
        ((MaterialMainActivity) main).onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra("query", query));
        AppRunner.settle();
        return AppRunner.screen(main);
    }

    /** Opens For Sale → Electronics → All Of Electronics, a sub-category's ads page. */
    public static void allOfElectronics(Activity main) throws Exception {
        tab(main, "For Sale");
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), "Electronics"));
        AppRunner.settle();
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "All Of Electronics"));
        AppRunner.settle();
    }

    /** Selects a top category's tab (the main page reopens on the tab last shown). */
    public static void tab(Activity main, String name) throws Exception {
        // Unlike the tab helper in MaterialCategoriesFragmentTest, this one does not assert that
        // the tabs are shown. A name that matches no tab selects nothing.
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppRunner.settle();
    }

    private static int maxPrice(String screen) {
        int max = -1;
        // Reads every '$' followed by digits. A screen with "$120" and "$35" gives 120, and a
        // screen with none gives -1.
        for (Matcher m = Pattern.compile("\\$(\\d+)").matcher(screen); m.find(); ) {
            max = Math.max(max, Integer.parseInt(m.group(1)));
        }
        return max;
    }

    /** The EditText with that content description (any EditText when null) under v. */
    static EditText editText(View v, String description) {
        // Depth first, returning the first match and null when nothing under v matches.
        if (v instanceof EditText && (description == null || description.contentEquals(v.getContentDescription()))) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView text(View v, String text) {
        // The same exact-text, shown-only, depth-first search as click, returning the TextView or
        // null instead of clicking it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
