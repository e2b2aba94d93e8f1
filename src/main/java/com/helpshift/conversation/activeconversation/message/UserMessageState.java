/*
 * Send states of user rows, starting at SENDING.
 */
package com.helpshift.conversation.activeconversation.message;

public enum UserMessageState {
    SENDING, SENT, UNSENT_RETRYABLE, UNSENT_NOT_RETRYABLE
}
