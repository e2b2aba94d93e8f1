/*
 * Maps each kind of conversation message to the renderer that draws it. The constructor creates
 * one renderer per message type key and stores them in a SparseArray, alongside separate footer
 * and agent-typing adapters. A message is rendered by passing it to typeKeyOf and then passing the
 * resulting key to holderFor.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.util.SparseArray;

import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.FaqListMessage;
import com.helpshift.conversation.activeconversation.message.AdminMessage;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.ConfirmationRejectedMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.ReopenRequestMessage;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.SystemMessage;
import com.helpshift.conversation.activeconversation.message.ScreenshotMessage;
import com.helpshift.conversation.activeconversation.message.UserTextMessage;

public class ViewHolderRegistry {
    private AgentTypingAdapter menuHandler;
    private FooterAdapter handler;

    /**
     * Keyed by MessageType.key; each key has a single renderer instance, created once per
     * registry.
     */
    private SparseArray<MessageAdapter> holders = new SparseArray<>();

    public ViewHolderRegistry(Context context) {
        holders.put(MessageType.ADMIN_TEXT_MESSAGE.key, new AdminTextAdapter(context));
        holders.put(MessageType.USER_TEXT_MESSAGE.key, new UserTextRenderer(context));
        holders.put(MessageType.USER_SCREENSHOT_ATTACHMENT.key, new UserScreenshotRenderer(context));
        holders.put(MessageType.ADMIN_ATTACHMENT_IMAGE.key, new AdminImageAdapter(context));
        holders.put(MessageType.ADMIN_ATTACHMENT_GENERIC.key, new AdminAttachmentAdapter(context));
        holders.put(MessageType.REQUESTED_APP_REVIEW.key, new ReviewRequestRenderer(context));
        holders.put(MessageType.CONFIRMATION_REJECTED.key, new AdminNoticeAdapter(context));
        holders.put(MessageType.ADMIN_REQUEST_ATTACHMENT.key, new ScreenshotRequestRenderer(context));
        // Reopen requests use admin text rendering, but through their own AdminTextAdapter
        // instance, separate from the one for admin text.
        holders.put(MessageType.REQUEST_FOR_REOPEN.key, new AdminTextAdapter(context));
        holders.put(MessageType.ADMIN_SUGGESTIONS_LIST.key, new AdminSuggestionsAdapter(context));
        holders.put(MessageType.USER_SELECTABLE_OPTION.key, new SelectableOptionsRenderer(context));
        holders.put(MessageType.SYSTEM_GENERATED.key, new SystemMessageRenderer(context));

        handler = new FooterAdapter(context);
        menuHandler = new AgentTypingAdapter(context);
    }

    /**
     * The checks run in order and the first match wins, so a message matching several checks takes
     * the earliest. ImageAttachmentMessage is checked before AttachmentMessage, and FaqListMessage
     * and OptionInputMessage before AdminMessage; keep that order when adding types.
     */
    public int typeKeyOf(Message message) {
        if (message instanceof FaqListMessage) return MessageType.ADMIN_SUGGESTIONS_LIST.key;
        if (message instanceof OptionInputMessage) return MessageType.USER_SELECTABLE_OPTION.key;
        if (message instanceof AdminMessage) return MessageType.ADMIN_TEXT_MESSAGE.key;
        if (message instanceof UserTextMessage) return MessageType.USER_TEXT_MESSAGE.key;
        if (message instanceof ScreenshotMessage) return MessageType.USER_SCREENSHOT_ATTACHMENT.key;
        if (message instanceof ImageAttachmentMessage) return MessageType.ADMIN_ATTACHMENT_IMAGE.key;
        if (message instanceof AttachmentMessage) return MessageType.ADMIN_ATTACHMENT_GENERIC.key;
        if (message instanceof AppReviewRequestMessage) return MessageType.REQUESTED_APP_REVIEW.key;
        if (message instanceof ConfirmationRejectedMessage) return MessageType.CONFIRMATION_REJECTED.key;
        if (message instanceof ScreenshotRequestMessage) return MessageType.ADMIN_REQUEST_ATTACHMENT.key;
        if (message instanceof ReopenRequestMessage) return MessageType.REQUEST_FOR_REOPEN.key;
        if (message instanceof SystemMessage) return MessageType.SYSTEM_GENERATED.key;

        // A null or unrecognised message gets -1, which has no entry, so holderFor(-1) returns
        // null and callers must handle that.
        return -1;
    }

    public MessageAdapter holderFor(int typeKey) {
        return holders.get(typeKey);
    }

    /**
     * The footer adapter is kept outside the key map, so holderFor never returns it.
     */
    public FooterAdapter getHandler() {
        return handler;
    }

    public AgentTypingAdapter getMenuHandler() {
        return menuHandler;
    }
}
