/*
 * Commands that drive the new-conversation form's screen. onStart and onStop bracket its life, and
 * the rest show or clear field errors, toggle the screenshot, username, email and new-conversation
 * parts, set field text, show progress, results and FAQs, or move to a conversation. None returns
 * a value.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.common.errors.MessageItem;
import com.helpshift.conversation.activeconversation.message.Message;

import java.util.ArrayList;

/** What the new-conversation form can be told to show. */
public interface FormView {
    void onStart();
    void onStop();
    void showConversationDetailError();
    void showDescriptionLengthError();
    void showInvalidDescriptionError();
    void clearDescriptionError();
    void showUsernameBlankError();
    void showUsernameEmptyError();
    void clearUsernameError();
    void showInvalidEmailError();
    void showEmailError();
    void clearEmailError();
    void hideScreenshotAttachment();
    void showScreenshotAttachment();
    /**
     * fileSize is a boxed Long, so an implementation must allow for it being null.
     */
    void showScreenshot(final String filePath, final String fileName, final Long fileSize);
    void hideScreenshot();
    void setDescriptionText(String text);
    void setUsernameText(String text);
    void setEmailText(String text);
    void showUsernameAndEmailFields();
    void hideUsernameAndEmailFields();
    void showEmailRequiredHint();
    void showStartNewConversation();
    void hideStartNewConversation();
    void scheduleRefresh(long delayMillis);
    void showResultsList();
    void showConversation(Message message);
    void showProgress();
    void hideProgress();
    void showConversationStartedToast();
    void showFaqs(ArrayList faqs);
    void renderMessage(MessageItem message);
    void hideResultsList();
}
