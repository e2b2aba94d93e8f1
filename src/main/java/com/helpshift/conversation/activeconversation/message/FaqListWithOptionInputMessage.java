/*
 * FAQ suggestions tagged FAQ_LIST_WITH_OPTION_INPUT plus the option input; messageId is the server
 * id, as for the plain FAQ list.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;

/** Suggested FAQs with options for the user to pick from. */
public class FaqListWithOptionInputMessage extends FaqListMessage {
    public final OptionInput input;

    public FaqListWithOptionInputMessage(String serverId, String body, String createdAt, String authorName, OptionInput input) {
        super(serverId, body, createdAt, authorName, MessageType.FAQ_LIST_WITH_OPTION_INPUT);
        this.input = input;
    }
}
