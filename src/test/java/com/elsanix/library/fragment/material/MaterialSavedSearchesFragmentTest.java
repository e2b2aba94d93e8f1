/*
 * Drives the app under Robolectric through saved-search flows. One test saves a search from the
 * ads page, then lists it, opens it, comes back to it and deletes it. The other test puts two
 * saved searches straight into the store and checks filters, Locations and Back on a saved
 * search's page. Both tests start the servers and mark one favorite location before any activity
 * starts, so the ads pages have a location to search in. The static helpers find a row by walking
 * the view tree and save the shown search through its dialog, and SavedSearchEditTest reuses both.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.SidePanelTest;
import com.elsanix.library.view.SavedSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A search saved from the ads page is listed on the saved searches page (appstuff://searches), opens its ads (back returns to the list) and is deleted from its row's menu. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSavedSearchesFragmentTest {
    @Test
    public void savedSearchIsListedOpenedAndDeleted() throws Exception {
        AppRunner.servers();
        // The favorite location is marked before the activity starts, so the search below runs
        // against that location.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        MaterialCategoryAdsFragmentTest.search(main, "microwave");
        // Saving goes through the toolbar button and the dialog's OK, so the count of 1 below
        // proves the UI path reached the store.
        save(main);
        AppRunner.settle();
        assertEquals(1, ContentProvidersHelper.savedSearches().count());
        // The activity is started again on the saved searches page's URI instead of being reached
        // by navigation.
        main = AppRunner.start("appstuff://searches");
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialSavedSearchesFragment);
        // With no name given, every row matches, so this finds the first saved search row under
        // the fragment holder.
        SavedSearchView row = find(main.findViewById(R.id.detailed_view_fragment_holder));
        String screen = AppRunner.screen(main);
        // The whole screen text is the failure message, so a failing run shows what was actually
        // drawn.
        assertTrue(screen, row != null && screen.contains("microwave"));
        // opened, it shows its ads; back on the list page, the row's menu deletes it
        assertTrue(row.performClick());
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialSavedSearchAdsFragment);
        screen = AppRunner.screen(main);
        // Only ads matching the saved query may appear, so "rocking chair", an ad from another
        // query, must be absent.
        assertTrue(screen, screen.contains("old microwave") && screen.contains("vintage microwave") && !screen.contains("rocking chair"));
        // back from its ads shows the saved searches page with its row again
        main.onBackPressed();
        AppRunner.settle();
        row = find(main.findViewById(R.id.detailed_view_fragment_holder));
        screen = AppRunner.screen(main);
        // Checking that "old microwave" is gone proves the ads page was replaced, not just covered
        // by the list.
        assertTrue(screen, row != null && MaterialCategoriesFragmentTest.onScreen(main, "microwave") && !screen.contains("old microwave"));
        row.findViewById(R.id.edit_search_button).performClick();
        // The row's popup menu lives in a private field, so reflection is used to reach the menu
        // that the button click built.
        Field popup = SavedSearchView.class.getDeclaredField("popup");
        popup.setAccessible(true);
        ((PopupMenu) popup.get(row)).getMenu().performIdentifierAction(R.id.delete_ss_action, 0);
        AppRunner.settle();
        // The delete action must remove the stored search itself, not just its row, so the count
        // drops from 1 to 0.
        assertEquals(0, ContentProvidersHelper.savedSearches().count());
    }

    /**
     * A saved search's page draws Filters and Locations in its own toolbar: a maximum price set on the filters page narrows its list, Locations opens the favorite locations page, Back from it the saved search again.
     * Back then shows the saved searches list, and so does Back from the next saved search opened from it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filtersAndLocationsOfASavedSearch() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        // Both searches go straight into the store with an empty fields state, so no save dialog
        // is involved; the hrefs "ela" and "sss" decide which ads each search lists.
        ContentProvidersHelper.savedSearches().save(new Search("laptop").setName("laptops").setHref("ela").setSearchFieldsState(new SearchFieldsState()));
        ContentProvidersHelper.savedSearches().save(new Search("chair").setName("chairs").setHref("sss").setSearchFieldsState(new SearchFieldsState()));
        Activity main = AppRunner.start("appstuff://searches");
        // The row is picked by its name, "laptops", because more than one saved search is listed.
        MaterialCategoriesFragmentTest.tap(find(main.findViewById(R.id.detailed_view_fragment_holder), "laptops"));
        // "$310" is on screen before any filter is set, so its absence later shows the filter took
        // effect.
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "$310"));
        // The filters button is an icon with no text, so it is found by its content description.
        MaterialCategoriesFragmentTest.tap(SidePanelTest.described(main, "Search filters", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)); // an icon
        // cover returns the activity started on top of main, which is the filters page.
        Activity filters = AppRunner.cover(main);
        MaterialCategoryAdsFragmentTest.editText(filters.getWindow().getDecorView(), "Max Price").setText("300");
        filters.onBackPressed();
        // uncover brings main back after the filters page finishes.
        AppRunner.uncover(filters);
        // With a maximum of 300, the $235 ad stays (235 ≤ 300) and the $310 ad goes (310 > 300).
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "$235") && !MaterialCategoriesFragmentTest.onScreen(main, "$310"));
        MaterialCategoriesFragmentTest.tapMenu(main, "Locations");
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteLocationsFragment);
        main.onBackPressed(); // back from Locations shows the saved search's page with its rows
        AppRunner.settle();
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "$235"));
        // This second Back leaves the saved search's page for the list, where the "chairs" row is
        // then tapped.
        main.onBackPressed();
        AppRunner.settle();
        MaterialCategoriesFragmentTest.tap(find(main.findViewById(R.id.detailed_view_fragment_holder), "chairs"));
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "rocking chair"));
        main.onBackPressed();
        AppRunner.settle();
        // Back from the second saved search must land on the list again, not on the first saved
        // search or its Locations page.
        assertTrue(AppRunner.screen(main), ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialSavedSearchesFragment && MaterialCategoriesFragmentTest.onScreen(main, "laptops"));
        ContentProvidersHelper.savedSearches().remove(ContentProvidersHelper.savedSearches().getByHrefWithQuery("ela", "laptop").get(0).getId()); // the next test counts them
        ContentProvidersHelper.savedSearches().remove(ContentProvidersHelper.savedSearches().getByHrefWithQuery("sss", "chair").get(0).getId());
        // The removals are allowed to finish before the test ends, so the next test starts with an
        // empty store.
        AppRunner.settle();
    }

    /**
     * Every string contains "", so this overload returns the first saved search row of any name.
     */
    static SavedSearchView find(android.view.View v) {
        return find(v, "");
    }

    /** The first saved search row whose name holds the text. */
    static SavedSearchView find(android.view.View v, String name) {
        // A match needs the view to be a SavedSearchView whose R.id.text child holds the name;
        // that child is read as a TextView.
        if (v instanceof SavedSearchView && ((TextView) v.findViewById(R.id.text)).getText().toString().contains(name)) {
            return (SavedSearchView) v;
        }
        // The ViewGroup check is part of the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            // The search is depth-first in child order, so the first matching row in drawing order
            // wins.
            SavedSearchView found = find(((android.view.ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Saves the shown search with the toolbar's save button and the dialog's OK. */
    public static void save(Activity main) throws Exception {
        // Settling after the click lets the save dialog show before the latest dialog is fetched.
        assertTrue(main.findViewById(R.id.material_save_search).performClick());
        AppRunner.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
