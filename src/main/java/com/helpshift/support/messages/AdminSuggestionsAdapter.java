/*
 * Renders an agent message that carries FAQ suggestions: an optional text bubble above a table
 * with one tappable row for each suggestion, with dividers between the rows. Because holders are
 * recycled, the table is emptied and rebuilt on every bind. Tapping a row reports the message id
 * and the suggestion's publish id and language. Links in the bubble text go through onLinkClicked
 * to the shared listener.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.conversation.activeconversation.message.FaqListMessage;
import com.helpshift.util.HSLinkify;

public class AdminSuggestionsAdapter extends MessageAdapter<AdminSuggestionsAdapter.SuggestionViewHolder, FaqListMessage> implements HSLinkify.LinkClickListener {
    /**
     * Taken from the parent in createSuggestionsHolder and used to inflate and build rows in
     * bindSuggestions, so a holder must be created before any bind can run.
     */
    private Context viewContext;

    AdminSuggestionsAdapter(Context context) {
        super(context);
    }

    @Override
    public SuggestionViewHolder createViewHolder(ViewGroup container) {
        return createSuggestionsHolder(container);
    }

    @Override
    public void bindViewHolder(SuggestionViewHolder holder, FaqListMessage message) {
        bindSuggestions(holder, message);
    }

    public SuggestionViewHolder createSuggestionsHolder(ViewGroup container) {
        viewContext = container.getContext();
        View v = LayoutInflater.from(viewContext).inflate(R.layout.hs__msg_admin_suggesstions_container, container, false);
        return new SuggestionViewHolder(v);
    }

    public void bindSuggestions(SuggestionViewHolder holder, final FaqListMessage suggestions) {
        bindMessageBubble(holder, suggestions);
        // Removes the rows left by whichever message this recycled holder showed before.
        holder.suggestionsTable.removeAllViews();
        TableRow footerRow = null;
        TableRow messageRow;
        // Each suggestion adds two rows, its title and then a divider; three suggestions give six
        // rows, and removing the last divider after the loop leaves five.
        for (final FaqListMessage.Suggestion suggestion : suggestions.suggestions) {
            // Inflated without a parent, then wrapped in a TableRow so the table can hold it.
            View suggestionsListItem = LayoutInflater.from(viewContext).inflate(R.layout.hs__msg_admin_suggesstion_item, null);
            TextView messageText = ((TextView) suggestionsListItem.findViewById(R.id.admin_suggestion_message));
            messageText.setText(suggestion.title);
            messageRow = new TableRow(viewContext);
            messageRow.addView(suggestionsListItem);

            View footer = LayoutInflater.from(viewContext).inflate(R.layout.hs__section_divider, null);
            footerRow = new TableRow(viewContext);
            footerRow.addView(footer);

            holder.suggestionsTable.addView(messageRow);
            holder.suggestionsTable.addView(footerRow);

            suggestionsListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The publish id is passed as the query argument and the language as the
                    // search language.
                    listener.onSuggestionClicked(suggestions.messageId, suggestion.publishId, suggestion.language);
                }
            });
        }

        //Remove the last footer
        holder.suggestionsTable.removeView(footerRow);

        MessageViewState dateInfo = suggestions.getUiViewState();
        setVisible(holder.dateText, dateInfo.isDateVisible());
        if(dateInfo.isDateVisible()) {
            holder.dateText.setText(suggestions.getDisplayedDate());
        }

        holder.layout.setContentDescription(describeMessage(suggestions));
    }

    /**
     * Hides the whole bubble and returns before any styling when the body is empty. Otherwise it
     * shows the bubble, sets the formatted text, styles the bubble by view state, labels it and
     * makes its links tappable with this adapter as handler.
     */
    private void bindMessageBubble(SuggestionViewHolder holder, Message message) {
        if(com.helpshift.common.StringUtils.isEmpty(message.body)) {
            holder.messageContainer.setVisibility(View.GONE);
            return;
        }

        holder.messageContainer.setVisibility(View.VISIBLE);
        holder.messageText.setText(formatHtml(message.body));
        MessageViewState dateInfo = message.getUiViewState();
        int bubbleStyle = dateInfo.isRoundedBackground() ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
        setBubbleBackground(holder.messageContainer, bubbleStyle, R.attr.hs__chatBubbleAdminBackgroundColor);

        holder.messageContainer.setContentDescription(describeMessage(message));
        linkifyText(holder.messageText, this);
    }

    /**
     * Called by HSLinkify for links in the bubble text; forwards them only when a listener is set.
     */
    @Override
    public void onLinkClicked(String linkUrl) {
        if (listener != null) {
            listener.onLinkClicked(linkUrl);
        }
    }

    /**
     * Holds the table that bindSuggestions rebuilds, plus the bubble, date and outer layout views.
     */
    protected final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TableLayout suggestionsTable;
        final View layout;
        final TextView messageText;
        final View messageContainer;
        final TextView dateText;

        SuggestionViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.admin_suggestion_message_layout);
            suggestionsTable = (TableLayout) v.findViewById(R.id.suggestionsListStub);
            messageText = (TextView) v.findViewById(R.id.admin_message_text);
            messageContainer = v.findViewById(R.id.admin_message_container);
            dateText = (TextView) v.findViewById(R.id.admin_date_text);
        }
    }
}
