/*
 * Renders an agent-sent file attachment as a chat row. The attachment's download state decides
 * which of three indicators shows (download button, progress bar or file icon), what the size line
 * says and what screen readers announce. createViewHolder inflates the generic attachment layout,
 * and the holder tints its drawables once. bindViewHolder then applies the message's own state
 * each time a recycled row is reused. Taps on the bubble go to the listener inherited from
 * MessageAdapter, which may not be set.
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
import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.support.util.Styles;
import com.helpshift.support.util.Styles;

class AdminAttachmentAdapter extends MessageAdapter<AdminAttachmentAdapter.AttachmentViewHolder, AttachmentMessage> {

    AdminAttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public AttachmentViewHolder createViewHolder(ViewGroup container) {
        return createAttachmentHolder(container);
    }

    @Override
    public void bindViewHolder(AttachmentViewHolder holder, AttachmentMessage message) {
        bindAttachment(holder, message);
    }

    public AttachmentViewHolder createAttachmentHolder(ViewGroup container) {
        View v = LayoutInflater.from(context).inflate(R.layout.hs__msg_attachment_generic, container, false);
        return new AttachmentViewHolder(v);
    }

    public void bindAttachment(AttachmentViewHolder holder, final AttachmentMessage attachment) {
        // The file name colour starts as the theme's primary text colour and changes to the accent
        // colour only once the file is downloaded.
        int defaultColor = Styles.getColor(context, android.R.attr.textColorPrimary);
        // The second line shows the formatted size by default; only DOWNLOADING replaces it with
        // the progress text.
        String status = attachment.getFormattedFileSize();
        // Every indicator starts hidden, so each handled state shows exactly one of them; a state
        // outside the switch leaves all three hidden and an empty voice-over.
        boolean visibleAttachment = false;
        boolean visibleButton = false;
        boolean visibleProgress = false;
        String voiceOverText = "";
        switch (attachment.state) {
            case DOWNLOAD_NOT_STARTED:
                visibleButton = true;
                voiceOverText = context.getString(R.string.hs__attachment_not_downloaded_voice_over,
                        attachment.fileName, attachment.getFormattedFileSize());
                break;
            case DOWNLOADING:
                visibleProgress = true;
                status = attachment.getDownloadProgressText();
                voiceOverText = context.getString(R.string.hs__attachment_downloading_voice_over,
                        attachment.fileName, attachment.getDownloadProgressPercentage(), attachment.getFormattedFileSize());
                break;
            case DOWNLOADED:
                visibleAttachment = true;
                defaultColor = Styles.getColor(context, R.attr.colorAccent);
                voiceOverText = context.getString(R.string.hs__attachment_downloaded__voice_over,
                        attachment.fileName);
                break;
        }

        // All three visibilities are set on every bind because holders are recycled and would
        // otherwise keep the previous message's indicator.
        setVisible(holder.downloadButton, visibleButton);
        setVisible(holder.iconView, visibleAttachment);
        setVisible(holder.progressBar, visibleProgress);

        MessageViewState dateInfo = attachment.getUiViewState();
        // The date text is written only when it will be shown; a hidden date view may keep old
        // text but is GONE.
        if (dateInfo.isDateVisible()) {
            holder.dateView.setText(attachment.getDisplayedDate());
        }
        setVisible(holder.dateView, dateInfo.isDateVisible());

        holder.fileNameView.setText(attachment.fileName);
        holder.fileSizeView.setText(status);
        holder.fileNameView.setTextColor(defaultColor);
        // A new listener is attached on each bind so it captures this message and not one from an
        // earlier use of the row; listener is read at tap time, so setting it later still works.
        holder.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttachmentClicked(attachment);
                }
            }
        });

        // The bubble announces the download state, while the outer layout announces author and
        // timestamp through describeMessage.
        holder.messageView.setContentDescription(voiceOverText);
        holder.layout.setContentDescription(describeMessage(attachment));
    }

    /**
     * Looks up the row's views once and tints the download icon, bubble background, spinner and
     * file icon at construction, so binding never re-tints them; as an inner class it uses the
     * adapter's context.
     */
    protected final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final View layout;
        final TextView fileNameView;
        final TextView fileSizeView;
        final View messageView;
        final View downloadButton;
        final ProgressBar progressBar;
        final ImageView iconView;
        final TextView dateView;

        AttachmentViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.admin_attachment_message_layout);
            fileNameView = (TextView) v.findViewById(R.id.attachment_file_name);
            fileSizeView = (TextView) v.findViewById(R.id.attachment_file_size);
            messageView = v.findViewById(R.id.admin_message);
            downloadButton = v.findViewById(R.id.download_button);
            progressBar = (ProgressBar) v.findViewById(R.id.progress);
            iconView =  (ImageView) v.findViewById(R.id.attachment_icon);
            dateView = (TextView) v.findViewById(R.id.attachment_date);
            ImageView downloadIcon = (ImageView) v.findViewById(R.id.hs_download_foreground_view);
            Styles.setColorFilter(context, downloadIcon.getDrawable(), R.attr.hs__chatBubbleMediaBackgroundColor);
            Styles.setColorFilter(context, messageView.getBackground(), R.attr.hs__chatBubbleMediaBackgroundColor);
            Styles.setAccentColor(context, progressBar.getIndeterminateDrawable());
            Styles.setAccentColor(context, iconView.getDrawable());
        }
    }

}
