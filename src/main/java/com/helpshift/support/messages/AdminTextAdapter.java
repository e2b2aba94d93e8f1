/*
 * Renders a plain agent text message as a styled bubble whose links are tappable and whose text
 * offers a context menu. A message with an empty body collapses the whole row. Link taps and
 * context-menu creation both go to the shared listener, and only when one is set.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.util.HSLinkify;

class AdminTextAdapter extends MessageAdapter<AdminTextAdapter.TextViewHolder, Message> implements HSLinkify.LinkClickListener {

    AdminTextAdapter(Context context) {
        super(context);
    }

    @Override
    public TextViewHolder createViewHolder(ViewGroup container) {
        return createTextHolder(container);
    }

    @Override
    public void bindViewHolder(TextViewHolder holder, Message message) {
        bindText(holder, message);
    }

    public TextViewHolder createTextHolder(ViewGroup container) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.hs__msg_txt_admin, container, false);
        TextViewHolder holder = new TextViewHolder(v);
        // The context menu is registered once per holder at creation, not on each bind, since the
        // holder itself is the menu listener.
        holder.registerContextMenu();
        return holder;
    }

    public void bindText(TextViewHolder holder, Message message) {
        // An empty body hides the whole row and skips the rest of binding; the next line makes a
        // reused row visible again.
        if(com.helpshift.common.StringUtils.isEmpty(message.body)) {
            holder.layout.setVisibility(View.GONE);
            return;
        }

        holder.layout.setVisibility(View.VISIBLE);
        // formatHtml turns newlines into line breaks and strips markup before display.
        holder.messageText.setText(formatHtml(message.body));


        MessageViewState dateInfo = message.getUiViewState();
        int bubbleStyle = dateInfo.isRoundedBackground() ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
        setBubbleBackground(holder.messageContainer, bubbleStyle, R.attr.hs__chatBubbleAdminBackgroundColor);

        setVisible(holder.dateText, dateInfo.isDateVisible());
        if(dateInfo.isDateVisible()) {
            holder.dateText.setText(message.getDisplayedDate());
        }

        holder.layout.setContentDescription(describeMessage(message));
        // Linkify runs after setText because it works on the text already in the view.
        linkifyText(holder.messageText, this);
    }

    @Override
    public void onLinkClicked(String linkUrl) {
        if (listener != null) {
            listener.onLinkClicked(linkUrl);
        }
    }

    /**
     * Acts as its own context-menu listener for the message text, so creating the menu goes
     * straight to the shared listener.
     */
    protected final class TextViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        final View layout;
        final TextView messageText;
        final TextView dateText;
        final View messageContainer;

        TextViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.admin_text_message_layout);
            messageText = (TextView) v.findViewById(R.id.admin_message_text);
            dateText = (TextView) v.findViewById(R.id.admin_date_text);
            messageContainer = v.findViewById(R.id.admin_message_container);
        }

        void registerContextMenu() {
            messageText.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            if (listener != null) {
                listener.onMessageContextMenu(contextMenu, view);
            }
        }

    }
}
