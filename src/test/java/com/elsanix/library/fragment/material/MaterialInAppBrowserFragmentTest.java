/*
 * Follows navigation into and out of web pages shown in the app, reading state through the
 * fragment in detailed_view_fragment_holder and the Robolectric WebView shadow's last loaded URL.
 * page returns whichever fragment fills the holder, so each Back is checked by the fragment type
 * it leaves there as well as by the text drawn. The post-form test instead takes the intent the
 * app asked to start and builds that activity by hand, since Robolectric records started
 * activities without launching them.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.ProhibitedActivity_;
import com.elsanix.library.activity.RecallActivity_;
import com.elsanix.library.fragment.PostLoginFormFragmentTest;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages inside the app: the ad's own page in the in-app browser and back from it, the prohibited and recalled items pages from the post form. */
@RunWith(RobolectricTestRunner.class)
public class MaterialInAppBrowserFragmentTest {
    /** An ad opened from a link: its original posting loads in the in-app browser; Back shows the ad again, a second Back leaves the app. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void linkedAdComesBackFromItsOriginalPosting() throws Exception {
        // Starting at an ad's address opens that ad directly, so the back stack holds only the ad
        // and the browser and the second Back finishes the activity.
        Activity main = AppRunner.start("https://sfbay.craigslist.org/bia/d/bike/7000000001.html");
        PostLoginFormFragmentTest.idle();
        // The ad's link is read before leaving the ad page so it can be compared with what the
        // WebView was given.
        String link = ((MaterialAdFragment) page(main)).getAd().getLink();
        MaterialCategoriesFragmentTest.tap(main.findViewById(R.id.original));
        assertTrue(page(main) instanceof MaterialInAppBrowserFragment);
        // The WebView shadow records the URL passed to it, so the address is checked without any
        // page being fetched.
        assertEquals(link, shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
        main.onBackPressed();
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, "Selling a barely used rocking chair in mission district.") && page(main) instanceof MaterialAdFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Housing > Apts / Housing > an ad > its original posting, then Back three times: the ad, the list with its rows, the category tabs. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backFromTheOriginalPostingReturnsThroughTheList() throws Exception {
        // openList gives the main activity showing the category tabs.
        Activity main = MaterialAdFragmentTest.openList();
        tap(main, "Housing");
        tap(main, "Apts / Housing");
        String ad = "1br apartment near brooklyn";
        tap(main, ad);
        // Looking the button up inside that ad's own page keeps it from matching another view with
        // the same id.
        MaterialCategoriesFragmentTest.tap(MaterialAdFragmentTest.adPage(main, ad).getView().findViewById(R.id.original));
        assertTrue(page(main) instanceof MaterialInAppBrowserFragment);
        main.onBackPressed();
        // Opened from a list, the ad is shown in a MaterialAdsFragment, not the MaterialAdFragment
        // of a linked start.
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, "Selling a " + ad) && page(main) instanceof MaterialAdsFragment);
        main.onBackPressed();
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, ad) && page(main) instanceof MaterialCategoryAdsFragment);
        main.onBackPressed();
        // The third Back stops at the categories page and must not finish the activity, unlike the
        // linked start.
        assertTrue(MaterialCategoriesFragmentTest.onScreen(main, "Apts / Housing") && page(main) instanceof MaterialCategoriesFragment && !main.isFinishing());
    }

    /** On the form of a for-sale post, the notice's links open the prohibited and the recalled items pages of the site. */
    @Test
    public void postFormNoticeOpensProhibitedAndRecallPages() throws Exception {
        Activity main = PostLoginFormFragmentTest.signIn();
        PostLoginFormFragmentTest.tap(main, "For Sale");
        TextView notice = main.findViewById(R.id.prohibited_info);
        // The notice's links are ClickableSpans in its Spanned text; exactly two are expected,
        // prohibited first and recalled second.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick runs the span's action directly; the activity it asks for is then taken by
        // loaded.
        links[0].onClick(notice);
        assertEquals("https://www.craigslist.org/about/prohibited", loaded(main, ProhibitedActivity_.class));
        links[1].onClick(notice);
        assertEquals("https://www.craigslist.org/about/recalled_items", loaded(main, RecallActivity_.class));
    }

    /** Taps the first text so where it is drawn. */
    private static void tap(Activity main, String text) throws InterruptedException {
        // views gathers matches from the whole decor view; get(0) throws when the text is not
        // drawn, failing the test.
        List<View> found = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), text, found);
        MaterialCategoriesFragmentTest.tap(found.get(0));
    }

    private static Object page(Activity main) {
        // findFragmentById gives the fragment now attached to the holder, or null when none is.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder);
    }

    /** Starts the activity the app asked for (it must be of the type) and gives the address its web page loaded. */
    private static String loaded(Activity main, Class<? extends Activity> type) throws Exception {
        // getNextStartedActivity removes the recorded intent it returns, so each call to loaded
        // takes the next start in order.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its WebView exists and has
        // been given a URL before it is read.
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        AppRunner.settle();
        return shadowOf((WebView) started.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
