/*
 * Draws an agent message that asks the user to attach a screenshot. bindScreenshotRequest renders
 * the body as HTML and shows an attach button until a screenshot has been attached. It also styles
 * the bubble and date, then turns links in the text into tappable spans. The attach button goes to
 * the inherited listener as a preview request. Links reach the listener through onLinkClicked,
 * which this class receives because it passes itself to linkifyText.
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
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.support.util.Styles;
import com.helpshift.util.HSLinkify;

public class ScreenshotRequestRenderer extends MessageAdapter implements HSLinkify.LinkClickListener {

    public ScreenshotRequestRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        bindScreenshotRequest((ScreenshotRequestHolder) holder, (ScreenshotRequestMessage) message);
    }

    public ScreenshotRequestHolder inflateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hs__msg_request_screenshot, parent, false);
        return new ScreenshotRequestHolder(itemView);
    }

    public void bindScreenshotRequest(ScreenshotRequestHolder holder, final ScreenshotRequestMessage message) {
        holder.requestText.setText(formatHtml(message.body));

        // Hidden once screenshotAttached is true, so an answered request no longer offers to
        // attach.
        setVisible(holder.attachButton, !message.screenshotAttached);

        MessageViewState messageState = message.getUiViewState();

        // configure message bubble for state and position in group
        int bgLayoutId = messageState.isRoundedBackground()
                ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;

        setBubbleBackground(holder.messageBubble, bgLayoutId, R.attr.hs__chatBubbleAdminBackgroundColor);

        // The date text is written only when it will be shown; the visibility call below hides the
        // view otherwise, so stale text from a reused holder never appears.
        if(messageState.isDateVisible()) {
            holder.dateText.setText(message.getDisplayedDate());
        }
        setVisible(holder.dateText, messageState.isDateVisible());

        holder.attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clickability is checked at tap time, not at bind time, so a change in the
                // message's state takes effect without a rebind.
                if (message.isAttachButtonClickable() && listener != null) {
                    listener.onPreviewClicked(message);
                }
            }
        });

        holder.layout.setContentDescription(describeMessage(message));

        // linkify links in the request text
        linkifyText(holder.requestText, this);

    }

    @Override
    public void onLinkClicked(String url) {
        // With no listener set, link taps are dropped.
        if (listener != null) {
            listener.onLinkClicked(url);
        }
    }

    protected final class ScreenshotRequestHolder extends RecyclerView.ViewHolder {
        final View layout;
        final TextView requestText;
        final Button attachButton;
        private final LinearLayout messageBubble;
        final TextView dateText;

        ScreenshotRequestHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.agent_screenshot_request_message_layout);
            requestText = (TextView) view.findViewById(R.id.admin_attachment_request_text);
            attachButton = (Button) view.findViewById(R.id.admin_attach_screenshot_button);
            messageBubble = (LinearLayout) view.findViewById(R.id.admin_message);
            dateText = (TextView) view.findViewById(R.id.admin_date_text);

            // Tints the bubble's background once, when the holder is built, using the outer
            // renderer's context.
            Styles.applyBackgroundTint(context, messageBubble.getBackground());
        }
    }
}
