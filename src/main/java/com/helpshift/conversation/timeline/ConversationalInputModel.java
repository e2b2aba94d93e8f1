/*
 * Adds to InputModel's footer state a bot-mode flag and the message awaiting an answer. Both
 * setters only store the value; unlike setFooterState they don't call refresh, so the screen
 * changes only on a later refresh.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.common.domain.Domain;
import com.helpshift.conversation.activeconversation.message.Message;

/** Input state of a conversation a bot may drive: whether it does, and the message awaiting an answer. */
public class ConversationalInputModel extends InputModel {
    boolean botMode;
    Message inputMessage;

    public ConversationalInputModel(Domain dispatcher) {
        super(dispatcher);
    }

    public void setBotMode(boolean botMode) {
        this.botMode = botMode;
    }

    public Message getInputMessage() {
        return inputMessage;
    }

    public void setInputMessage(Message inputMessage) {
        this.inputMessage = inputMessage;
    }
}
