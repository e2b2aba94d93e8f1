/*
 * Reply input listing options by title; the list is stored as given, without copying.
 */
package com.helpshift.conversation.activeconversation.message.input;

import java.util.List;

/** A choice among options, shown as pills. */
public class OptionInput extends ReplyInput {
    public final List<Option> options;

    public OptionInput(String label, boolean required, String skipLabel, List<Option> options) {
        super(label, required, skipLabel);
        this.options = options;
    }

    /**
     * One choice, identified only by its title.
     */
    public static class Option {
        public final String title;

        public Option(String title) {
            this.title = title;
        }
    }
}
