/*
 * Draws a screenshot the user sent and reflects its delivery state. bindUserScreenshot uses a
 * switch on message.state to pick the date label, its color, the image opacity, the progress bar,
 * the retry button and the accessibility text. It then applies all of them to the holder. The
 * holder itself serves as the retry button's click listener, and a tap reports the row's adapter
 * position to the inherited listener's onItemSelected.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.conversation.activeconversation.message.ScreenshotMessage;
import com.helpshift.support.util.Styles;
import com.helpshift.support.views.HSRoundedImageView;
import com.helpshift.common.StringUtils;

public class UserScreenshotRenderer extends MessageAdapter {

    public UserScreenshotRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        bindUserScreenshot((UserScreenshotHolder)holder, (ScreenshotMessage) message);
    }

    public UserScreenshotHolder inflateView(ViewGroup parent) {
        // Inflates with the renderer's own context, not the parent's.
        View listItemView = LayoutInflater.from(context)
                .inflate(R.layout.hs__msg_screenshot_status, parent, false);
        return new UserScreenshotHolder(listItemView);
    }

    public void bindUserScreenshot(UserScreenshotHolder holder, final ScreenshotMessage message) {
        final UserScreenshotHolder retryClickListener;
        String imagePath = message.getFilePath();
        String date = null;
        String desc = "";
        boolean showProgressBar = false;
        boolean showPrompt = false;
        float alpha = 0.5f;
        int color = Styles.getColor(context, android.R.attr.textColorSecondary);
        // The image view is shown only when the message has a non-empty file path.
        final boolean isScreenshotSelected = !StringUtils.isEmpty(imagePath);

        // A state not listed keeps the defaults: half opacity, secondary text color, no date,
        // empty description, no progress bar and no retry.
        switch (message.state) {
            case SENDING:
                date = context.getResources().getString(R.string.hs__sending_msg);
                desc = context.getString(R.string.hs__user_sending_message_voice_over);
                showProgressBar = true;
                retryClickListener = null;
                break;
            case SENT:
                alpha = 1.0f;
                date = message.getDisplayedDate();
                // A sent message with no file path yet still shows the progress bar, while the
                // image view stays hidden.
                showProgressBar = StringUtils.isEmpty(imagePath);
                desc = context.getString(R.string.hs__user_sent_message_voice_over,
                        message.getAccessibilityTimestamp());
                retryClickListener = null;
                break;
            case UNSENT_RETRYABLE:
                showPrompt = true;
                date = context.getResources().getString(R.string.hs__sending_fail_msg);
                // Only this state gets a retry listener: the holder, whose onClick reports its
                // adapter position.
                retryClickListener = (UserScreenshotHolder) holder;
                color = Styles.getColor(context, R.attr.hs__errorTextColor);
                desc = context.getString(R.string.hs__user_failed_message_voice_over);
                break;
            case UNSENT_NOT_RETRYABLE:
                date = context.getResources().getString(R.string.hs__sending_fail_msg);
                color = Styles.getColor(context, R.attr.hs__errorTextColor);
                desc = context.getString(R.string.hs__user_failed_message_voice_over);
                retryClickListener = null;
                break;
            default:
                retryClickListener = null;
        }

        MessageViewState messageState = message.getUiViewState();

        holder.imageView.loadImage(imagePath);
        holder.imageView.setAlpha(alpha);
        setVisible(holder.imageView, isScreenshotSelected);
        holder.dateText.setVisibility(View.VISIBLE);
        // Date text and color are written only when the date is shown; the next call hides the
        // view otherwise, so old values from a reused holder stay invisible.
        if(messageState.isDateVisible()) {
            holder.dateText.setText(date);
            holder.dateText.setTextColor(color);
        }
        setVisible(holder.dateText, messageState.isDateVisible());
        setVisible(holder.progressBar, showProgressBar);

        setVisible(holder.retryButton, showPrompt);

        // Clearing the listener in other states stops a reused holder from triggering a retry for
        // a message that has not failed.
        if(showPrompt) {
            holder.retryButton.setOnClickListener(retryClickListener);
        } else {
            holder.retryButton.setOnClickListener(null);
        }

        holder.layout.setContentDescription(desc);
    }

    protected final class UserScreenshotHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        final View layout;
        private final ProgressBar progressBar;
        final HSRoundedImageView imageView;
        final TextView dateText;
        final ImageView retryButton;

        UserScreenshotHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.user_image_message_layout);
            progressBar = (ProgressBar) view.findViewById(R.id.upload_attachment_progressbar);
            imageView = (HSRoundedImageView) view.findViewById(R.id.user_attachment_imageview);
            dateText = (TextView) view.findViewById(R.id.date);
            retryButton = (ImageView) view.findViewById(R.id.user_message_retry_button);

            // Tints the indeterminate spinner with the accent color once per holder.
            Styles.applyAccentTint(context, progressBar.getIndeterminateDrawable());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                // removed, and that value is passed on unchanged.
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
