/*
 * Feeds a RecyclerView with a conversation's messages, followed by up to two footer rows: an
 * agent-typing indicator and a conversation footer whose look is set by footerState. Rows below
 * items.size() are messages, and ViewHolderRegistry supplies their view type and holder. Rows at
 * or past items.size() are footers, resolved by getFooterViewType. Each holder it creates gets
 * this adapter as its listener, so clicks come back into the callback methods here and are
 * forwarded to the ChatActionListener when one is set. setAgentTyping and setFooterState change
 * the footer count and notify the RecyclerView themselves.
 */
package com.helpshift.support.conversation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.support.messages.ChatActionListener;
import com.helpshift.support.messages.FooterAdapter;
import com.helpshift.support.messages.MessageAdapter;
import com.helpshift.support.messages.MessageType;
import com.helpshift.support.messages.ViewHolderRegistry;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FooterAdapter.FooterListener, MessageAdapter.MessageActionListener {
    /**
     * Holds the caller's list itself, not a copy, so message counts and positions follow any
     * change the caller makes to it.
     */
    private List<Message> items;
    private ChatActionListener listener;
    /**
     * NONE means there is no conversation footer row; any other value adds one row after the
     * typing indicator.
     */
    private ConversationFooterState footerState = ConversationFooterState.NONE;
    private boolean agentTyping = false;

    private ViewHolderRegistry viewFactory;

    public ConversationAdapter(Context context, List<Message> conversationArray, ChatActionListener chatActionListener) {
        viewFactory = new ViewHolderRegistry(context);
        items = conversationArray;
        listener = chatActionListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders are wired back to this adapter, so footer events return through this
        // adapter's FooterListener methods.
        if (viewType == MessageType.CONVERSATION_FOOTER.key) {
            FooterAdapter footerAdapter = viewFactory.getHandler();
            footerAdapter.setFooterListener(this);
            return footerAdapter.createFooterHolder(parent);
        } else if (viewType == MessageType.AGENT_TYPING_FOOTER.key) {
            return viewFactory.getMenuHandler().createTypingHolder(parent);
        } else {
            // Every other type key is a message type known to viewFactory; its adapter reports
            // clicks and menus back through the MessageActionListener methods below.
            MessageAdapter messageAdapter = viewFactory.holderFor(viewType);
            messageAdapter.setListener(this);
            return messageAdapter.createViewHolder(parent);
        }
    }

    // Called by RecyclerView to bind data and display messages from data set at that position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        // The typing footer carries no data, so only the conversation footer and message rows are
        // bound; message rows use the per-type adapter for the holder's view type.
        if (viewType == MessageType.CONVERSATION_FOOTER.key) {
            FooterAdapter footerAdapter = viewFactory.getHandler();
           footerAdapter.bindFooter((FooterAdapter.FooterViewHolder) holder, footerState);
        } else if (viewType != MessageType.AGENT_TYPING_FOOTER.key) {
            Message message = getItem(position);
            viewFactory.holderFor(viewType).bindViewHolder(holder, message);
        }
        // nothing to bind for the agent typing footer
    }

    // Used by RecyclerView to know view type for view at the given position
    @Override
    public int getItemViewType(int position) {
        // Positions past the messages are footers. With 5 messages, typing on and a footer set,
        // position 5 gives footer index 0 (the typing indicator) and position 6 gives index 1 (the
        // conversation footer).
        if (position >= items.size()) {
            return getFooterViewType(position - items.size());
        }

        int typeKey = viewFactory.typeKeyOf(getItem(position));

        return typeKey;
    }

    @Override
    public int getItemCount() {
        return getMessageCount() + getFooterCount();
    }

    /**
     * Yields 0 to 2 footer rows and must agree with getFooterViewType, which maps each footer
     * index to a view type.
     */
    private int getFooterCount() {
        int count = 0;
        if (agentTyping) {
            count++;
        }
        if (footerState != ConversationFooterState.NONE) {
            count++;
        }

        return count;
    }

    private Message getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onLinkClicked(String url) {
        if (listener != null) {
            listener.onUrlClick(url);
        }
    }

    @Override
    public void onMessageContextMenu(ContextMenu menu, View v) {
        if (listener != null) {
            listener.onCreateContextMenu(menu, v);
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (listener == null) {
            return;
        }
        // Position items.size() is the first footer row and has no message behind it, so no click
        // is reported for it.
        if (position == items.size()) {
            return;
        }

        Message message = getItem(position);
        listener.onMessageClick(message);
    }

    @Override
    public void onPreviewClicked(ScreenshotRequestMessage screenshotMessage) {
        if (listener != null) {
            listener.onScreenshotRequestClick(screenshotMessage);
        }
    }

    @Override
    public void onActionClicked(AppReviewRequestMessage accepted) {
        if (listener != null) {
            listener.onReviewRequestClick(accepted);
        }
    }

    @Override
    public void onAttachmentClicked(AttachmentMessage attachmentButton) {
        if (listener != null) {
            listener.onAttachmentClick(attachmentButton);
        }
    }

    @Override
    public void onImageClicked(ImageAttachmentMessage image) {
        if (listener != null) {
            listener.onImageClick(image);
        }
    }

    @Override
    public void onOptionSelected(OptionInputMessage selectedMessage, OptionInput.Option selectedOption, boolean isRetry) {
        if (listener != null) {
            listener.onOptionClick(selectedMessage, selectedOption, isRetry);
        }
    }

    @Override
    public void onSuggestionClicked(String text, String buttonType, String buttonId) {
        if (listener != null) {
            listener.onActionCallback(text, buttonType, buttonId);
        }
    }

    public void setAgentTyping(boolean agentTyping) {
        // Only a real change notifies. The typing row is inserted or removed at items.size(), the
        // first footer slot, which is where getFooterViewType places it ahead of the conversation
        // footer.
        if (this.agentTyping != agentTyping) {
            this.agentTyping = agentTyping;
            if (agentTyping) {
                notifyItemRangeInserted(items.size(), 1);
            } else {
                notifyItemRangeRemoved(items.size(), 1);
            }
        }


    }

    /**
     * Case 0 has no break, so with typing off and no footer it falls into case 1 and then returns
     * -1. Index 1 is reached normally only when both footers are shown, and it gives the
     * conversation footer.
     */
    private int getFooterViewType(int footerIndex) {
        boolean footerViewEnabled = (footerState != ConversationFooterState.NONE);
        switch (footerIndex) {
            case 0: {
                if (agentTyping) {
                    return MessageType.AGENT_TYPING_FOOTER.key;
                } else if (footerViewEnabled) {
                    return MessageType.CONVERSATION_FOOTER.key;
                }
            }
            case 1: {
                if (footerViewEnabled) {
                    return MessageType.CONVERSATION_FOOTER.key;
                }
            }
        }
        return -1;
    }


    public void setFooterState(ConversationFooterState footerState) {
        // A null state is treated as NONE, so the footer row is dropped rather than bound with
        // null.
        if (footerState == null) {
            footerState = ConversationFooterState.NONE;
        }
        this.footerState = footerState;
        // A full refresh is used because both the row count and the type of the last row can
        // change.
        notifyDataSetChanged();

    }


    @Override
    public void onNewConversationClicked() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onCsatSubmitted(int rating, String feedback) {
        if (listener != null) {
            listener.onItemAction(rating, feedback);
        }
    }


    public int getMessageCount() {
        return items.size();
    }
}
