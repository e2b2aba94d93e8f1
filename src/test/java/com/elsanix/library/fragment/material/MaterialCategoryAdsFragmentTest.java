package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Intent;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.SearchViewExWithLocationsHint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A query typed in the main screen's search bar runs on the open category's page over the favorite locations. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCategoryAdsFragmentTest {
    @Test
    public void queryFiltersTheAdsList() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        String screen = search(main, "microwave");
        assertTrue(screen, screen.contains("old microwave") && screen.contains("vintage microwave") && !screen.contains("rocking chair"));
        screen = search(main, "zzzz");
        assertFalse(screen, screen.contains("FREE") || screen.contains("microwave"));
    }

    /** Delivered as the system delivers a search bar's query: an ACTION_SEARCH intent to the searchable main activity. */
    static String search(Activity main, String query) throws Exception {
        SearchViewExWithLocationsHint input = main.findViewById(R.id.toolbar_search_input);
        input.setQuery(query, false);
        ((MaterialMainActivity) main).onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra("query", query));
        AppRunner.settle();
        return AppRunner.screen(main);
    }
}
