/*
 * Read-only getters over two protected flags that MessageGroupFlags sets.
 */
package com.helpshift.conversation.activeconversation.message;

/** How a row is drawn: with or without its date line, in a rounded or a tailed bubble. */
public class MessageViewState {
    /**
     * Both default to false until a subclass sets them.
     */
    protected boolean dateVisible;
    protected boolean roundedBackground;

    public boolean isDateVisible() {
        return dateVisible;
    }

    public boolean isRoundedBackground() {
        return roundedBackground;
    }
}
