/*
 * Issue states; two of them switch the footer to starting a new conversation.
 */
package com.helpshift.conversation.states;

public enum IssueState {
    RESOLUTION_REQUESTED, RESOLUTION_ACCEPTED, COMPLETED_ISSUE_CREATED
}
