/*
 * Drives the main activity through the favorite locations page with Robolectric and checks both
 * the drawn screen and the store behind ContentProvidersHelper.flocations(). Every test calls
 * AppRunner.servers() and stores SF Bay Area as a favorite before AppRunner.start, so the page
 * opens with one known favorite. AppRunner.settle() follows each UI step before the screen or the
 * store is read. Rows are tapped through MaterialCategoriesFragmentTest.click, and checked walks
 * the view tree to read a row's check box.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.MaterialFavoriteLocationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On the favorite locations page a location found by name is tapped to add it as a second favorite and listed there;
 * a listed favorite is tapped off and on again, its check box following and the change told against the page's snapshot;
 * back on the tabs the ads list is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialFavoriteLocationsFragmentTest {
    @Test
    public void locationFoundByNameIsAddedAndListed() throws Exception {
        AppRunner.servers();
        // Storing the favorite before start means the count starts from one, so adding Los Angeles
        // later makes it 2.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        ((MaterialMainActivity) main).showFavoriteLocationsPage();
        AppRunner.settle();
        SearchView input = main.findViewById(R.id.toolbar_location_search_input);
        // With submit false only the query text changes; the results then fill the fragment
        // holder, where Los Angeles is tapped.
        input.setQuery("los angeles", false);
        AppRunner.settle();
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "Los Angeles"));
        AppRunner.settle();
        // Two favorites, the seeded one plus the tapped one, show that the tap stored the location
        // rather than only drawing it.
        assertEquals(2, ContentProvidersHelper.flocations().count());
        // Clearing the query brings back the favorites list, where both names must now appear.
        input.setQuery("", false);
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        // The screen text is the assertion message, so a failure shows what was drawn.
        assertTrue(screen, screen.contains("Los Angeles") && screen.contains("SF Bay Area"));
    }

    @Test
    public void favoriteTappedOffAndOnFromTheCategoriesPage() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        // Opening through the locations label rather than showFavoriteLocationsPage reaches the
        // page from the categories screen, which Back returns to at the end.
        main.findViewById(R.id.locations_label).performClick();
        AppRunner.settle();
        View page = main.findViewById(R.id.detailed_view_fragment_holder);
        // The count is read rather than assumed, and each tap below is checked as a change of one
        // against it.
        int favorites = ContentProvidersHelper.flocations().count();
        assertEquals(Boolean.TRUE, checked(page, "SF Bay Area"));
        assertTrue(MaterialCategoriesFragmentTest.click(page, "SF Bay Area"));
        AppRunner.settle();
        assertEquals(favorites - 1, ContentProvidersHelper.flocations().count());
        // checked gives Boolean.FALSE, not null: the row stays listed with its box cleared after
        // the tap.
        assertEquals(Boolean.FALSE, checked(page, "SF Bay Area"));
        assertTrue(ContentProvidersHelper.flocations().isFavoriteLocationsChanged());
        assertTrue(MaterialCategoriesFragmentTest.click(page, "SF Bay Area"));
        AppRunner.settle();
        assertEquals(favorites, ContentProvidersHelper.flocations().count());
        assertEquals(Boolean.TRUE, checked(page, "SF Bay Area"));
        // After the second tap the set equals the one the page opened with, so no change is
        // reported even though two taps happened.
        assertFalse(ContentProvidersHelper.flocations().isFavoriteLocationsChanged());
        main.onBackPressed();
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        // With no net change, Back shows the ads list again: a relative time ending in " ago" and
        // the FREE text must both be drawn.
        assertTrue(screen, screen.contains(" ago") && MaterialCategoriesFragmentTest.onScreen(main, "FREE"));
    }

    /** A location added on the page opened from the categories page: back on the tabs the ads list is searched again, now with its ads too. */
    @Test
    public void adsListReloadedBackFromChangedFavorites() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        // The Free Stuff tab is chosen before leaving, so Back lands on that tab's list.
        MaterialCategoryAdsFragmentTest.tab(main, "Free Stuff");
        main.findViewById(R.id.locations_label).performClick();
        AppRunner.settle();
        ((SearchView) main.findViewById(R.id.toolbar_location_search_input)).setQuery("new york", false);
        AppRunner.settle();
        try {
            assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "New York City"));
            AppRunner.settle();
            assertTrue(ContentProvidersHelper.flocations().isFavoriteLocationsChanged());
            main.onBackPressed();
            AppRunner.settle();
            String screen = AppRunner.screen(main);
            assertTrue(screen, MaterialCategoriesFragmentTest.onScreen(main, "FREE"));
            // changed favorites: the restored list is cleared and searched again, the added location too
            assertTrue(main.getContentResolver().query(Contract.Ad.contentUri, null, "link LIKE ?", new String[]{"https://newyork.%"}, null).getCount() > 0);
        } finally {
            // the stored favorites outlive the test
            ContentProvidersHelper.flocations().deleteSingle(ContentProvidersHelper.locations().queryLocation("https://newyork.craigslist.org"));
        }
    }

    /** The check box of the favorite locations row named so. */
    private static Boolean checked(View v, String name) {
        // A row matches when the view is a MaterialFavoriteLocationView whose location_name text
        // equals name; contentEquals compares directly against the CharSequence from getText.
        if (v instanceof MaterialFavoriteLocationView && name.contentEquals(((TextView) v.findViewById(R.id.location_name)).getText())) {
            return ((CheckBox) v.findViewById(R.id.location_fav)).isChecked();
        }
        // Depth-first over the children; for a leaf that is not a ViewGroup the loop condition
        // fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Boolean found = checked(((ViewGroup) v).getChildAt(i), name);
            // null means not in this subtree, so the search goes on; a found FALSE is still
            // returned, which is why the result is a Boolean and not a boolean.
            if (found != null) {
                return found;
            }
        }
        // null when no such row is drawn, which assertEquals against TRUE or FALSE reports as a
        // failure.
        return null;
    }
}
