/*
 * User-written row with no server id or author, starting in SENDING; the caller chooses the type.
 */
package com.helpshift.conversation.activeconversation.message;

/** A message the user wrote; its state follows the send. */
public class UserMessage extends Message {
    public UserMessageState state = UserMessageState.SENDING;

    public UserMessage(String body, String createdAt, MessageType messageType) {
        super(null, body, createdAt, null, messageType);
    }

    public UserMessageState getState() {
        return state;
    }
}
