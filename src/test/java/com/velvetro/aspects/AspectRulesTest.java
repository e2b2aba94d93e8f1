package com.velvetro.aspects;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.WebViewFragment;
import com.elsanix.library.fragment.material.MaterialCategoriesFragment;
import com.elsanix.library.manager.DialogsManager;
import com.velvetro.aspects.model.Receiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the mechanisms rest on, where a fault would break the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AspectRulesTest {

    private static Object page(MaterialMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder);
    }

    // A stacked page (the web page) is left with back: the stack pops and the page before it comes back.
    @Test public void backPopsTheStack() throws Exception {
        MaterialMainActivity main = (MaterialMainActivity) AppRunner.start(null);
        main.showWebPage("http://127.0.0.1:1/");
        AppRunner.settle();
        assertTrue(page(main) instanceof WebViewFragment);
        main.onBackPressed();
        AppRunner.settle();
        assertTrue(String.valueOf(page(main)), page(main) instanceof MaterialCategoriesFragment);
    }

    // A dialog asked for on the terms screen waits (front-activity pit stop) and opens over the main screen.
    @Test public void dialogWaitsForMainActivity() throws Exception {
        FragmentActivity terms = (FragmentActivity) AppRunner.start(null, false);
        DialogsManager.showProgressDialog();
        AppRunner.settle();
        assertNull(terms.getSupportFragmentManager().findFragmentByTag("progress_dialog"));
        terms.findViewById(R.id.accept_button).performClick();
        AppRunner.settle(true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity main = Robolectric.buildActivity(MaterialMainActivity_.class, next).setup().get();
        for (int i = 0; i < 10 && main.getSupportFragmentManager().findFragmentByTag("progress_dialog") == null; i++) {
            Thread.sleep(200);
            AppRunner.settle();
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("progress_dialog"));
    }

    /** A subscriber as the app's receivers are: its handler takes the sender, then the arguments. */
    public static class ValueSubscriber {
        String value = "not called";
        public void onValue(Object sender, String value) { this.value = value; }
    }

    // A notification whose argument is null reaches the handler with null.
    @Test public void nullArgumentReachesHandler() {
        ValueSubscriber subscriber = new ValueSubscriber();
        assertTrue(new Receiver(subscriber).call(this, 0, "onValue", new Object[]{null}));
        assertNull(subscriber.value);
    }
}
