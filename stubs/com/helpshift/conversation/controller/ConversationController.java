// Stand-in for the Helpshift SDK's ConversationController (one conversation and its server
// calls); the SDK is not published. The service runs in process: the first message files the
// issue with the user's metadata and breadcrumbs and tells the Support delegate; an agent answers each message.
package com.helpshift.conversation.controller;

import com.helpshift.common.domain.Domain;
import com.helpshift.common.platform.Platform;
import com.helpshift.common.util.HSDateFormat;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.activeconversation.message.AdminMessage;
import com.helpshift.conversation.activeconversation.message.AdminMessageWithTextInput;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.UserTextMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.conversation.states.IssueState;
import com.helpshift.support.Support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConversationController {
    public final long localId;
    public String issueId;
    public String preIssueId;
    public final List<Message> messages = new ArrayList<>();
    public IssueState issueState;
    /** What the issue was filed with. */
    public HashMap<String, Object> metadata;
    public List<String> breadcrumbs;
    public ConversationContext config;
    private final Platform platform;
    private final Domain domain;
    private ConversationListener listener;
    private boolean showTypingIndicator = true;

    public ConversationController(Platform platform, Domain domain, long localId) {
        this.platform = platform;
        this.domain = domain;
        this.localId = localId;
    }

    public void setListener(ConversationListener listener) {
        this.listener = listener;
    }

    /** The in-process agent is a person, never a bot. */
    public boolean evaluateBotMode(List<Message> messages, boolean appendBotContextMessage) {
        return false;
    }

    public Message getActiveInputMessage() {
        return null;
    }

    public void sendTextMessage(String text) {
        UserTextMessage message = new UserTextMessage(text, HSDateFormat.getCurrentAdjustedTime(platform));
        message.localId = "local-" + localId + "-" + messages.size();
        add(message);
        deliver(message);
    }

    public void sendTextInputResponse(String text, AdminMessageWithTextInput message, boolean skipped) {
        sendTextMessage(text);
    }

    public void sendOptionInputResponse(OptionInputMessage message, OptionInput.Option option, boolean skipped) {
        sendTextMessage(skipped ? message.input.skipLabel : option.title);
    }

    public void sendMessage(String tag, String message, String choiceAdminId) {
        sendTextMessage(message);
    }

    public void retryMessage(Message message) {
        if (message instanceof UserTextMessage && ((UserTextMessage) message).state != UserMessageState.SENT) {
            deliver((UserTextMessage) message);
        }
    }

    public boolean isInPreIssueMode() {
        return preIssueId != null && issueState == null;
    }

    public boolean isIssueInProgress() {
        return issueId != null && issueState == null;
    }

    public boolean isReplyAlwaysEnabled() {
        return false;
    }

    public void setShowTypingIndicator(boolean show) {
        showTypingIndicator = show;
    }

    public boolean shouldShowTypingIndicator() {
        return showTypingIndicator;
    }

    private void add(Message message) {
        message.setDependencies(domain, platform);
        messages.add(message);
        if (listener != null) {
            listener.onMessagesAdded(Collections.singletonList(message));
        }
    }

    /** The service takes the message; the agent's answer is stamped just after it. */
    private void deliver(UserTextMessage message) {
        boolean newConversation = issueId == null;
        if (newConversation) {
            issueId = String.valueOf(localId);
            metadata = Support.collectMetadata(config);
            breadcrumbs = Support.copyBreadcrumbs();
        }
        message.serverId = issueId + "-" + messages.size();
        message.state = UserMessageState.SENT;
        if (listener != null) {
            listener.onUpdate(message);
        }
        Support.Delegate delegate = Support.delegate();
        if (delegate != null) {
            if (newConversation) {
                delegate.newConversationStarted(message.body);
            } else {
                delegate.userRepliedToConversation(message.body);
            }
        }
        String replyTime = HSDateFormat.STORAGE_FORMAT.format(new Date(message.getEpochTime() + 1));
        add(new AdminMessage(issueId + "-" + messages.size(), "Thanks, we got your message: \"" + message.body
                + "\". An agent will follow up here.", replyTime, "Agent"));
    }

    public interface PreIssueListener {
        void onPreIssueCreated(long preIssueId);

        void onPreIssueFailure(Exception exception);
    }

    /** The screen showing this conversation. */
    public interface ConversationListener {
        void onMessagesAdded(Collection<? extends Message> messages);

        void onUpdate(Object message);
    }
}
