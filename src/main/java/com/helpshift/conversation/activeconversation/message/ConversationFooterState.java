/*
 * Footer states; the view model sets START_NEW_CONVERSATION once an issue is accepted as resolved
 * or completed.
 */
package com.helpshift.conversation.activeconversation.message;

public enum ConversationFooterState {
    NONE, CONVERSATION_ENDED_MESSAGE, START_NEW_CONVERSATION, CSAT_RATING, ARCHIVAL_MESSAGE, AUTHOR_MISMATCH
}
