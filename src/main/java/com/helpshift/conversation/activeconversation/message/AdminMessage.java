/*
 * Agent text row with no message type; the protected constructor lets subclasses set one.
 */
package com.helpshift.conversation.activeconversation.message;

/** A text message from an agent (or the bot). */
public class AdminMessage extends Message {
    public AdminMessage(String serverId, String body, String createdAt, String authorName) {
        super(serverId, body, createdAt, authorName, null);
    }

    public AdminMessage(AdminMessageWithOptionInput message) {
        // Copies id, body, time, author and localId from the option message but drops its type and
        // input.
        super(message, null);
    }

    protected AdminMessage(String serverId, String body, String createdAt, String authorName, MessageType type) {
        super(serverId, body, createdAt, authorName, type);
    }
}
