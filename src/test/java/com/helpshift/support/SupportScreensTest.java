/*
 * Exercises Helpshift's support screens with a plain Application class, so the app's own start-up
 * does not run. Before each test, the platform holder is cleared and set up again, and a bare host
 * activity is built. open starts either the conversation or the FAQs with custom metadata, checks
 * that the intent targets ParentActivity, and builds it. rows lays out the messages list at a
 * fixed size and gathers its visible texts depth-first. send types text, requires the send button
 * to be enabled, clicks it and idles.
 */
package com.helpshift.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.util.PlatformHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The support screens on the in-process Helpshift stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportScreensTest {
    private Activity host;

    @Before
    public void install() throws Exception {
        // Cleared first, so each test starts with no conversations and index 0 later is the one
        // opened in that test.
        PlatformHolder.setPlatform(null);
        com.helpshift.a_2.a(Support.b());
        com.helpshift.a_2.a(RuntimeEnvironment.getApplication(), "key", "example.helpshift.com", "app_1", new HashMap<>());
        // The host's shadow captures the intent that open reads next.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity open(boolean faqs) {
        HashMap<String, Object> config = new HashMap<>();
        config.put("hs-custom-metadata", new HashMap<>(java.util.Collections.singletonMap("loc.city", "Boston")));
        // The flag picks which of the two calls is made. Both must start ParentActivity.
        if (faqs) Support.b(host, config); else Support.a(host, config);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ParentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.hs__messagesList);
        // RecyclerView creates no child views until it is measured and laid out. The 4000 px
        // height leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.hs__messageText)).setText(text);
        View send = screen.findViewById(R.id.hs__sendMessageBtn);
        // Even a whitespace-only message is expected to leave the button enabled, so refusal
        // happens on sending, not by disabling the button.
        assertTrue(send.isEnabled());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactUsOpensTheConversation() {
        Activity screen = open(false);
        assertTrue(screen.findViewById(R.id.hs__messageText).isShown());
        assertEquals("Contact us", screen.getTitle().toString());
    }

    @Test
    public void typedMessageIsSentAndTheAgentAnswersBelowIt() {
        Activity screen = open(false);
        send(screen, "My ad was not posted");
        List<String> rows = rows(screen);
        int sent = rows.indexOf("My ad was not posted");
        assertTrue(rows.toString(), sent >= 0);
        assertFalse(rows.contains(screen.getString(R.string.hs__sending_msg)));
        // The agent's reply, quoting the sent text, is expected in the next-to-last row.
        assertTrue(rows.toString(), rows.get(rows.size() - 2).contains("we got your message: \"My ad was not posted\""));
        // The input is cleared once the message is sent.
        assertEquals("", ((EditText) screen.findViewById(R.id.hs__messageText)).getText().toString());
    }

    @Test
    public void emptyMessageIsRefused() {
        Activity screen = open(false);
        send(screen, "   ");
        assertTrue(rows(screen).isEmpty());
        // Whitespace-only text must neither show a row nor be stored in the conversation.
        assertTrue(PlatformHolder.getPlatform().conversations.get(0).messages.isEmpty());
    }

    @Test
    public void helpWithThisAppListsTheFaqs() {
        Activity screen = open(true);
        ListFragment faqs = (ListFragment) ((ParentActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(3, faqs.getListAdapter().getCount());
        // The first FAQ's toString is its question text, which is what the list shows.
        assertEquals("How do I save a search?", faqs.getListAdapter().getItem(0).toString());
    }
}
