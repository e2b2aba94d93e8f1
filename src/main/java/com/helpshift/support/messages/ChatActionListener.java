/*
 * Declares the callbacks a chat screen receives when the user acts on conversation messages: taps
 * on links, images, attachments, review and screenshot requests and offered options, plus refresh,
 * context-menu creation and generic item actions. The interface holds no state, and each
 * implementer decides what a given tap does.
 */
package com.helpshift.support.messages;

import android.view.ContextMenu;
import android.view.View;

import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;

public interface ChatActionListener {

    public void onUrlClick(String url);

    public void onRefresh();

    /**
     * Passes the menu being built and the view it was opened on, so the implementer can add
     * entries for that message.
     */
    public void onCreateContextMenu(ContextMenu menu, View view);

    public void onReviewRequestClick(AppReviewRequestMessage appReviewMessage);

    public void onImageClick(ImageAttachmentMessage message);

    public void onAttachmentClick(AttachmentMessage message);

    public void onMessageClick(Message message);

    public void onScreenshotRequestClick(ScreenshotRequestMessage screenshotRequestMessage);

    public void onOptionClick(OptionInputMessage message, OptionInput.Option item, boolean isSkipOption);

    public void onItemAction(int resId, String description);

    public void onActionCallback(String fieldName, String url, String reqId);
}
