/*
 * Body-less conversation row with only id, time and author set, and no type.
 */
package com.helpshift.conversation.activeconversation.message;

public class ConfirmationRejectedMessage extends Message {
    public ConfirmationRejectedMessage(String serverId, String createdAt, String authorName) {
        super(serverId, null, createdAt, authorName, null);
    }
}
