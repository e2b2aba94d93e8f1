package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The main screen's first page: category tabs, a category's sub-categories and a leaf category's ads from the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCategoriesFragmentTest {
    private Activity main;

    @Before
    public void start() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        main = AppRunner.start(null);
        AppRunner.settle();
    }

    @Test
    public void subCategoriesOpenTheirAdsPage() throws Exception {
        tab("For Sale");
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Cars+Trucks") && screen.contains("Electronics"));
        assertTrue(click(main.getWindow().getDecorView(), "Electronics"));
        AppRunner.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialCategoryAdsFragment);
        screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("$") && screen.contains("ago"));
    }

    @Test
    public void leafCategoryListsTheSiteAds() throws Exception {
        tab("Free Stuff");
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("FREE") && screen.contains("ago"));
    }

    private void tab(String name) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertTrue(tabs.isShown());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppRunner.settle();
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            View p = v;
            while (!p.hasOnClickListeners() && p.getParent() instanceof View) {
                p = (View) p.getParent();
            }
            return p.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
