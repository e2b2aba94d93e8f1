// Stand-in for the Helpshift SDK's issue filer (opens a conversation on the server before the
// first message); the SDK is not published. It files in process.
package com.helpshift.conversation.controller;

public class IssueFiler {
    private long lastPreIssueId;

    public void createPreIssue(ConversationController conversation, ConversationController.PreIssueListener listener) {
        long id = ++lastPreIssueId;
        conversation.preIssueId = "pre-" + conversation.localId + "-" + id;
        listener.onPreIssueCreated(id);
    }
}
