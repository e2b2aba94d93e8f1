/*
 * Immutable base for bot reply inputs; subclasses add what the reply must look like.
 */
package com.helpshift.conversation.activeconversation.message.input;

/** What a bot asks the user for: a label, whether it may be skipped, and with which text. */
public class ReplyInput {
    public final String label;
    public final boolean required;
    public final String skipLabel;

    public ReplyInput(String label, boolean required, String skipLabel) {
        this.label = label;
        this.required = required;
        this.skipLabel = skipLabel;
    }
}
