/*
 * Plain user text row, always typed USER_TEXT.
 */
package com.helpshift.conversation.activeconversation.message;

public class UserTextMessage extends UserMessage {
    public UserTextMessage(String body, String createdAt) {
        super(body, createdAt, MessageType.USER_TEXT);
    }
}
