/*
 * Robolectric tests of reply templates. One test opens the chooser from an ad page with an empty
 * store, makes a template through New and its form, and checks that the chooser lists it. The
 * other test stores a template directly, then edits and deletes it through its row's popup menu on
 * the templates list page. done checks that the form's own toolbar carries Done and the form
 * title, taps Done, and checks that the activity toolbar's New is back. menu opens a row's popup
 * and runs an item by id. Both tests share one template store, so names leaves out the first
 * test's template.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.fragment.material.MaterialAdFragment;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ReplyTemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Replying with a template from an ad page opens the chooser; a template made there (New, edit, done) is saved and offered in it.
 * On the reply templates page a template's menu edits it (renamed on the edit page) and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTemplateChooserTest {
    @Test
    public void templateMadeInTheAppIsOffered() throws Exception {
        AppRunner.servers();
        // With this one favorite location, the app opens on a screen that lists the rocking chair
        // ad tapped below.
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        Activity main = AppRunner.start(null);
        AppRunner.settle();
        tap(main, "barely used rocking chair");
        // replyWithTemplate is called on the visible ad page with a null argument, which reaches
        // the chooser without tapping through the contact list.
        adPage(((FragmentActivity) main).getSupportFragmentManager()).replyWithTemplate(null); // the contact list's "reply with template" row
        idle();
        // With no template stored, the chooser shows this empty-state text.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("No reply templates"));
        tap(main, "New");
        List<EditText> fields = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), null, fields);
        // In layout order, the form's first field is the template name and the second is its body.
        fields.get(0).setText("Still for sale?");
        fields.get(1).setText("Hi, is it still available?");
        done(main);
        // After Done, the chooser is back in the detail holder in place of the form.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof ReplyTemplateChooserFragment);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Still for sale?"));
    }

    @Test
    public void templateEditedAndDeletedFromTheList() throws Exception {
        AppRunner.servers();
        // The template goes straight into the store before start, so the list page has a row for
        // it without going through the chooser.
        ContentProvidersHelper.replyTemplates().save(new ReplyTemplate("Is it free?").setBody("Hi"));
        MaterialMainActivity main = (MaterialMainActivity) AppRunner.start(null);
        AppRunner.settle();
        // The cast to MaterialMainActivity is needed to reach showReplyTemplatesListPage.
        main.showReplyTemplatesListPage();
        idle();
        menu(main, "Is it free?", R.id.edit_rt_action);
        List<EditText> fields = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), null, fields);
        // The edit form opens with the stored name already in its first field.
        assertEquals("Is it free?", fields.get(0).getText().toString());
        fields.get(0).setText("Sold yet?");
        done(main);
        // Editing renames the template in place, so the store still holds one template of this
        // test, now under the new name.
        assertEquals("[Sold yet?]", names());
        menu(main, "Sold yet?", R.id.delete_rt_action);
        // After delete, "[]" shows that no template of this test is left in the store.
        assertEquals("[]", names());
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("Sold yet?"));
    }

    /** Taps Done where the form's own toolbar draws it beside the form's title; the activity's toolbar and its New are back after it. */
    private static void done(Activity main) throws Exception {
        List<View> done = new ArrayList<>(), title = new ArrayList<>();
        // Both texts are searched only under the form's own toolbar, and each must be found
        // exactly once, so a Done or a title elsewhere on screen does not count.
        PostLoginFormFragmentTest.views(main.findViewById(R.id.fragment_regular_toolbar), "Done", done);
        PostLoginFormFragmentTest.views(main.findViewById(R.id.fragment_regular_toolbar), "Reply template", title);
        assertTrue(AppRunner.screen(main), done.size() == 1 && title.size() == 1);
        MaterialCategoriesFragmentTest.tap(done.get(0));
        idle();
        List<View> menu = new ArrayList<>();
        // Exactly one New under the activity's compatible toolbar shows that this toolbar is back.
        PostLoginFormFragmentTest.views(main.findViewById(R.id.compatible_toolbar), "New", menu);
        assertEquals(AppRunner.screen(main), 1, menu.size());
    }

    /** The stored templates' names but the one the other test makes. */
    private static String names() {
        List<String> names = new ArrayList<>();
        for (ReplyTemplate template : ContentProvidersHelper.replyTemplates().get()) {
            // toString gives a bracketed, comma-separated list, for example "[Sold yet?]" with one
            // name or "[]" with none.
            if (!"Still for sale?".equals(template.getName())) names.add(template.getName());
        }
        return names.toString();
    }

    /** Picks an item of the menu of the listed template shown so. */
    private static void menu(Activity main, String name, int item) throws Exception {
        List<View> found = new ArrayList<>();
        // The name is searched only inside the detail holder, so matches elsewhere on screen are
        // ignored.
        PostLoginFormFragmentTest.views(main.findViewById(R.id.detailed_view_fragment_holder), name, found);
        // The row is the name view's grandparent. The popup field is read from this object, so it
        // must be the ReplyTemplateView itself.
        View row = (View) found.get(0).getParent().getParent();
        View button = row.findViewById(R.id.edit_search_button);
        // The private popup field is read by reflection, and its value before the tap is kept, so
        // comparing references after the tap shows that the tap created a new menu.
        Field popup = ReplyTemplateView.class.getDeclaredField("popup");
        popup.setAccessible(true);
        Object before = popup.get(row);
        MaterialCategoriesFragmentTest.tap(button); // tapped where drawn, whole inside the window
        Rect drawn = new Rect(), rowRect = new Rect();
        assertTrue(button.getGlobalVisibleRect(drawn) && row.getGlobalVisibleRect(rowRect) && rowRect.contains(drawn));
        assertTrue(popup.get(row) != before); // the tap opened the row's menu
        ((PopupMenu) popup.get(row)).getMenu().performIdentifierAction(item, 0);
        // idle lets the edit page or the deletion started by the menu item finish before the
        // caller looks at the screen or the store.
        idle();
    }

    /** The ad page the user sees, inside the ads pager. */
    static MaterialAdFragment adPage(FragmentManager fm) {
        // Depth-first through nested fragment managers: it returns the first MaterialAdFragment
        // whose user-visible hint is set, or null if none is found. The hint separates the pager's
        // current page from the neighbouring pages it keeps loaded. Only added fragments are
        // searched further through their child managers.
        for (Fragment f : fm.getFragments()) {
            MaterialAdFragment ad = f instanceof MaterialAdFragment && f.getUserVisibleHint() ? (MaterialAdFragment) f : f.isAdded() ? adPage(f.getChildFragmentManager()) : null;
            if (ad != null) {
                return ad;
            }
        }
        return null;
    }
}
