/*
 * Renders the fixed notice for a rejected confirmation as an agent text bubble. The text is always
 * the same string resource, so only the bubble shape, the date and the accessibility label depend
 * on the message. It inflates the same layout and view ids as AdminTextAdapter but sets up no
 * context menu or link handling.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.ConfirmationRejectedMessage;
import com.helpshift.conversation.activeconversation.message.MessageViewState;

class AdminNoticeAdapter extends MessageAdapter<AdminNoticeAdapter.NoticeViewHolder, ConfirmationRejectedMessage> {

    AdminNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public NoticeViewHolder createViewHolder(ViewGroup container) {
        return createNoticeHolder(container);
    }

    @Override
    public void bindViewHolder(NoticeViewHolder holder, ConfirmationRejectedMessage message) {
        bindNotice(holder, message);
    }

    public NoticeViewHolder createNoticeHolder(ViewGroup container) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.hs__msg_txt_admin, container, false);
        return new NoticeViewHolder(v);
    }

    public void bindNotice(NoticeViewHolder holder, ConfirmationRejectedMessage message) {
        // The message body is never read; every such message shows this one resource string.
        holder.messageText.setText(R.string.hs__cr_msg);

        MessageViewState dateInfo = message.getUiViewState();
        // Uses the rounded bubble when the view state asks for it and the admin bubble otherwise;
        // both are tinted with the admin bubble colour.
        int bubbleStyle = dateInfo.isRoundedBackground() ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
        setBubbleBackground(holder.messageContainer, bubbleStyle, R.attr.hs__chatBubbleAdminBackgroundColor);

        // The date text is written only when shown; setVisible below hides the view otherwise.
        if(dateInfo.isDateVisible()) {
            holder.dateText.setText(message.getDisplayedDate());
        }
        holder.layout.setContentDescription(describeMessage(message));
        setVisible(holder.dateText, dateInfo.isDateVisible());
    }

    protected final class NoticeViewHolder extends RecyclerView.ViewHolder {
        final View layout;
        final TextView messageText;
        final TextView dateText;
        final View messageContainer;

        NoticeViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.admin_text_message_layout);
            messageText = (TextView) v.findViewById(R.id.admin_message_text);
            dateText = (TextView) v.findViewById(R.id.admin_date_text);
            messageContainer = v.findViewById(R.id.admin_message_container);
        }
    }
}
