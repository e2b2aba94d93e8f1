/*
 * Counts launches by building a new main activity from the same intent nine more times, asserting
 * before each one that no prompt fragment exists yet. After the tenth launch it checks that the
 * prompt is showing and that its Rate button starts an activity on the store URI.
 */
package com.elsanix.library.dialog;

import android.app.Activity;

import android.os.Looper;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.velvetro.aspects.classes.RateUsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate-app prompt shows on the main screen at the 10th counted launch, not before; its Rate button opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest {
    @Test
    public void promptShowsAfterCountedLaunches() throws Exception {
        Activity main = AppRunner.start("appstuff://searches");
        // Launch 1 is the start call. Passes 2 through 10 each check the previous launch and then
        // build the next one, so the lookup after the loop sees launch 10.
        for (int launch = 2; launch <= 10; launch++) {
            assertNull(main.getFragmentManager().findFragmentByTag("RateUsDialog"));
            main = Robolectric.buildActivity(main.getClass(), main.getIntent()).setup().get();
            AppRunner.settle();
        }
        RateUsDialog prompt = (RateUsDialog) main.getFragmentManager().findFragmentByTag("RateUsDialog");
        assertEquals("Rate Classifieds", prompt.getTitle());
        assertTrue(prompt.getDialog().isShowing());
        prompt.getDialog().findViewById(R.id.rateus_button).performClick();
        // Advances the main looper's clock by half a second so that delayed work posted by the
        // click gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRunner.settle();
        assertEquals("market://details?id=com.elsanix.library", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
