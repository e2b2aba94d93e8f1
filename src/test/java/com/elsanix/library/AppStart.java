/*
 * Launches the app under Robolectric, opening it on the deep link from the link system property if
 * one is given, and prints the resulting screen text.
 */
package com.elsanix.library;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (see README): starts the app on Robolectric and prints what is on screen. A deep link may be given as -Dlink=... */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println(AppRunner.screen(AppRunner.start(System.getProperty("link"))));
    }
}
