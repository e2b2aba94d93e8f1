/*
 * Mutable flags the timeline sets; copyFrom overwrites them in place, so every holder of this
 * object sees the change.
 */
package com.helpshift.conversation.activeconversation.message;

/** The view state the timeline computes from a row's place in its group. */
public class MessageGroupFlags extends MessageViewState {
    public MessageGroupFlags(boolean dateVisible, boolean roundedBackground) {
        this.dateVisible = dateVisible;
        this.roundedBackground = roundedBackground;
    }

    /**
     * Compares both flags; a null argument throws.
     */
    public boolean isEqual(MessageGroupFlags other) {
        return dateVisible == other.dateVisible && roundedBackground == other.roundedBackground;
    }

    public void copyFrom(MessageGroupFlags other) {
        dateVisible = other.dateVisible;
        roundedBackground = other.roundedBackground;
    }
}
