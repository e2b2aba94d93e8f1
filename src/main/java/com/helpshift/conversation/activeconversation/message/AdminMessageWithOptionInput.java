/*
 * Agent text tagged ADMIN_TEXT_WITH_OPTION_INPUT that carries the options the user can pick,
 * shared by reference with any OptionInputMessage made from it.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;

/** An agent/bot message that asks the user to pick one of its options. */
public class AdminMessageWithOptionInput extends AdminMessage {
    public final OptionInput input;

    public AdminMessageWithOptionInput(String serverId, String body, String createdAt, String authorName, OptionInput input) {
        super(serverId, body, createdAt, authorName, MessageType.ADMIN_TEXT_WITH_OPTION_INPUT);
        this.input = input;
    }
}
