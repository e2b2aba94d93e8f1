/*
 * Agent screenshot request; once screenshotAttached is set, the attach button reports itself not
 * clickable.
 */
package com.helpshift.conversation.activeconversation.message;

/** An agent's request for a screenshot. */
public class ScreenshotRequestMessage extends Message {
    public boolean screenshotAttached;

    public ScreenshotRequestMessage(String serverId, String body, String createdAt, String authorName) {
        super(serverId, body, createdAt, authorName, null);
    }

    public boolean isAttachButtonClickable() {
        return !screenshotAttached;
    }
}
