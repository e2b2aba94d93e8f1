/*
 * Opens an ad from its link, favorites it through the menu, then unfavorites it and answers the
 * confirmation dialog, using the count of stored favorite ads to check each step. Each wait loop
 * settles up to 20 times until its condition holds, and the assertion after it fails if that limit
 * was reached first.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A dialog opens on the main screen from a user action: unfavoriting the open ad asks first, Yes removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnfavoriteDialogTest {
    @Test
    public void unfavoriteAsksThenRemoves() throws Exception {
        Activity main = AppRunner.start("https://sfbay.craigslist.org/bia/d/bike/7000000001.html");
        for (int i = 0; i < 20 && !AppRunner.screen(main).contains("rocking chair in mission"); i++) AppRunner.settle(); // the ad is shown
        MaterialCategoriesFragmentTest.tapMenu(main, "Favorite");
        for (int i = 0; i < 20 && ContentProvidersHelper.fads().count() == 0; i++) AppRunner.settle(); // stored on a worker thread
        assertEquals(1, ContentProvidersHelper.fads().count());
        MaterialCategoriesFragmentTest.tapMenu(main, "Unfavorite");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message must equal the app's unfavorite string exactly, compared as plain
        // text.
        assertEquals(main.getString(R.string.dialog_unfavorite_message), shadowOf(dialog).getMessage().toString());
        // The positive button confirms, and the removal is then awaited the same way as the insert
        // above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 20 && ContentProvidersHelper.fads().count() > 0; i++) AppRunner.settle();
        assertEquals(0, ContentProvidersHelper.fads().count());
    }
}
