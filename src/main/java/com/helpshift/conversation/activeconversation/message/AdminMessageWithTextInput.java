/*
 * Agent text carrying a TextInput; unlike the option variant it passes no message type, so
 * messageType stays null.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.conversation.activeconversation.message.input.TextInput;

/** An agent/bot message that asks for a typed answer. */
public class AdminMessageWithTextInput extends AdminMessage {
    public final TextInput input;

    public AdminMessageWithTextInput(String serverId, String body, String createdAt, String authorName, TextInput input) {
        super(serverId, body, createdAt, authorName);
        this.input = input;
    }
}
