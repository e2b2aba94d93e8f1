/*
 * Robolectric tests that walk the app's post flow to the site's login form by finding views by the
 * text they show and tapping them, then check signing in, the one-time login link and the form
 * outliving a trip to the background. loginForm builds the starting state: two favorite locations,
 * then taps through the post page to the form. signIn fills the form's first two edit fields and
 * taps Sign in. tap, idle and views are public static helpers that the other test classes reuse.
 * Every tap ends with idle, so the next lookup sees the screen the tap led to.
 */
package com.elsanix.library.fragment;

import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the post page, sign in to the stand-in site; the account and session are kept and posting goes on at the site's first step. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginFormFragmentTest {
    @Test
    public void signInFromPostFlow() throws Exception {
        // signIn returns only after its last tap has settled, so the cookie store, the account
        // manager and the screen already hold the site's answer.
        Activity main = signIn();

        assertTrue(CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        // The first account of the app's account type must be the one the sign-in just added.
        assertEquals("user@example.com", AccountManager.get(main.getApplication()).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE)[0].name);
        // The screen dump is the assertion's message, so a failure shows what was on screen
        // instead of a bare false.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Sfbay")); // the site's category step for the location
    }

    /** A one-time login link from the site's mail opens the app on the web page, which loads it. */
    @Test
    public void oneTimeLoginLinkOpensInWebPage() throws Exception {
        // start is given a link here, so the app opens as if that link had launched it.
        Activity main = AppRunner.start("https://accounts.craigslist.org/login/onetime?token=t1");
        assertEquals("https://accounts.craigslist.org/login/onetime?token=t1", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A failed sign-in offers a one-time login link: a tap on the site's error asks the site to mail one; its answer is shown. */
    @Test
    public void failedSignInOffersOneTimeLink() throws Exception {
        Activity main = signIn("wrong");
        // The error text itself, or its nearest clickable parent, takes the tap; the request it
        // loads carries the typed email URL-encoded.
        tap(main, "Incorrect email or password.");
        assertEquals("https://accounts.craigslist.org/login/onetime?email=user%40example.com", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** With the login form just opened, the user presses Home and comes back: the app is still there, showing the form. */
    @Test
    public void loginFormSurvivesGoingToBackground() throws Exception {
        Activity main = loginForm();
        // The controller that built the activity is read from the shadow's private field, so the
        // same activity instance can be driven through further lifecycle steps.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        controller.pause().stop().saveInstanceState(new Bundle()); // as Android does when the app goes to the background
        // The activity restarts from its saved state, and idle then runs the posts that the
        // restore queued before the screen is read.
        controller.restart().resume();
        idle();
        List<EditText> fields = new ArrayList<>();
        views(main.getWindow().getDecorView(), null, fields);
        // At least two edit fields plus the Sign in text show that the restored screen is still
        // the form.
        assertTrue(AppRunner.screen(main), fields.size() >= 2 && AppRunner.screen(main).contains("Sign in"));
    }

    /**
     * Other test classes call this to start from a signed-in state with the password the site
     * accepts.
     */
    public static Activity signIn() throws Exception {
        return signIn("password1");
    }

    /** From the post page: a location of two favorites, then a new account signed in with the password; the site's first posting step follows. */
    static Activity signIn(String password) throws Exception {
        Activity main = loginForm();
        List<EditText> fields = new ArrayList<>();
        views(main.getWindow().getDecorView(), null, fields);
        // views collects fields in layout order, so the first is the email and the second the
        // password; a screen with fewer than two edit fields throws here.
        fields.get(0).setText("user@example.com");
        fields.get(1).setText(password);
        tap(main, "Sign in"); // the login form's button
        return main;
    }

    /** From the post page: a location of two favorites, then Add account and the login form of the site. */
    static Activity loginForm() throws Exception {
        Activity main = AppRunner.start("appstuff://post");
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        // Only the first location matching the search text is made a favorite.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocations("brook")[0]);
        idle();
        // Each text is looked up on the screen the previous tap led to, so these taps must stay in
        // this order.
        tap(main, "Post an ad");
        tap(main, "SF Bay Area (California)");
        tap(main, "Add account");
        tap(main, "Log in to your account");
        return main;
    }

    /** Taps the visible row or button showing the text, then lets the app settle. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        views(activity.getWindow().getDecorView(), text, found);
        // A missing text fails with the whole screen dump in the message.
        assertTrue("no \"" + text + "\" on\n" + AppRunner.screen(activity), !found.isEmpty());
        View v = found.get(0);
        // Climbs from the matched view to the first ancestor that has a click listener or sits
        // directly in an AdapterView, stopping at the root. For example, a label inside a list row
        // climbs to the row, which is then clicked through its list.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // A list row's click goes through the AdapterView, because its item listener only fires
        // from performItemClick, not from the row's own performClick.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        idle();
    }

    /** Runs the main looper, delayed posts included, while the app's worker threads go on. */
    public static void idle() throws InterruptedException {
        // Three rounds of 600 ms of main-looper time, each followed by AppRunner.settle, let work
        // that a worker thread posts back to the main thread run and start the next step. A single
        // round can leave a chain of two such hand-offs half done.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AppRunner.settle();
        }
    }

    /** Visible text views showing text (edit fields when text is null), in screen order. */
    public static <T extends View> void views(View view, String text, List<T> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text under a
        // hidden parent is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // With text null it collects every EditText; otherwise it collects any TextView whose text
        // equals text exactly. Buttons match too, since they are TextViews. The walk is
        // depth-first with parents before children, so the list is in layout order.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
