package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An ad tapped in the list opens its page with the title, body and images the stand-in site serves; favorited there, it is on the favorites page. */
@RunWith(RobolectricTestRunner.class)
public class MaterialAdFragmentTest {
    @Test
    public void adPageShowsTheAdAndFavoritesIt() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        assertTrue(MaterialCategoriesFragmentTest.click(main.getWindow().getDecorView(), "barely used rocking chair"));
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialAdsFragment);
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("1 of 2\n  FREE\n  barely used rocking chair\n  sunset")
                && screen.contains("Selling a barely used rocking chair in sunset. Pick up only, cash please."));
        // added to favorites from the ad page's menu, it is listed on the favorites page
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_fav));
        AppRunner.settle();
        ((com.elsanix.library.activity.material.MaterialMainActivity) main).showFavoriteAdsPage();
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteAdsFragment);
        screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Favorites") && screen.contains("Barely Used Rocking Chair"));
    }
}
