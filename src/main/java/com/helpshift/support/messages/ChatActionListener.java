package com.helpshift.support.messages;

import android.view.ContextMenu;
import android.view.View;

import com.helpshift.conversation.model.messages.AdminAttachmentMessage;
import com.helpshift.conversation.model.messages.AdminImageAttachmentMessage;
import com.helpshift.conversation.model.messages.AppReviewRequestMessage;
import com.helpshift.conversation.model.messages.Message;
import com.helpshift.conversation.model.messages.ScreenshotRequestMessage;
import com.helpshift.conversation.model.messages.SelectableOptionsMessage;
import com.helpshift.conversation.model.messages.input.OptionInput;

/**
 * Callbacks from chat rows to the screen hosting the conversation.
 */
public interface ChatActionListener {

    public void onUrlClick(String url);

    public void onRefresh();

    public void onCreateContextMenu(ContextMenu menu, View view);

    public void onReviewRequestClick(AppReviewRequestMessage appReviewMessage);

    public void onImageClick(AdminImageAttachmentMessage message);

    public void onAttachmentClick(AdminAttachmentMessage message);

    public void onMessageClick(Message message);

    public void onScreenshotRequestClick(ScreenshotRequestMessage screenshotRequestMessage);

    /**
     * isSkipOption is true when the skip button was tapped rather than one of the options.
     */
    public void onOptionClick(SelectableOptionsMessage message, OptionInput.Option item, boolean isSkipOption);

    /**
     * resId names the action's resource; description goes with it.
     */
    public void onItemAction(int resId, String description);

    public void onActionCallback(String fieldName, String url, String reqId);
}
