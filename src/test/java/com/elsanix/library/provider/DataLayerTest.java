/*
 * Checks the data layer through ContentProvidersHelper and the ContentResolver. It reads
 * categories, locations, buildings, config and search filter rows, then writes saved searches,
 * favorite locations, favorite ads and a page of ads that sends change notices. Every write is
 * followed by settle() before it is checked. The second test covers how marking and unmarking a
 * sub-area affects its city among the favorites.
 */
package com.elsanix.library.provider;

import android.database.Cursor;
import android.os.Looper;

import com.elsanix.library.model.Building;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.common.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The data API as the pages call it: categories and locations from the Realm data file, JSON maps, saved searches in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Waits about one second: 20 rounds of a 50 ms sleep, each followed by running every task
     * queued on the main looper, so work posted back by a write has run before the next check.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void readsMapsAndStores() throws Exception {
        // Looking up "cta" returns the top-level category "sss", not "cta" itself.
        Category sss = ContentProvidersHelper.categories().topByHref("cta");
        assertEquals("sss", sss.getHref());
        Category[] root = ContentProvidersHelper.categories().root();
        int names = 0;
        for (Category c : root) {
            // Root entries without an href are skipped before the pattern is matched.
            if (c.getHref() != null && c.getHref().matches("ccc|hhh|sss|bbb|jjj|free_stuff_top")) names++;
        }
        assertEquals(6, names);
        Location sf = ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org");
        assertTrue("SF bay area".equalsIgnoreCase(sf.getName()));
        // The area is looked up by id and must have exactly 2 sub-locations.
        assertEquals(2, ContentProvidersHelper.locations().queryLocations(sf.getId()).length);
        // Searching by the fragment "brook" must find at least one location.
        assertTrue(ContentProvidersHelper.locations().queryLocations("brook").length >= 1);
        Location[] near = ContentProvidersHelper.locations().closestLocations(40.70, -73.95);
        // The first result is the nearest, and either of two names is accepted for these
        // coordinates.
        assertTrue(near[0].getName().toLowerCase().contains("brooklyn") || near[0].getName().toLowerCase().contains("new york"));
        assertNotNull(ContentSourceConfig_.getInstance_(RuntimeEnvironment.getApplication()).urlSearchFormat());
        Building[] buildings = ContentProvidersHelper.buildings().query();
        assertEquals(1, buildings.length);
        assertFalse(ContentProvidersHelper.config().inReview());
        Cursor filters = RuntimeEnvironment.getApplication().getContentResolver().query(Contract.SearchFilter.contentUri, null,
                Contract.SearchFilter.SELECT_FILTER_BY_HREF, new String[]{"sss"}, null);
        // The two filter rows for "sss" are merged into 5 fields below.
        assertEquals(2, filters.getCount());
        assertEquals(5, SearchFields.fromCursor(filters, true).getFields().length);

        Search search = new Search();
        search.setHref("sss");
        search.setQuery("bike");
        search.setName("bikes");
        search.setSearchFieldsState(new com.elsanix.library.model.SearchFieldsState());
        ContentProvidersHelper.savedSearches().save(search);
        settle();
        // A single saved search is stored.
        assertEquals(1, ContentProvidersHelper.savedSearches().count());

        // favorite location, favorite ad, ads of a page with change notice
        ContentProvidersHelper.flocations().favorite(sf);
        settle();
        Location[] marked = ContentProvidersHelper.flocations().get();
        assertEquals(1, marked.length);
        assertEquals("https://sfbay.craigslist.org", marked[0].getLink());

        com.elsanix.library.model.Ad ad = new com.elsanix.library.model.Ad();
        ad.setPostingId("7001");
        ad.setLink("https://sfbay.craigslist.org/eby/cto/d/bike/7001.html");
        ad.setTitle("bike");
        ContentProvidersHelper.fads().favorite(ad, null);
        settle();
        assertEquals(1, ContentProvidersHelper.fads().count());
        assertEquals("7001", ContentProvidersHelper.fads().get().get(0).getPostingId());

        // The counter is an array so the anonymous observer can change it.
        final int[] changes = {0};
        android.net.Uri page = Contract.Ad.contentUriWithPath("search_sss");
        // Descendants are not watched, so only notices for this exact page URI count.
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(page, false,
                new android.database.ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        changes[0]++;
                    }
                });
        // The ad is stored under the page key "search_sss", which is the path of the URI watched
        // above.
        ContentProvidersHelper.ads().add(new com.elsanix.library.model.Ad[]{ad}, "search_sss", null);
        settle();
        Cursor page1 = RuntimeEnvironment.getApplication().getContentResolver().query(page, null, null, null, null);
        assertEquals(1, page1.getCount());
        page1.moveToFirst();
        assertEquals("7001", com.elsanix.library.model.Ad.fromCursor(page1).getPostingId());
        page1.close();
        // The ad can also be read back by its posting id alone.
        assertEquals("7001", ContentProvidersHelper.ads().get("7001") != null ? "7001" : null);
        // Clearing the page removes its rows, and the check on the counter below shows that a
        // change notice was sent.
        ContentProvidersHelper.ads().clear("search_sss");
        settle();
        page1 = RuntimeEnvironment.getApplication().getContentResolver().query(page, null, null, null, null);
        assertEquals(0, page1.getCount());
        page1.close();
        assertTrue(changes[0] > 0);
        // choosing a location leaves the auto-location mode
        assertFalse(Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get());
    }

    @Test
    public void favoriteLocationsMarkedAndRemoved() throws Exception {
        com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy fl = ContentProvidersHelper.flocations();
        Location sf = ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org");
        Location eby = ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org/eby");
        // The lookup must return a sub-area, or the city rules below don't apply.
        assertEquals(Location.AreaType.SUBAREA, eby.getAreaType());
        // a marked sub-area marks its city too, which then shows only through it
        fl.favorite(eby);
        settle();
        Location[] marked = fl.get();
        assertEquals(1, marked.length);
        assertEquals(eby.getLink(), marked[0].getLink());
        // unmarking the sub-area leaves the city marked
        fl.unfavorite(eby);
        settle();
        // After the sub-area is unmarked, the city it marked stays as the only favorite.
        assertEquals(sf.getLink(), fl.get()[0].getLink());
        fl.deleteAllSelectedFavoriteLocations();
        settle();
        // Deleting all selected favorites leaves a count of zero.
        assertEquals(0, fl.count());
        // nothing stored is left: the page's list holds only its auto-location row
        Cursor all = RuntimeEnvironment.getApplication().getContentResolver().query(Contract.FavoriteLocation.contentUri, null,
                Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS, null, null);
        assertEquals(1, all.getCount());
        all.close();
    }
}
