/*
 * Draws a text message the user sent and reflects its delivery state. inflateView builds the
 * holder, pushes the bubble away from the left edge by a share of the screen width, and enables a
 * long-press context menu on the text. bindUserText formats the body as HTML and derives several
 * settings from the message state: the date label, color, opacity, linkify flag, enabled state and
 * retry button. It then applies the bubble style from the view state. Retry taps and context-menu
 * requests are forwarded from the holder to the inherited listener.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.UserTextMessage;
import com.helpshift.support.util.Styles;

public class UserTextRenderer extends MessageAdapter {

    public UserTextRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        bindUserText((UserTextHolder) holder, (UserTextMessage) message);
    }

    public UserTextHolder inflateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hs__msg_txt_user, parent, false);
        UserTextHolder holder = new UserTextHolder(itemView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.bubbleContainer.getLayoutParams();

        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.dimen.hs__screen_to_conversation_view_ratio, tv,
                true);
        // The ratio comes from a dimen resource read as a float, with resource references
        // resolved.
        float adminMessageLayoutRatio = tv.getFloat();
        // The left margin is a fifth of the conversation width. For example, a 1080 px screen with
        // a ratio of 0.9 gives 972 px, and times 0.2 that is 194.4, truncated to 194 px. The other
        // margins are kept.
        layoutParams.setMargins((int) ((adminMessageLayoutRatio * screenWidth) * 0.2f),
                layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        // Done once at inflation, so every later bind reuses the same context-menu listener on the
        // text view.
        holder.enableContextMenu();

        return holder;
    }

    public void bindUserText(UserTextHolder holder, final UserTextMessage message) {
        UserMessageState state = message.getState();

        // Text is set before the switch, so the linkify step below works on the fresh body.
        holder.messageText.setText(formatHtml(message.body));
        String dateText = "";
        boolean showMenu = false;
        float alpha = 0.5f;
        String voiceOverDesc = "";
        boolean linkify = true;
        boolean enable = true;
        int textColor = Styles.getColor(context, android.R.attr.textColorSecondary);

        // There is no default branch: an unlisted state keeps the initial values (empty date, half
        // opacity, links on). A null state throws NullPointerException here.
        switch (state) {
            case SENDING:
                showMenu = false;
                // While sending, the text is disabled and no links are added.
                enable = false;
                dateText = context.getString(R.string.hs__sending_msg);
                voiceOverDesc = context.getString(R.string.hs__user_sending_message_voice_over);
                linkify = false;
                alpha = 0.5f;
                break;
            case SENT:
                showMenu = false;
                enable = true;
                alpha = 1;
                dateText = message.getDisplayedDate();
                voiceOverDesc = context.getString(R.string.hs__user_sent_message_voice_over,
                        message.getAccessibilityTimestamp());
                break;
            case UNSENT_RETRYABLE:
                // Only a retryable failure shows the retry button, and it also skips linkify.
                showMenu = true;
                linkify = false;
                enable = true;
                alpha = 0.5f;
                dateText = context.getString(R.string.hs__sending_fail_msg);
                voiceOverDesc = context.getString(R.string.hs__user_failed_message_voice_over);
                textColor = Styles.getColor(context, R.attr.hs__errorTextColor);
                break;
            case UNSENT_NOT_RETRYABLE:
                showMenu = false;
                linkify = true;
                enable = true;
                alpha = 0.5f;
                dateText = context.getString(R.string.hs__sending_fail_msg);
                voiceOverDesc = context.getString(R.string.hs__user_failed_message_voice_over);
                textColor = Styles.getColor(context, R.attr.hs__errorTextColor);
                break;
        }

        holder.rootLayout.setContentDescription(voiceOverDesc);
        holder.dateText.setText(dateText);
        holder.dateText.setTextColor(textColor);
        holder.bubbleContainer.setAlpha(alpha);
        // linkify text in payload
        if(linkify) {
            Linkify.addLinks(holder.messageText, Linkify.ALL);
        }
        holder.messageText.setEnabled(enable);
        setVisible(holder.retryButton, showMenu);

        MessageViewState messageState = message.getUiViewState();
        // Applied after the date text is written, so the view state still decides whether the date
        // is shown.
        setVisible(holder.dateText, messageState.isDateVisible());

        // configure message bubble for state and position in group
        int bgLayoutId = messageState.isRoundedBackground()
                            ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_user;

        setBubbleBackground(holder.bubbleContainer, bgLayoutId, R.attr.hs__chatBubbleUserBackgroundColor);

        if (showMenu) {
            // The holder acts as the retry listener and reports its adapter position; in other
            // states the listener is cleared so a reused holder does not keep it.
            holder.retryButton.setOnClickListener(holder);
        } else {
            holder.retryButton.setOnClickListener(null);
        }
    }

    protected final class UserTextHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnCreateContextMenuListener {

        final TextView messageText;
        final TextView dateText;
        final FrameLayout bubbleContainer;
        final ImageView retryButton;
        final View rootLayout;

        UserTextHolder(View view) {
            super(view);
            messageText = (TextView) view.findViewById(R.id.user_message_text);
            dateText = (TextView) view.findViewById(R.id.user_date_text);
            bubbleContainer = (FrameLayout) view.findViewById(R.id.user_message_container);
            retryButton = (ImageView) view.findViewById(R.id.user_message_retry_button);
            rootLayout = view.findViewById(R.id.user_text_message_layout);
        }

        void enableContextMenu() {
            messageText.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            if (listener != null) {
                // Forwards the menu and the long-pressed view; with no listener set, this code
                // adds no entries.
                listener.onMessageContextMenu(menu, v);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the adapter position, which may be RecyclerView.NO_POSITION while the
                // row is being removed.
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
