/*
 * Agent row with a list of FAQ suggestions, each a title, publish id and language.
 */
package com.helpshift.conversation.activeconversation.message;

import java.util.ArrayList;
import java.util.List;

/** An agent message followed by suggested FAQs. */
public class FaqListMessage extends Message {
    public String messageId;
    /**
     * Starts empty, so it is never null unless reassigned.
     */
    public List<Suggestion> suggestions = new ArrayList<>();

    public FaqListMessage(String serverId, String body, String createdAt, String authorName, MessageType type) {
        super(serverId, body, createdAt, authorName, type);
        // messageId starts as the server id.
        messageId = serverId;
    }

    public FaqListMessage(FaqListWithOptionInputMessage message) {
        super(message, null);
        messageId = message.messageId;
        // Shares the source's suggestion list, not a copy, and drops its type and option input.
        suggestions = message.suggestions;
    }

    public static class Suggestion {
        public final String title;
        public final String publishId;
        public final String language;

        public Suggestion(String title, String publishId, String language) {
            this.title = title;
            this.publishId = publishId;
            this.language = language;
        }
    }
}
