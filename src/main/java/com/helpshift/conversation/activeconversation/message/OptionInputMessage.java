/*
 * Row of type OPTION_INPUT copied from an option-asking message, keeping its id, body, time,
 * author and localId and sharing its OptionInput object.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;

/** The option pills split off a message that asks for an option. */
public class OptionInputMessage extends Message {
    public final OptionInput input;

    public OptionInputMessage(AdminMessageWithOptionInput message) {
        super(message, MessageType.OPTION_INPUT);
        input = message.input;
    }

    public OptionInputMessage(FaqListWithOptionInputMessage message) {
        super(message, MessageType.OPTION_INPUT);
        input = message.input;
    }
}
