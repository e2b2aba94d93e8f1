/*
 * Draws a system-generated line in the chat list, showing only the text the SystemMessage
 * provides. It sets no date, bubble or accessibility text and adds no click handling.
 * createViewHolder inflates the system layout, and bindViewHolder casts the message and copies its
 * text into the holder's TextView.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.SystemMessage;

public class SystemMessageRenderer extends MessageAdapter {

    public SystemMessageRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        // Throws ClassCastException if given a holder or message of another type;
        // ViewHolderRegistry maps only SystemMessage to this renderer's key.
        bindSystemMessage((SystemMessageHolder) holder, (SystemMessage) message);
    }

    public SystemMessageHolder inflateView(ViewGroup parent) {
        View listItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hs__msg_system_layout, parent, false);
        return new SystemMessageHolder(listItemView);
    }

    public void bindSystemMessage(SystemMessageHolder holder, SystemMessage message) {
        holder.messageText.setText(message.getText());
    }

    public class SystemMessageHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        public SystemMessageHolder(View view) {
            super(view);
            messageText = (TextView) view.findViewById(R.id.system_message);
        }
    }
}
