/*
 * Draws an agent message that asks the user to review the app, as one row of a RecyclerView chat
 * list. createViewHolder inflates the row layout and wraps its views in a ReviewRequestHolder.
 * bindViewHolder casts the generic holder and message, then hands them to bindReviewRequest. That
 * method sets the fixed prompt text, the review button, the bubble shape, the date and the
 * accessibility text. Button taps go to the inherited listener along with the message, so taps do
 * nothing until that listener has been set.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;

public class ReviewRequestRenderer extends MessageAdapter {

    public ReviewRequestRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        // Casts without checks: the caller must pair this renderer only with holders it created
        // and with AppReviewRequestMessage instances, otherwise a ClassCastException is thrown.
        bindReviewRequest((ReviewRequestHolder) holder, (AppReviewRequestMessage) message);
    }

    public ReviewRequestHolder inflateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hs__msg_review_request, parent, false);
        return new ReviewRequestHolder(itemView);
    }

    public void bindReviewRequest(ReviewRequestHolder holder, final AppReviewRequestMessage review) {
        // The prompt is a fixed string resource; the message's own content is not shown here.
        holder.messageText.setText(R.string.hs__review_request_message);

        // Once the message is marked reviewed, the button is removed from layout rather than just
        // disabled.
        if(review.reviewed) {
            holder.actionButton.setVisibility(View.GONE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
        }

        MessageViewState messageState = review.getUiViewState();

        // configure message bubble for state and position in group
        int bgLayoutId = messageState.isRoundedBackground()
                ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;

        setBubbleBackground(holder.container, bgLayoutId, R.attr.hs__chatBubbleAdminBackgroundColor);

        // show date
        if(messageState.isDateVisible()) {
            holder.dateText.setText(review.getDisplayedDate());
        }
        setVisible(holder.dateText, messageState.isDateVisible());

        // show action button
        if (review.clickable) {
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onActionClicked(review);
                    }
                }
            });
        } else {
            // Clearing the listener matters because holders are reused: without it, a holder that
            // earlier showed a clickable request would keep firing for this one.
            holder.actionButton.setOnClickListener(null);
        }

        holder.layout.setContentDescription(describeMessage(review));
    }

    protected final class ReviewRequestHolder extends RecyclerView.ViewHolder {
        final View layout;
        final TextView messageText;
        final Button actionButton;
        final TextView dateText;
        final View container;

        ReviewRequestHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.admin_review_message_layout);
            messageText = (TextView) view.findViewById(R.id.review_request_message);
            actionButton = (Button) view.findViewById(R.id.review_request_button);
            dateText = (TextView) view.findViewById(R.id.review_request_date);
            container = view.findViewById(R.id.review_request_message_container);
        }
    }
}
