// Stand-in for the Helpshift SDK's Support API (obfuscated names: a/b/c) and its Delegate; the SDK
// is not published. It opens the SDK's screens, keeps the delegate, the metadata callable and the
// breadcrumbs, and lists the help articles shipped in assets/helpshift/faqs.json.
package com.helpshift.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.helpshift.HelpshiftUser;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.delegate.AuthenticationFailureReason;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.util.PlatformHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class Support {
    private static final Support instance = new Support();
    private static Delegate delegate;
    private static b_2 metadataCallable;
    private static final List<String> breadcrumbs = new ArrayList<>();

    /** The API provider Core is initialised with. */
    public static Support b() {
        return instance;
    }

    /** Shows the conversation screen. */
    public static void a(Activity activity, HashMap config) {
        show(activity, config, false);
    }

    /** Shows the FAQ screen. */
    public static void b(Activity activity, HashMap config) {
        show(activity, config, true);
    }

    public static void a(b_2 callable) {
        metadataCallable = callable;
    }

    public static void a(Delegate value) {
        delegate = value;
    }

    /** Clears the breadcrumbs. */
    public static void c() {
        synchronized (breadcrumbs) {
            breadcrumbs.clear();
        }
    }

    /** Leaves a breadcrumb. */
    public static void a(String breadcrumb) {
        synchronized (breadcrumbs) {
            breadcrumbs.add(breadcrumb);
        }
    }

    public static Delegate delegate() {
        return delegate;
    }

    public static List<String> copyBreadcrumbs() {
        synchronized (breadcrumbs) {
            return new ArrayList<>(breadcrumbs);
        }
    }

    /** The metadata callable's map, then the screen's "hs-custom-metadata" over it. */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> collectMetadata(ConversationContext config) {
        HashMap<String, Object> metadata = new HashMap<>();
        if (metadataCallable != null && metadataCallable.call() != null) {
            metadata.putAll(metadataCallable.call());
        }
        Object custom = config != null ? config.values.get("hs-custom-metadata") : null;
        if (custom instanceof Map) {
            metadata.putAll((Map<String, Object>) custom);
        }
        return metadata;
    }

    public static List<Faq> getFaqs(Context context) {
        List<Faq> faqs = new ArrayList<>();
        try (InputStream in = context.getAssets().open("helpshift/faqs.json")) {
            JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                faqs.add(new Faq(item.getString("title"), item.getString("body")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("FAQs unreadable", e);
        }
        return faqs;
    }

    private static void show(Activity activity, HashMap config, boolean faqs) {
        if (PlatformHolder.getPlatform() == null) {
            throw new IllegalStateException("Helpshift is not installed");
        }
        activity.startActivity(new Intent(activity, ParentActivity.class)
                .putExtra(ParentActivity.EXTRA_CONFIG, config != null ? new HashMap<>(config) : new HashMap<>())
                .putExtra(ParentActivity.EXTRA_SHOW_FAQS, faqs));
    }

    public interface Delegate {
        void authenticationFailed(HelpshiftUser user, AuthenticationFailureReason reason);

        void conversationEnded();

        void didReceiveNotification(int newMessageCount);

        void displayAttachmentFile(File attachmentFile);

        void newConversationStarted(String newConversationMessage);

        void sessionBegan();

        void sessionEnded();

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void userRepliedToConversation(String newMessage);
    }
}
