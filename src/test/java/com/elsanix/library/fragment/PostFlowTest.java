package com.elsanix.library.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The posting flow from the post page of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PostFlowTest {
    @Test
    public void postAnAd() throws Exception {
        Activity main = AppRunner.start("appstuff://post");
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocations("brook")[0]);
        AppRunner.settle();
        tap(main, "Post an ad");
        System.out.println(AppRunner.screen(main));
        System.out.println("ANIM " + com.velvetro.aspects.FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING());
        tap(main, "SF Bay Area (California)");
        tap(main, "Add account");
        tap(main, "Log in to your account");
        type(main, "user@example.com", "password1");
        ((com.elsanix.library.activity.BaseActivity) main).notifyCurrentFragment(main, 17);
        idle();
        System.out.println("LOGGED " + com.elsanix.library.net.CraigslistCookieStore_.getInstance_(main).isLoggedIn());
        System.out.println(AppRunner.screen(main));
        System.out.println("FRAGS " + ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments());
        System.out.println(AppRunner.screen(main));
    }

    /** Taps the visible row or button that shows the text. */
    static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on\n" + AppRunner.screen(activity));
        }
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        idle();
    }

    /** Lets the main looper's delayed work (posts with a delay) run too, then settles. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            AppRunner.settle();
        }
    }

    /** Types the texts into the visible edit fields, in their order on screen. */
    static void type(Activity activity, String... texts) {
        java.util.List<android.widget.EditText> fields = new java.util.ArrayList<>();
        edits(activity.getWindow().getDecorView(), fields);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    static void edits(View view, java.util.List<android.widget.EditText> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof android.widget.EditText) {
            out.add((android.widget.EditText) view);
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
