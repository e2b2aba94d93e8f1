/*
 * Fills a furniture posting, goes on to the images step and back, then opens the account's drafts
 * in a second activity started at the manage-account address. The form's EditTexts are gathered by
 * views with a null text, so fields are addressed by index, and the indices written on the post
 * form, 0 and 3, are the ones read back on the reopened draft.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.widget.EditText;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.signIn;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A posting left after its form (back from the images step shows the form as written) is kept by the site as a draft; the account's drafts page lists it and opens it in the form with what was written. */
@RunWith(RobolectricTestRunner.class)
public class MaterialManageAccountDraftsFragmentTest {
    @Test
    public void draftKeptListedAndOpened() throws Exception {
        Activity post = signIn();
        tap(post, "Furniture");
        List<EditText> fields = new ArrayList<>();
        views(post.getWindow().getDecorView(), null, fields);
        fields.get(0).setText("oak bookcase"); // posting title
        fields.get(3).setText("Five shelves."); // posting body
        // clickMenuItem runs the post action as the menu would, moving the form on to the images
        // step.
        shadowOf(post).clickMenuItem(R.string.action_post);
        idle(); // the images step
        post.onBackPressed(); // back to the form as written; the posting is left there
        idle();
        assertTrue(AppRunner.screen(post), MaterialCategoriesFragmentTest.onScreen(post, "oak bookcase"));

        // A separate activity, so the listed draft comes from what the site kept and not from the
        // post activity's state.
        Activity account = AppRunner.start("appstuff://manageaccount");
        tap(account, "Drafts");
        assertTrue(AppRunner.screen(account), AppRunner.screen(account).contains("oak bookcase"));
        tap(account, "oak bookcase");
        List<EditText> form = new ArrayList<>();
        views(account.getWindow().getDecorView(), null, form);
        // Reopening the draft refills the same fields, index 0 with the title and 3 with the body.
        assertEquals("oak bookcase", form.get(0).getText().toString());
        assertEquals("Five shelves.", form.get(3).getText().toString());
    }
}
