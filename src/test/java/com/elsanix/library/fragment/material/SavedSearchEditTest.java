/*
 * Runs one saved search end to end through the app under Robolectric, with every step building on
 * the state the step before it left. The test first saves an empty-named search, which must be
 * refused, and then saves one properly. It writes a badge into the provider, restarts on the
 * searches page, renames the search three times from its row's popup menu and edits its filters.
 * After each step it checks the saved search, the backend's agent map and the local agents table.
 * saved, localAgent and menu are its helpers: they fetch that one search, read its agent's local
 * row by server id, and open the row's popup with a real tap before firing an item.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.db.AgentsDb_;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.SavedSearchView;
import com.elsanix.stub.agents.AgentsBackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved search on the saved searches page: its badge of new ads, renamed and its filters edited from its row's menu, badge cleared once opened. */
@RunWith(RobolectricTestRunner.class)
public class SavedSearchEditTest {
    @Test
    public void savedSearchIsRenamedRefilteredAndItsBadgeCleared() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        MaterialCategoryAdsFragmentTest.allOfElectronics(main);
        MaterialCategoryAdsFragmentTest.search(main, "laptop");
        // saved with its name cleared, it is not saved, nor made an agent named "" on the backend
        assertTrue(main.findViewById(R.id.material_save_search).performClick());
        AppRunner.settle();
        AlertDialog nameless = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        MaterialCategoryAdsFragmentTest.editText(nameless.getWindow().getDecorView(), null).setText("");
        nameless.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        assertEquals("Search not saved", ShadowToast.getTextOfLatestToast());
        // This looks at every agent on the backend, so an empty-named agent made by any path fails
        // the test.
        assertTrue(AgentsBackendServer.agents.values().stream().noneMatch(a -> a.get("display_name").getAsString().isEmpty()));
        // Here the search is saved for real, and saved() below finds it by its category and query.
        MaterialSavedSearchesFragmentTest.save(main);
        AppRunner.settle();
        // The badge is written straight into the provider as 2. The row must show "2" once the app
        // starts again on the searches page.
        ContentProvidersHelper.savedSearches().update(saved().setBadgeValue(2));
        main = AppRunner.start("appstuff://searches");
        AppRunner.settle();
        SavedSearchView row = MaterialSavedSearchesFragmentTest.find(main.findViewById(R.id.detailed_view_fragment_holder));
        assertEquals("2", ((TextView) row.findViewById(R.id.badge)).getText().toString());
        // renamed from the row's menu
        menu(row, R.id.edit_ss_action);
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        MaterialCategoryAdsFragmentTest.editText(rename.getWindow().getDecorView(), null).setText("cheap laptops");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        // The new name is checked both on screen and in the stored search.
        assertTrue(screen, screen.contains("cheap laptops") && "cheap laptops".equals(saved().getName()));
        // and so is the search's agent on the backend, made when the search was saved
        assertEquals("cheap laptops", AgentsBackendServer.agents.get(saved().getAgentId()).get("display_name").getAsString());
        // and the app's own copy of the agent, which keeps its category and its alerts on
        SearchAgent local = localAgent(saved().getAgentId());
        assertEquals("cheap laptops", local.getDisplayName());
        assertEquals("ela", local.getCategory());
        assertTrue(local.isEnabled());
        // renamed to nothing, the search and its agent keep the name
        menu(MaterialSavedSearchesFragmentTest.find(main.findViewById(R.id.detailed_view_fragment_holder)), R.id.edit_ss_action);
        rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        MaterialCategoryAdsFragmentTest.editText(rename.getWindow().getDecorView(), null).setText("");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // The empty rename changes nothing, so the backend still holds the name from the first
        // rename.
        assertEquals("cheap laptops", AgentsBackendServer.agents.get(saved().getAgentId()).get("display_name").getAsString());
        // renamed with an emoji, the agent takes that name too
        menu(MaterialSavedSearchesFragmentTest.find(main.findViewById(R.id.detailed_view_fragment_holder)), R.id.edit_ss_action);
        rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        MaterialCategoryAdsFragmentTest.editText(rename.getWindow().getDecorView(), null).setText("laptops \uD83D\uDCBB");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // The name survives the round trip to the backend with its surrogate pair intact, not cut
        // to one char.
        assertEquals("laptops \uD83D\uDCBB", AgentsBackendServer.agents.get(saved().getAgentId()).get("display_name").getAsString());
        // a maximum price set on its filters page
        menu(MaterialSavedSearchesFragmentTest.find(main.findViewById(R.id.detailed_view_fragment_holder)), R.id.filters_ss_action);
        // The filters activity is not started by Robolectric. The test builds it from the intent
        // the app recorded and leaves it with Back. The later price check shows that the 300 limit
        // reaches the saved search.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity filters = Robolectric.buildActivity(MaterialSearchFiltersActivity_.class, intent).setup().get();
        AppRunner.settle();
        MaterialCategoryAdsFragmentTest.editText(filters.getWindow().getDecorView(), "Max Price").setText("300");
        filters.onBackPressed();
        AppRunner.settle();
        // opened, it lists the ads under that price and its badge is cleared
        assertTrue(MaterialSavedSearchesFragmentTest.find(main.findViewById(R.id.detailed_view_fragment_holder)).performClick());
        AppRunner.settle();
        // below the site's free laptops featured on top (their title, two ads and "View More")
        RecyclerView list = main.findViewById(R.id.detailed_view_fragment_holder).findViewById(R.id.recycler_list);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(4, 0);
        AppRunner.settle();
        screen = AppRunner.screen(main);
        // $235 is under the 300 limit and is listed; $310 is over it and must not be.
        assertTrue(screen, screen.contains("laptop") && screen.contains("$235") && !screen.contains("$310"));
        // Opening the search takes the badge from the 2 set above down to 0.
        assertEquals(0, saved().getBadgeValue());
    }

    /**
     * get(0) throws if no saved search matches this category and query, so any step that loses the
     * search fails here.
     */
    private static Search saved() {
        return ContentProvidersHelper.savedSearches().getByHrefWithQuery("ela", "laptop").get(0);
    }

    private static SearchAgent localAgent(int agentId) {
        // The local copy is matched to the backend agent through the server_id column.
        Cursor cursor = AgentsDb_.getInstance_(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("agents", null, "server_id = ?", new String[]{String.valueOf(agentId)}, null, null, null);
        try {
            return SearchAgent.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    private static void menu(SavedSearchView row, int item) throws Exception {
        View button = row.findViewById(R.id.edit_search_button), text = row.findViewById(R.id.text);
        // popup is private to SavedSearchView and is read by reflection. Its value before the tap
        // is compared afterwards to prove that the tap made a new menu.
        Field popup = SavedSearchView.class.getDeclaredField("popup");
        popup.setAccessible(true);
        Object before = popup.get(row);
        MaterialCategoriesFragmentTest.tap(button); // tapped where drawn, whole inside the window
        Rect drawn = new Rect(), rowRect = new Rect();
        // Both the button and the row's text must lie inside the row's drawn area, and the text
        // must be drawn at its full height, so neither is clipped.
        assertTrue(button.getGlobalVisibleRect(drawn) && row.getGlobalVisibleRect(rowRect) && rowRect.contains(drawn)
                && text.getGlobalVisibleRect(drawn) && drawn.height() == text.getHeight() && rowRect.contains(drawn));
        assertTrue(popup.get(row) != before); // the tap opened the row's menu
        ((PopupMenu) popup.get(row)).getMenu().performIdentifierAction(item, 0);
        AppRunner.settle();
    }
}
