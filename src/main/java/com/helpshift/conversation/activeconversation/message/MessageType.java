/*
 * Row type tags; many rows leave the type null instead.
 */
package com.helpshift.conversation.activeconversation.message;

public enum MessageType {
    ADMIN_TEXT_WITH_OPTION_INPUT, FAQ_LIST_WITH_OPTION_INPUT, OPTION_INPUT, USER_TEXT, USER_RESP_FOR_TEXT_INPUT,
    USER_RESP_FOR_OPTION_INPUT, SCREENSHOT
}
