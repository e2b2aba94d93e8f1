/*
 * Drives the account pages reached from the post page, every test starting with addAccount, which
 * signs in through the login form and returns the activity showing the manage-account menu. tap
 * and views, from PostLoginFormFragmentTest, press a view named by its text and collect the form's
 * fields, and idle lets pending work finish before the screen is read. Sign-in state is read
 * through CraigslistCookieStore_.getInstance_(main).isLoggedIn(), and
 * CraigslistAccountsManager.signOut(false) ends the session while the stored account stays.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.fragment.WebViewFragment;
import com.elsanix.library.net.CraigslistCookieStore_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account pages reached from the post page's "My accounts": an account added there opens the manage-account menu; its postings (filtered, one deleted), its settings pages and signing in again with a stored account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the accounts list fits on the screen
public class MaterialManageAccountFragmentTest {
    /** The account's postings (the stand-in site keeps three), narrowed to one category; one of them deleted from its actions is then under the deleted tab. */
    @Test
    public void postingsFilteredAndDeleted() throws Exception {
        Activity main = addAccount();
        tap(main, "Postings");
        // Both categories' postings show before filtering, so the later absence of road bike is
        // caused by the filter.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("walnut side table\n  2") && AppRunner.screen(main).contains("road bike"));
        ((Spinner) main.findViewById(R.id.post_categories_spinner)).setSelection(2); // furniture
        // The spinner selection is set without a tap; idle lets the filtered list load.
        idle();
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("furniture") && screen.contains("walnut side table") && screen.contains("oak dresser") && !screen.contains("road bike"));
        tap(main, "walnut side table");
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first action offered must be delete, so clicking position 0 deletes the posting.
        assertEquals("delete", actions.getAdapter().getItem(0));
        // performItemClick with the row view, position 0 and id 0 calls the list's item listener
        // as a tap on that row would.
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        idle();
        screen = AppRunner.screen(main);
        // The deleted posting leaves the active list while the other furniture posting stays.
        assertTrue(screen, screen.contains("oak dresser") && !screen.contains("walnut side table"));
        tap(main, "deleted"); // the deleted postings' tab
        screen = AppRunner.screen(main);
        // The deleted tab holds only the deleted posting.
        assertTrue(screen, screen.contains("walnut side table") && !screen.contains("oak dresser"));
    }

    /** The site's session has ended: the postings request gets the login page, the stored account signs in again unasked and the list follows. */
    @Test
    public void endedSessionSignsInAgainSilently() throws Exception {
        Activity main = addAccount();
        CraigslistAccountsManager.signOut(false); // the session's cookie gone, the account kept
        tap(main, "Postings");
        // No login step is tapped, so a session present after only opening Postings shows the
        // stored password was used.
        assertTrue(CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("road bike"));
    }

    /** An account kept without its password, the session ended: the password dialog asks for it, then the list follows. */
    @Test
    public void accountWithoutPasswordAsksForIt() throws Exception {
        // false leaves Save password off, so the account is kept without a password.
        Activity main = addAccount(false);
        CraigslistAccountsManager.signOut(false);
        tap(main, "Postings");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enter_pwd_input)).setText("password1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("road bike"));
    }

    /** A settings entry opens the site's page for it in the web page. */
    @Test
    public void settingsOpenTheSitePage() throws Exception {
        Activity main = addAccount();
        tap(main, "Settings");
        tap(main, "Change password");
        // The site page replaces the account screen inside the same holder, as a WebViewFragment.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof WebViewFragment);
        assertEquals("https://accounts.craigslist.org/login/changepassword", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Signed out, the stored account's row opens the login form filled with its e-mail and password; sent, the manage-account menu follows. */
    @Test
    public void storedAccountSignsInAgain() throws Exception {
        Activity main = addAccount();
        // Back from the menu leads to the page that names the signed-in account.
        main.onBackPressed();
        idle();
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "Signed in as user@example.com"));
        tap(main, "Sign out");
        // The session must be over here, so the sign-in below is one made from the stored account.
        assertFalse(CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        tap(main, "user@example.com");
        List<EditText> fields = new ArrayList<>();
        views(main.getWindow().getDecorView(), null, fields);
        // Index 1 is the password field; its being filled shows the saved password was kept.
        assertEquals("password1", fields.get(1).getText().toString());
        tap(main, "Sign in"); // the login form's button
        assertTrue(CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        // The same menu text addAccount waits for shows the stored sign-in reached the
        // manage-account menu.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("My account\n  Postings\n  Drafts\n  Settings"));
    }

    private static Activity addAccount() throws Exception {
        // Saves the password by default; only accountWithoutPasswordAsksForIt passes false.
        return addAccount(true);
    }

    /** Post page → My accounts → Add account → the login form, sent with the site's account (its password kept or not): the manage-account menu. */
    private static Activity addAccount(boolean savePassword) throws Exception {
        Activity main = AppRunner.start("appstuff://post");
        tap(main, "My accounts");
        tap(main, "Add account");
        tap(main, "Log in to your account");
        List<EditText> fields = new ArrayList<>();
        // A null text gathers every EditText; index 0 is the e-mail and 1 the password, as
        // storedAccountSignsInAgain reads back.
        views(main.getWindow().getDecorView(), null, fields);
        fields.get(0).setText("user@example.com");
        fields.get(1).setText("password1");
        List<Switch> save = new ArrayList<>();
        // The Save password switch is found by its text and set directly, so either value is
        // tested whatever its default.
        views(main.getWindow().getDecorView(), "Save password", save);
        save.get(0).setChecked(savePassword);
        tap(main, "Sign in"); // the login form's button
        // The menu's entries must be on screen in this order once sign-in ends, or addAccount
        // fails for every test that uses it.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("My account\n  Postings\n  Drafts\n  Settings"));
        return main;
    }
}
