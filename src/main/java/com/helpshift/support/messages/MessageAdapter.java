/*
 * Subclasses supply createViewHolder and bindViewHolder for their message class and get the shared
 * context, an optional action listener and helpers. The helpers cover text formatting, visibility,
 * bubble styling, link handling and accessibility labels. Subclasses read the listener at tap
 * time, so it can be set after rows are bound and must be checked for null there.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.common.StringUtils;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.util.HSLinkify;
import com.helpshift.support.util.Styles;

/**
 * MessageAdapter: Handles view creation and binding for each message type.
 * Each message is represented by a {@link com.helpshift.conversation.activeconversation.message.Message}
 */
public abstract class MessageAdapter<VH extends RecyclerView.ViewHolder, M extends Message> {
    protected Context context;
    /**
     * Set through setListener; stays null until that call.
     */
    protected MessageActionListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public abstract VH createViewHolder(ViewGroup container);
    public abstract void bindViewHolder(VH holder, M message);

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    protected void linkifyText(TextView textView, HSLinkify.LinkClickListener onLinkClickListener) {
        // Runs two passes: HSLinkify.addLinks, then a pattern pass with the platform WEB_URL
        // pattern; both report taps to the given listener.
        HSLinkify.addLinks(textView, 15, onLinkClickListener);
        HSLinkify.addPatternLinks(textView, android.util.Patterns.WEB_URL, null, null, null, onLinkClickListener);
    }

    /**
     * Returns plain text with HTML markup removed; "a\nb" becomes "a<br/>b", which Html.fromHtml
     * turns back into "a", a line break, "b".
     */
    protected String formatHtml(String html) {
        // Html.fromHtml ignores plain newlines, so turn them into <br/> first
        html = html.replace("\n", "<br/>");
        return Html.fromHtml(html).toString();
    }

    protected void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
        int visibility = visible ? View.VISIBLE  : View.GONE;
        view.setVisibility(visibility);
    }

    protected void setBubbleBackground(View bubbleView, int bubbleDrawableId, int colorAttributeId) {
        Styles.setBackgroundDrawable(context, bubbleView, bubbleDrawableId, colorAttributeId);
    }

    /**
     * Uses the timestamp-only string when the author name is empty and the name-and-timestamp
     * string otherwise; message_body holds the accessibility timestamp, not the message text.
     */
    protected String describeMessage(Message message) {
        String name = message.getDisplayedAuthorName();
        String message_body = message.getAccessibilityTimestamp();
        return StringUtils.isEmpty(name) ? context.getString(R.string.hs__agent_message_voice_over, message_body)
                : context.getString(R.string.hs__agent_message_with_name_voice_over, name, message_body);
    }

    /**
     * Callbacks through which message rows report user actions; every adapter gets the same one
     * through setListener.
     */
    public interface MessageActionListener {
        void onMessageContextMenu(ContextMenu contextMenu, View view);
        void onItemSelected(int position);
        void onAttachmentClicked(AttachmentMessage attachment);
        void onImageClicked(ImageAttachmentMessage image);
        void onOptionSelected(OptionInputMessage fallbackOption,
                              com.helpshift.conversation.activeconversation.message.input.OptionInput.Option chosenOption,
                              boolean frequentlyUsed);
        void onActionClicked(AppReviewRequestMessage message);
        void onPreviewClicked(ScreenshotRequestMessage message);
        void onLinkClicked(String linkURL);
        void onSuggestionClicked(String messageId, String query, String searchLanguage);
    }
}
