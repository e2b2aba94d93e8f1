package com.elsanix.library.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialAdFragment;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: replying with a template from an ad page opens the chooser; a template made there (New, edit, done) is saved and offered in it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyTemplateChooserTest {
    @Test
    public void templateMadeInTheAppIsOffered() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        tap(main, "barely used rocking chair");
        adPage(((FragmentActivity) main).getSupportFragmentManager()).replyWithTemplate(null); // the contact list's "reply with template" row
        idle();
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("No reply templates"));
        tap(main, "New");
        List<EditText> fields = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), null, fields);
        fields.get(0).setText("Still for sale?");
        fields.get(1).setText("Hi, is it still available?");
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_done));
        idle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof ReplyTemplateChooserFragment);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Still for sale?"));
    }

    /** The ad page the user sees, inside the ads pager. */
    static MaterialAdFragment adPage(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            MaterialAdFragment ad = f instanceof MaterialAdFragment && f.getUserVisibleHint() ? (MaterialAdFragment) f : f.isAdded() ? adPage(f.getChildFragmentManager()) : null;
            if (ad != null) {
                return ad;
            }
        }
        return null;
    }
}
