// Stand-in for the Helpshift SDK's Platform (device, network, files, locale, screens and the
// conversations of the installed SDK); the SDK is not published. It keeps the conversations in process.
package com.helpshift.common.platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.ScreenTracker;
import com.helpshift.common.domain.Domain;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.activeconversation.ConversationView;
import com.helpshift.conversation.controller.ConversationController;
import com.helpshift.conversation.controller.IssueFiler;
import com.helpshift.conversation.timeline.ConversationViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Platform {
    public final Context context;
    public final Map installConfig;
    public final List<ConversationController> conversations = new ArrayList<>();
    public final List<Object[]> analyticsEvents = new ArrayList<>();
    private final Domain domain = new Domain();
    private final IssueFiler issueFiler = new IssueFiler();
    private final ScreenTracker screenTracker = new ScreenTracker();
    private final Device device = new Device();
    private final FileOpener fileOpener = new FileOpener();
    private final LocaleProvider localeProvider = new LocaleProvider();

    public Platform(Context context, Map installConfig) {
        this.context = context;
        this.installConfig = installConfig;
    }

    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public Device getDevice() {
        return device;
    }

    public FileOpener getFileOpener() {
        return fileOpener;
    }

    public LocaleProvider getLocaleProvider() {
        return localeProvider;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public IssueFiler getIssueFiler() {
        return issueFiler;
    }

    public void sendAnalyticsEvent(AnalyticsEventType type, HashMap<String, Object> data) {
        analyticsEvents.add(new Object[]{type, data});
    }

    /** The screen shows the open conversation, or a new one when there is none or it was resolved. */
    public ConversationViewModel createConversationViewModel(Long conversationId, ConversationView view, ConversationContext config) {
        ConversationController conversation = null;
        for (ConversationController c : conversations) {
            if (conversationId != null && conversationId > 0 ? c.localId == conversationId : c.issueState == null) {
                conversation = c;
            }
        }
        if (conversation == null) {
            conversation = new ConversationController(this, domain, conversations.size() + 1);
            conversations.add(conversation);
        }
        conversation.config = config;
        return new ConversationViewModel(this, domain, conversation, config, view, false);
    }

    public static class Device {
        /** The local time zone's offset from UTC now, in ms. */
        public long getTimeOffset() {
            return TimeZone.getDefault().getOffset(System.currentTimeMillis());
        }

        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** Opens files no activity takes; the stand-in has no viewer of its own. */
    public static class FileOpener {
        public boolean canOpenFiles() {
            return false;
        }

        public void openFile(File file) {
        }
    }

    public static class LocaleProvider {
        public Locale getCurrentLocale() {
            return Locale.getDefault();
        }
    }
}
