/*
 * Builds and binds the footer below a conversation's messages. A ConversationFooterState decides
 * which parts appear: an end-of-conversation message, a new-conversation button, a CSAT rating
 * view and a reason line. bindFooter starts from default flags, each state case overrides some of
 * them, and then every flag is applied to the holder. The holder itself receives button clicks and
 * CSAT submissions and forwards them to the FooterListener set through setFooterListener, ignoring
 * them when none is set.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.support.widget.CSATView;

public class FooterAdapter {
    private Context context;
    /**
     * Read by FooterViewHolder at click time; may be null until setFooterListener runs.
     */
    FooterListener listener;

    public FooterAdapter(Context context) {
        this.context = context;
    }

    public FooterViewHolder createFooterHolder(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.hs__messages_list_footer, container, false);
        return new FooterViewHolder(view);
    }

    public void bindFooter(FooterViewHolder holder, ConversationFooterState footerState) {
        // The default text is the conversation-ended message; CONVERSATION_ENDED_MESSAGE and
        // CSAT_RATING replace it with the confirmation footer text.
        String messageText = context.getResources().getString(R.string.hs__conversation_end_msg);
        boolean visibleFooter = true;
        boolean visibleMessage = true;
        boolean visibleNewConversation = false;
        boolean visibleCSAT = false;
        boolean visibleArchivalMessage = false;
        boolean showAuthorMismatchMessage = false;
        // For example, ARCHIVAL_MESSAGE hides the message text, shows the new-conversation button
        // and shows the archival reason; NONE hides the whole footer.
        switch (footerState) {
            case NONE:
                visibleFooter = false;
                visibleMessage = false;
                break;
            case CONVERSATION_ENDED_MESSAGE:
                messageText = context.getResources().getString(R.string.hs__confirmation_footer_msg);
                break;
            case START_NEW_CONVERSATION:
                visibleNewConversation = true;
                break;
            case CSAT_RATING:
                visibleNewConversation = true;
                messageText = context.getResources().getString(R.string.hs__confirmation_footer_msg);
                visibleCSAT = true;
                break;
            case ARCHIVAL_MESSAGE:
                visibleNewConversation = true;
                visibleMessage = false;
                visibleArchivalMessage = true;
                break;
            case AUTHOR_MISMATCH:
                visibleNewConversation = true;
                visibleMessage = false;
                showAuthorMismatchMessage = true;
                break;
        }

        // Child views change only when the footer is visible; a hidden footer keeps whatever state
        // the last visible bind left in them.
        if (visibleFooter) {
            holder.rootView.setVisibility(View.VISIBLE);
            if (visibleMessage) {
                holder.footerMessage.setText(messageText);
                holder.footerMessage.setVisibility(View.VISIBLE);
            } else {
                holder.footerMessage.setVisibility(View.GONE);
            }

            // The holder is the button's click listener, so taps reach onNewConversationClicked.
            if (visibleNewConversation) {
                holder.newConversationContainer.setVisibility(View.VISIBLE);
                holder.newConversationButton.setOnClickListener(holder);
            } else {
                holder.newConversationContainer.setVisibility(View.GONE);
                holder.newConversationContainer.setOnClickListener(null);
            }

            // The CSAT listener is cleared when the view is hidden so it no longer reports to this
            // holder.
            if (visibleCSAT) {
                holder.csatView.setVisibility(View.VISIBLE);
                holder.csatView.setCSATListener(holder);
            } else {
                holder.csatView.setVisibility(View.GONE);
                holder.csatView.setCSATListener(null);
            }

            // The archival reason is checked before the author-mismatch reason; no state sets both
            // flags.
            if (visibleArchivalMessage) {
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonText.setText(R.string.hs__issue_archival_message);
            } else if(showAuthorMismatchMessage) {
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonText.setText(R.string.hs__new_conversation_footer_generic_reason);
            } else {
                holder.reasonText.setVisibility(View.GONE);
            }

        } else {
            holder.rootView.setVisibility(View.GONE);
        }
    }

    public void setFooterListener(FooterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the footer's views and doubles as the button's click listener and the CSAT listener,
     * forwarding both to the adapter's listener.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CSATView.CSATListener {
        final View rootView;
        final TextView footerMessage;
        final LinearLayout newConversationContainer;
        final Button newConversationButton;
        final CSATView csatView;
        final TextView reasonText;

        public FooterViewHolder(View v) {
            super(v);
            rootView = v;
            footerMessage = (TextView) v.findViewById(R.id.footer_message);
            newConversationContainer = (LinearLayout) v.findViewById(R.id.hs__new_conversation);
            newConversationButton = (Button) v.findViewById(R.id.hs__new_conversation_btn);
            csatView = (CSATView) v.findViewById(R.id.csat_view_layout);
            reasonText = (TextView) v.findViewById(R.id.hs__new_conversation_footer_reason);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onNewConversationClicked();
            }
        }

        @Override
        public void sendCSATSurvey(int rating, String feedback) {
            if (listener != null) {
                listener.onCsatSubmitted(rating, feedback);
            }
        }
    }

    /**
     * Callbacks for the footer's two user actions: starting a new conversation and submitting a
     * CSAT rating with feedback.
     */
    public interface FooterListener {
        void onNewConversationClicked();

        void onCsatSubmitted(int rating, String feedback);
    }
}
