package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.support.v7.widget.SearchView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On the favorite locations page a location found by name is tapped to add it as a second favorite and listed there. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFavoriteLocationsFragmentTest {
    @Test
    public void locationFoundByNameIsAddedAndListed() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        ((MaterialMainActivity) main).showFavoriteLocationsPage();
        AppRunner.settle();
        SearchView input = main.findViewById(R.id.toolbar_location_search_input);
        input.setQuery("los angeles", false);
        AppRunner.settle();
        assertTrue(MaterialCategoriesFragmentTest.click(main.findViewById(R.id.detailed_view_fragment_holder), "Los Angeles"));
        AppRunner.settle();
        assertEquals(2, ContentProvidersHelper.flocations().count());
        input.setQuery("", false);
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Los Angeles") && screen.contains("SF Bay Area"));
    }
}
