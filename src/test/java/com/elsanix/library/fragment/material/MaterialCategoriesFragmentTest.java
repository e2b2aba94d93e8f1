package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.support.v7.widget.ActionMenuView;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PostLoginFormFragmentTest;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's first page: category tabs, sub- and sub-sub-categories and back, a leaf category's ads from the stand-in site, the one-time personals notice. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCategoriesFragmentTest {
    private Activity main;

    private void start(String favoriteLocation) throws Exception {
        AppRunner.servers();
        Prefs.getInstance().getUserPreferences().personalsEnabled().put(true); // as the side panel's personals switch sets it
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation(favoriteLocation));
        main = AppRunner.start(null);
        AppRunner.settle();
    }

    @Test
    public void subCategoriesOpenTheirAdsPage() throws Exception {
        start("https://sfbay.craigslist.org");
        tab("For Sale");
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Cars+Trucks") && screen.contains("Electronics"));
        assertTrue(click(main.getWindow().getDecorView(), "Electronics"));
        AppRunner.settle();
        assertTrue(click(main.findViewById(R.id.detailed_view_fragment_holder), "All Of Electronics"));
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialCategoryAdsFragment);
        screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("$") && screen.contains("ago"));
        main.onBackPressed(); // back to the page the ads were picked from
        AppRunner.settle();
        screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("All Of Electronics") && screen.contains("By Owner") && screen.contains("By Dealer"));
    }

    @Test
    public void leafCategoryListsTheSiteAds() throws Exception {
        start("https://sfbay.craigslist.org");
        tab("Free Stuff");
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("FREE") && screen.contains("ago"));
        TextView search = main.findViewById(R.id.search_src_text); // the toolbar's search text is drawn in the theme's colour
        assertTrue(search.isShown() && Color.alpha(search.getCurrentTextColor()) == 255);
    }

    @Test
    public void subSubCategoriesOpenTheirAdsPage() throws Exception {
        start("https://sfbay.craigslist.org");
        tab("For Sale");
        main.onBackPressed(); // the app left on For Sale, then started again: it opens on that tab, its sub-categories listed
        AppRunner.settle();
        main = AppRunner.start(null);
        AppRunner.settle();
        assertTrue(click(main.getWindow().getDecorView(), "Cars+Trucks"));
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialSubSubCategoriesFragment);
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("By Owner") && screen.contains("By Dealer"));
        assertTrue(click(main.findViewById(R.id.detailed_view_fragment_holder), "By Dealer"));
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialCategoryAdsFragment);
        screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("$") && screen.contains("ago"));
        main.onBackPressed(); // back through the categories router, one level at a time, each page on screen
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialSubSubCategoriesFragment);
        assertTrue(AppRunner.screen(main), onScreen(main, "By Owner") && onScreen(main, "By Dealer"));
        main.onBackPressed();
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialCategoriesFragment);
        assertTrue(AppRunner.screen(main), onScreen(main, "Cars+Trucks"));
    }

    /** The categories router (the page Back from an ads page passes through), left for another screen before its slide ends and then returned to, still opens its category. */
    @Test
    public void routerLeftAndReturnedToOpensItsCategory() throws Exception {
        start("https://sfbay.craigslist.org");
        ((MaterialMainActivity) main).showUniversalCategoriesPage("cta");
        AppRunner.settle(); // the category is read; the page's slide has not ended
        main.startActivity(new Intent(main, OpenSourceLicensesActivity_.class));
        AppRunner.uncover(AppRunner.cover(main));
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(Constants.INTENT_ACTION_ANIMATION_END)); // the slide ends
        assertTrue(AppRunner.screen(main), onScreen(main, "By Dealer"));
        assertTrue(holder() instanceof MaterialSubSubCategoriesFragment);
    }

    @Test
    public void personalsAskOnlyTheFirstTime() throws Exception {
        start("https://london.craigslist.org"); // personals are not listed for US locations
        tab("Personals");
        assertTrue(click(main.getWindow().getDecorView(), "Strictly Platonic"));
        AppRunner.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(holder() instanceof MaterialCategoryAdsFragment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        assertTrue(holder() instanceof MaterialCategoryAdsFragment);
        main.onBackPressed();
        AppRunner.settle();
        tab("Personals");
        assertTrue(click(main.getWindow().getDecorView(), "Missed Connections"));
        AppRunner.settle();
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());
        assertTrue(holder() instanceof MaterialCategoryAdsFragment);
    }

    private Fragment holder() {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder);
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

    /** The text is drawn inside the window's area, not only in the view tree (a page left off screen by its animation is not). */
    public static boolean onScreen(Activity activity, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page's slide animation ends
        AppRunner.settle();
        return onScreen(activity.getWindow().getDecorView(), text);
    }

    private static boolean onScreen(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (onScreen(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view where it is drawn, as a finger does (down, then up at its centre): it must lie whole inside its window. */
    public static void tap(View v) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // the screen's frames drawn for a second: a page's slide or a pager's scroll ends
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            v.getRootView().draw(canvas);
        }
        AppRunner.settle();
        Rect drawn = new Rect();
        assertTrue(v + " drawn at " + drawn, v.isShown() && v.getGlobalVisibleRect(drawn) && drawn.width() == v.getWidth() && drawn.height() == v.getHeight());
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, drawn.exactCenterX(), drawn.exactCenterY(), 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, drawn.exactCenterX(), drawn.exactCenterY(), 0));
        AppRunner.settle();
    }

    /**
     * Taps the menu item titled so where a shown toolbar draws it; an item in the overflow (or a sub-menu's item, given
     * after its parent's title) is tapped in the popup that the tap on the overflow button (or on the parent) opens.
     */
    public static void tapMenu(Activity activity, String... titles) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        PostLoginFormFragmentTest.views(decor, titles[0], found);
        found.removeIf(v -> !(v.getParent() instanceof ActionMenuView) || !v.getGlobalVisibleRect(new Rect())); // an item of a page scrolled out (a pager's previous ad) is not drawn
        if (found.isEmpty()) iconItems(decor, titles[0], found);
        int next = found.isEmpty() ? 0 : 1;
        if (found.isEmpty()) {
            overflowButtons(decor, found);
        }
        assertTrue(titles[0] + " not drawn: " + AppRunner.screen(activity), found.size() == 1);
        tap(found.get(0));
        for (; next < titles.length; next++) {
            found.clear();
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                if (windows.getRootView(name) != decor) PostLoginFormFragmentTest.views(windows.getRootView(name), titles[next], found);
            }
            assertTrue(titles[next] + " in no popup", found.size() == 1);
            tap(found.get(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a list's item is clicked once its pressed state ends
            AppRunner.settle();
        }
    }

    /** An item drawn as its icon alone: its title is the icon's tooltip. */
    private static void iconItems(View v, String title, List<View> out) {
        if (v.getParent() instanceof ActionMenuView && title.equals(String.valueOf(v.getTooltipText())) && v.isShown() && v.getGlobalVisibleRect(new Rect())) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) iconItems(((ViewGroup) v).getChildAt(i), title, out);
    }

    private static void overflowButtons(View v, List<View> out) {
        if (v.getClass().getSimpleName().equals("OverflowMenuButton") && v.isShown() && v.getGlobalVisibleRect(new Rect())) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) overflowButtons(((ViewGroup) v).getChildAt(i), out);
    }

    public static boolean click(View v, String text) {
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
