/*
 * Robolectric tests of the ad page and the helpers that the other ad page tests import. openList
 * stores one favorite location and starts the app, and openAd then opens the list's first ad.
 * adPage polls the ads pager's children until a page holds the ad with the given title. find and
 * tap walk the view tree depth-first by type and text. The tests cover the ad's text, favorites,
 * the original-posting link, the map, share, flagging and an ad removed on the site. The template
 * store and favorites persist between tests, so checks compare counts or filter by title.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.stub.site.ClassifiedsSite;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad page: the ad the site serves, favorite (and back from the favorites page), map, share, flag and an ad removed on the site (gallery: AdGalleryTest, contact and replies: AdContactReplyTest). */
@RunWith(RobolectricTestRunner.class)
public class MaterialAdFragmentTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void adPageShowsTheAdAndFavoritesIt() throws Exception {
        // openAd returns with the ads pager in the detail holder.
        Activity main = openAd();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialAdsFragment);
        String screen = AppRunner.screen(main);
        // The expected text includes the dump's newlines and indentation, so any change in the
        // order of the page's top views breaks this check.
        assertTrue(screen, screen.contains("1 of 2\n  FREE\n  Share\n  Favorite\n  barely used rocking chair\n  sunset")
                && screen.contains("Selling a barely used rocking chair in sunset. Pick up only, cash please."));
        // added to favorites from the ad page's menu, it is listed on the favorites page
        MaterialCategoriesFragmentTest.tapMenu(main, "Favorite");
        ((com.elsanix.library.activity.material.MaterialMainActivity) main).showFavoriteAdsPage();
        // settle lets the favorites page load the stored favorite before the screen is read.
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteAdsFragment);
        screen = AppRunner.screen(main);
        // The favorites page shows the title in title case, while the ad page shows it as the site
        // wrote it.
        assertTrue(screen, screen.contains("Favorites") && screen.contains("Barely Used Rocking Chair"));
        // opened from there, it shows on the ad page again
        tap(main.getWindow().getDecorView(), "Barely Used Rocking Chair");
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialAdsFragment);
        assertTrue(AppRunner.screen(main).contains("Selling a barely used rocking chair in sunset."));
        // Its link to the original posting says so; tapped where drawn, the posting opens in the in-app browser
        // (the link, not the photo above it, takes the touch at its centre)
        MaterialAdFragment page = adPage(main);
        // The link is checked on the page that was opened again from the favorites page.
        TextView original = page.getView().findViewById(R.id.original);
        assertEquals(main.getString(R.string.fragment_ad_material_original), original.getText().toString());
        // A one-element array lets the lambda set a flag, since locals captured by a lambda must
        // be effectively final.
        boolean[] touched = {false};
        original.setOnTouchListener((v, event) -> {
            touched[0] = true;
            // Returning false lets the touch go on to the link's own click handling, which opens
            // the browser.
            return false;
        });
        MaterialCategoriesFragmentTest.tap(original);
        assertTrue("the touch at the link's centre went to a view above it", touched[0]);
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialInAppBrowserFragment);
        // The in-app browser loads the link of the ad whose page was tapped.
        assertEquals(page.getAd().getLink(), shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** "Show map" puts the map under the ad with a marker where the site says the ad is (sunset, San Francisco). */
    @Test
    public void mapShowsWhereTheAdIs() throws Exception {
        MaterialAdFragment ad = adPage(openAd());
        // The distance view is what "Show map" acts on.
        ad.getView().findViewById(R.id.distance).performClick();
        idle();
        assertEquals(View.VISIBLE, ad.getView().findViewById(R.id.map_container).getVisibility());
        LatLng at = ((SupportMapFragment) ad.getChildFragmentManager().findFragmentById(R.id.map_container)).map.markers.get(0).position;
        // Coordinates are compared within 1e-4 degrees.
        assertEquals(37.7531, at.latitude, 1e-4);
        assertEquals(-122.4942, at.longitude, 1e-4);
    }

    /** Share hands the ad's title and link to a send intent; the toolbar's back arrow goes back to the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shareSendsTheAdLink() throws Exception {
        Activity main = openAd();
        Ad shown = adPage(main).getAd();
        MaterialCategoriesFragmentTest.tapMenu(main, "Share");
        // Share starts a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(shown.getLink()));
        // The first ImageButton in the ad page's toolbar is its back arrow, which returns to the
        // categories page.
        MaterialCategoriesFragmentTest.tap(find(adPage(main).getToolbar(), android.widget.ImageButton.class));
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialCategoriesFragment);
    }

    /** Swiped to the next ad, the menu acts on that ad: Favorite stores it and turns into Unfavorite; Flag > Prohibited reaches the site for that ad, and the site's answer is shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void flagReachesTheSite() throws Exception {
        Activity main = openAd();
        ((MaterialAdsFragment) fm(main).findFragmentById(R.id.detailed_view_fragment_holder)).getMaterialAdsPager().setCurrentItem(1, false);
        // idle lets the pager settle on the second ad, so the menu acts on that ad.
        idle();
        MaterialCategoriesFragmentTest.tapMenu(main, "Favorite");
        // The second ad, the old microwave, is in the favorites store; its title is matched
        // ignoring case.
        assertTrue(ContentProvidersHelper.fads().get().stream().anyMatch(ad -> "old microwave".equalsIgnoreCase(ad.getTitle())));
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, "Unfavorite"));
        MaterialCategoriesFragmentTest.tapMenu(main, "Flag this ad", "Prohibited");
        assertEquals("Thanks for flagging this posting.", ShadowToast.getTextOfLatestToast());
        // The site's recorded flags include an entry for this ad's posting id, looked up through
        // the microwave's page.
        assertTrue(ClassifiedsSite.flags().contains("28:" + adPage(main, "old microwave").getAd().getPostingId()));
    }

    /** An ad removed on the site (its page answers 404) after it was listed and favorited shows expired, as a deleted ad does (a notice drawn over the ad, which takes its taps): tapped in the list, and on the favorites page once due for a refresh. */
    @Test
    public void adRemovedOnTheSiteShowsExpired() throws Exception {
        Activity main = openList();
        // The row is found from its title text by climbing to the enclosing AdView.
        View row = find(main.getWindow().getDecorView(), TextView.class, "vintage sofa");
        while (!(row instanceof AdView)) row = (View) row.getParent();
        int favorites = ContentProvidersHelper.fads().count(); // the store outlives a test: an earlier test's favorites may be in
        row.findViewById(R.id.ad_inline_favorite).performClick();
        // At most 20 settle rounds wait for the favorites count to change from its value before
        // the click.
        for (int i = 0; i < 20 && ContentProvidersHelper.fads().count() == favorites; i++) AppRunner.settle();
        // After removal, the site answers this ad's link with 404.
        ClassifiedsSite.remove(((AdView) row).getData().getLink());
        ContentValues dayAgo = new ContentValues(); // the favorite's details were last refreshed a day ago
        // 24 * 3600_000L is 86,400,000 ms, one day; the L suffix makes it a long before the
        // subtraction.
        dayAgo.put("updated_timestamp", System.currentTimeMillis() - 24 * 3600_000L);
        // With a null selection, the update sets the timestamp on every stored favorite, not only
        // the sofa.
        main.getContentResolver().update(Contract.FavoriteAd.contentUri, dayAgo, null, null);
        tap(main.getWindow().getDecorView(), "vintage sofa");
        View page = adPage(main, "vintage sofa").getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ad_details_expired).getVisibility());
        // the notice's text is drawn over the ad; the notice lies whole inside the window and a tap on it doesn't reach the ad below
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, main.getString(R.string.toast_expired_ad_cant_be_opened)));
        boolean[] reached = {false};
        // The lambda returns the assignment's value, true, so any touch that reaches the ad would
        // be recorded and consumed.
        page.findViewById(R.id.ad_details).setOnTouchListener((v, event) -> reached[0] = true);
        MaterialCategoriesFragmentTest.tap(page.findViewById(R.id.ad_details_expired));
        assertTrue("the tap reached the ad below", !reached[0]);
        ((com.elsanix.library.activity.material.MaterialMainActivity) main).showFavoriteAdsPage();
        AppRunner.settle();
        String screen = AppRunner.screen(main);
        // On the favorites page the removed ad is listed with an "expired" prefix before its
        // title-cased name.
        assertTrue(screen, screen.contains("expired Vintage Sofa"));
    }

    static Activity openList() throws Exception {
        // The servers start before the favorite location is stored and the app is started.
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        return main;
    }

    static Activity openAd() throws Exception {
        Activity main = openList();
        MaterialCategoryAdsFragmentTest.assertOpensItsAd(main, MaterialCategoryAdsFragmentTest.row(main, 0)); // the barely used rocking chair
        return main;
    }

    static FragmentManager fm(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager();
    }

    /** The page of the ad opened, inside the ads pager (once the pager has it). */
    static MaterialAdFragment adPage(Activity main) throws InterruptedException {
        return adPage(main, "barely used rocking chair");
    }

    static MaterialAdFragment adPage(Activity main, String title) throws InterruptedException {
        // At most 20 rounds check the ads pager's children for a page whose loaded ad has the
        // title, ignoring case, and settle between rounds. It returns null if none turns up.
        for (int i = 0; i < 20; i++) {
            for (Fragment f : fm(main).findFragmentById(R.id.detailed_view_fragment_holder).getChildFragmentManager().getFragments()) {
                // Pages with no ad loaded yet are skipped.
                Ad ad = f instanceof MaterialAdFragment ? ((MaterialAdFragment) f).getAd() : null;
                if (ad != null && title.equalsIgnoreCase(ad.getTitle())) {
                    return (MaterialAdFragment) f;
                }
            }
            AppRunner.settle();
        }
        return null;
    }

    static void tap(View root, String text) throws InterruptedException {
        View v = find(root, TextView.class, text);
        // Climbs the same way as PostLoginFormFragmentTest.tap, to the first ancestor that has a
        // click listener or sits in an AdapterView. find does not check visibility, so the matched
        // text may be hidden.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        idle();
    }

    /**
     * With no text given, the first view of the type wins.
     */
    static <T extends View> T find(View v, Class<T> type) {
        return find(v, type, null);
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        // A text to match requires the type to be a TextView or a subclass. The walk is
        // depth-first with parents first and the first match returned; visibility is not checked.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
