/*
 * Body-less row with only id, time and author, and no type.
 */
package com.helpshift.conversation.activeconversation.message;

public class ReopenRequestMessage extends Message {
    public ReopenRequestMessage(String serverId, String createdAt, String authorName) {
        super(serverId, null, createdAt, authorName, null);
    }
}
