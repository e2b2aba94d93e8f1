package com.elsanix.library.dialog;

import android.app.Activity;

import com.elsanix.library.AppRunner;
import com.velvetro.aspects.classes.RateUsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 10: the rate-app prompt shows on the main screen at the 10th counted launch, not before. */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest {
    @Test
    public void promptShowsAfterCountedLaunches() throws Exception {
        Activity main = AppRunner.start("appstuff://searches");
        for (int launch = 2; launch <= 10; launch++) {
            assertNull(main.getFragmentManager().findFragmentByTag("RateUsDialog"));
            main = Robolectric.buildActivity(main.getClass(), main.getIntent()).setup().get();
            AppRunner.settle();
        }
        RateUsDialog prompt = (RateUsDialog) main.getFragmentManager().findFragmentByTag("RateUsDialog");
        assertEquals("Rate Classifieds", prompt.getTitle());
        assertTrue(prompt.getDialog().isShowing());
    }
}
