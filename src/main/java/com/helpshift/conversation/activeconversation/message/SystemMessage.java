/*
 * Row without id or author whose text is its body, overridable by subclasses.
 */
package com.helpshift.conversation.activeconversation.message;

/** A plain line from the conversation itself. */
public class SystemMessage extends Message {
    public SystemMessage(String body, String createdAt) {
        super(null, body, createdAt, null, null);
    }

    public String getText() {
        return body;
    }
}
