// Stand-in for the Helpshift SDK's ConversationPoller (fetches new messages while a conversation
// is on screen); the SDK is not published. The in-process agent answers at once, so there is nothing to fetch.
package com.helpshift.poller;

import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.controller.ConversationController;
import com.helpshift.conversation.controller.IssueFiler;

public class ConversationPoller {
    final ConversationController conversation;
    boolean polling;

    public ConversationPoller(ConversationContext config, ConversationController conversation, IssueFiler issueFiler) {
        this.conversation = conversation;
    }

    public void start() {
        polling = true;
    }

    public void stop() {
        polling = false;
    }
}
