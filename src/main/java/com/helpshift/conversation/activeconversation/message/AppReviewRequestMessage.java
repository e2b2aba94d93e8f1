/*
 * Review request row with no body; it starts unreviewed and clickable.
 */
package com.helpshift.conversation.activeconversation.message;

/** An agent's request to review the app. */
public class AppReviewRequestMessage extends Message {
    public boolean reviewed;
    public boolean clickable = true;

    public AppReviewRequestMessage(String serverId, String createdAt, String authorName) {
        super(serverId, null, createdAt, authorName, null);
    }
}
