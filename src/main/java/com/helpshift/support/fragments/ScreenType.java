/*
 * Names the support screens a ScreenNavigator opens or reports visibility for.
 */
package com.helpshift.support.fragments;

public enum ScreenType {
    CONVERSATION_INFO, SCREENSHOT_ATTACHMENT, START_NEW_CONVERSATION
}
