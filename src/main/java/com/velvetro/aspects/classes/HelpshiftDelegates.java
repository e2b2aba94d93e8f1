/*
 * Receives Helpshift Support.Delegate callbacks and ignores each one: all nine methods have empty
 * bodies, so session, conversation, notification, attachment, survey and authentication events
 * have no effect in the app.
 */
package com.velvetro.aspects.classes;

import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;
import com.helpshift.support.Support;

import java.io.File;

public class HelpshiftDelegates implements Support.Delegate {
    @Override
    public void authenticationFailed(HelpshiftUser helpshiftUser, AuthenticationFailureReason reason) {

    }

    @Override
    public void conversationEnded() {

    }

    @Override
    public void didReceiveNotification(int newMessageCount) {

    }

    @Override
    public void displayAttachmentFile(File attachmentFile) {

    }

    @Override
    public void newConversationStarted(String newConversationMessage) {

    }

    @Override
    public void sessionBegan() {

    }

    @Override
    public void sessionEnded() {

    }

    /**
     * The survey rating and feedback arrive here but are neither stored nor forwarded.
     */
    @Override
    public void userCompletedCustomerSatisfactionSurvey(int rating, String feedback) {

    }

    @Override
    public void userRepliedToConversation(String newMessage) {

    }
}
