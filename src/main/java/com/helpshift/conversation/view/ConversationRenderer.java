/*
 * Commands a conversation view model gives the chat screen: load the message list and report
 * inserts and changes by position, show or hide the info, attachment, loading and input parts,
 * read and set the reply text, open links and attachments, and update footer, typing indicator and
 * keyboard.
 */
package com.helpshift.conversation.view;

import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.Message;

import java.util.List;

/** What the conversation view model asks of the screen. */
public interface ConversationRenderer {
    void initializeMessages(List<Message> messages);
    void onItemsInserted(int itemPosition, int itemCount);
    void onItemsChanged(int positionStart, int itemCount);
    void showConversationInfo();
    void hideConversationInfo();
    void showScreenshotAttachment();
    void hideScreenshotAttachment();
    void enableSendButton();
    void disableSendButton();
    String getMessageText();
    void setMessageText(String text);
    void showLoadingView();
    void hideLoadingView();
    void showInputArea();
    void hideInputArea();
    void openAttachment(String mediaURLPath, String mimeType);
    void openUrl(String url);
    void onAttachmentAdded(String filePath, String fileNameWithExt);
    /**
     * InputModel.refresh calls this with the footer state that is current when its posted task
     * runs.
     */
    void updateMessageStatus(ConversationFooterState footerState);
    void showCsatToast();
    void updateTypingIndicator(boolean show);
    void requestHideKeyboard();
    void hideKeyboard();
    void refreshMessages();
}
