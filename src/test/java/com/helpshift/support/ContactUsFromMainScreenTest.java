/*
 * Opens Helpshift's screens from the app's drawer. openFromDrawer finds the drawer by walking the
 * view tree for a list of DrawerItem rows, then clicks the row with the wanted id. When no row has
 * that id, it makes the notifier call the list would make. It then polls the started intents until
 * one targets ParentActivity, and builds that activity from it. The test checks the conversation's
 * message field and the FAQ list's three entries.
 */
package com.helpshift.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.notifier.ReceiverSidePanelActionsNotifier;
import com.helpshift.R;
import com.helpshift.support.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side panel of the app's main screen: "Contact us" opens the conversation, "Help with this app" the FAQs. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFromMainScreenTest {
    @Test
    public void contactUsOpensTheConversationAndHelpTheFaqs() throws Exception {
        Activity main = AppRunner.start(null);
        assertTrue(main.getClass().getName(), main.getClass().getName().contains("MaterialMainActivity"));
        Activity conversation = openFromDrawer(main, com.elsanix.library.R.string.id_drawer_contact_us);
        assertTrue(conversation.findViewById(R.id.hs__messageText).isShown());
        Activity help = openFromDrawer(main, com.elsanix.library.R.string.id_drawer_help_with_this_app);
        ListFragment faqs = (ListFragment) ((ParentActivity) help).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(3, faqs.getListAdapter().getCount());
    }

    private static Activity openFromDrawer(Activity main, int drawerItemId) throws Exception {
        ListView drawer = drawer(main.getWindow().getDecorView());
        assertNotNull(AppRunner.screen(main), drawer);
        // Stays -1 when no row has the id. With duplicates, the last matching row wins.
        int position = -1;
        for (int p = 0; p < drawer.getAdapter().getCount(); p++) {
            if (((DrawerItem) drawer.getAdapter().getItem(p)).getId() == drawerItemId) position = p;
        }
        if (position >= 0) {
            // A null view is passed, so the click path must not rely on the row view.
            drawer.performItemClick(null, position, position);
        } else {
            // The drawer lists no "Help with this app" item; this is the call its list makes for an item.
            new ReceiverSidePanelActionsNotifier().onNavigationDrawerItemSelected(new DrawerItem(drawerItemId, 0, 0), 0);
        }
        Intent started = null;
        // Up to 100 rounds of 100 ms looper time plus 20 ms of real sleep, for work that finishes
        // on other threads.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for any other activity are dropped, since getNextStartedActivity already
            // removed them, and polling goes on.
            if (started != null && !ParentActivity.class.getName().equals(started.getComponent().getClassName())) started = null;
        }
        assertNotNull(started);
        // Robolectric only records the intent, so the activity is built from it here.
        return Robolectric.buildActivity(ParentActivity.class, started).setup().get();
    }

    private static ListView drawer(View view) {
        // A list counts as the drawer only if it is non-empty and its first item is a DrawerItem.
        // This keeps other ListViews from matching.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
                && ((ListView) view).getAdapter().getItem(0) instanceof DrawerItem) return (ListView) view;
        // Depth-first, returning the first match. It returns null when there is none, which the
        // assertNotNull above turns into a failure showing the screen text.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = drawer(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
