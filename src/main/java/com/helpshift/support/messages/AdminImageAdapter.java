/*
 * Renders an agent-sent image as a chat row whose look follows the image's download state. The
 * state decides which file is loaded (none, the thumbnail or the full image), whether the image is
 * dimmed, which progress and download controls show, and whether taps reach the listener. Flags
 * start at defaults, each state case overrides some of them, and then all of them are applied to
 * the recycled holder in one pass. Both the download button and the image forward taps to
 * onImageClicked on the shared listener.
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
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.MessageViewState;
import com.helpshift.support.util.Styles;
import com.helpshift.support.util.Styles;

class AdminImageAdapter extends MessageAdapter<AdminImageAdapter.ImageViewHolder, ImageAttachmentMessage> {

    AdminImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup container) {
        return createImageHolder(container);
    }

    @Override
    public void bindViewHolder(ImageViewHolder holder, ImageAttachmentMessage message) {
        bindImage(holder, message);
    }

    public ImageViewHolder createImageHolder(ViewGroup container) {
        View v = LayoutInflater.from(context).inflate(R.layout.hs__msg_attachment_image, container, false);
        return new ImageViewHolder(v);
    }

    public void bindImage(ImageViewHolder holder, final ImageAttachmentMessage image) {
        String status = image.getFormattedFileSize();
        String voiceOverText = "";
        // url stays null for DOWNLOAD_NOT_STARTED and THUMBNAIL_DOWNLOADING, so loadImage is
        // passed null in those states.
        String url = null;
        // Defaults show both progress views, keep the image clickable and dim it; each case
        // switches off only what it doesn't need. For example, IMAGE_DOWNLOADING never touches the
        // two progress flags, so the spinner and its container both show over the dimmed thumbnail
        // next to the progress text.
        boolean visibleProgressBar = true;
        boolean visibleDownloadButton = false;
        boolean visibleDownloadProgressBar = true;
        boolean clickableImage = true;
        boolean dimImage = true;
        switch(image.state) {
            case DOWNLOAD_NOT_STARTED:
                visibleProgressBar = false;
                clickableImage = true;
                visibleDownloadButton = true;
                dimImage = true;
                voiceOverText = context.getString(R.string.hs__image_not_downloaded_voice_over, image.getFormattedFileSize());
                break;
            // This case leaves visibleDownloadProgressBar true, so the progress container shows
            // with its spinner hidden, next to the download button.
            case THUMBNAIL_DOWNLOADING:
                visibleProgressBar = false;
                visibleDownloadButton = true;
                dimImage = true;
                voiceOverText = context.getString(R.string.hs__image_not_downloaded_voice_over, image.getFormattedFileSize());
                break;
            case IMAGE_DOWNLOADING:
                visibleDownloadButton = false;
                url = image.getThumbnailFilePath();
                status = image.getDownloadProgressText();
                // While the full image downloads, the image ignores taps and the download button
                // is hidden, so no tap reaches the listener.
                clickableImage = false;
                dimImage = true;
                voiceOverText = context.getString(R.string.hs__image_downloading_voice_over, image.getDownloadProgressPercentage(),
                        image.getFormattedFileSize());
                break;
            // Only this state shows the image at full opacity with every overlay control hidden.
            case IMAGE_DOWNLOADED:
                visibleDownloadProgressBar = false;
                visibleProgressBar = false;
                visibleDownloadButton = false;
                dimImage = false;
                url = image.getFilePath();
                voiceOverText = context.getString(R.string.hs__image_downloaded_voice_over);
                break;
            case THUMBNAIL_DOWNLOADED:
                url = image.getThumbnailFilePath();
                visibleDownloadButton = true;
                dimImage = true;
                visibleProgressBar = false;
                voiceOverText = context.getString(R.string.hs__image_not_downloaded_voice_over,
                        image.getFormattedFileSize());
                break;
        }

        setVisible(holder.downloadProgressContainer, visibleDownloadProgressBar);
        setVisible(holder.progressBar, visibleProgressBar);
        setVisible(holder.downloadButton, visibleDownloadButton);
        // An alpha of 0.25 dims the thumbnail, or the empty image, whenever the full image is not
        // available yet.
        if(dimImage) {
            holder.imageView.setAlpha(0.25f);
        } else {
            holder.imageView.setAlpha(1.0f);
        }

        // The size line is shown in every state; only its text changes.
        setVisible(holder.fileSizeView, true);

        holder.imageView.loadImage(url);

        MessageViewState dateInfo = image.getUiViewState();
        if (dateInfo.isDateVisible()) {
            holder.dateView.setText(image.getDisplayedDate());
        }
        setVisible(holder.dateView, dateInfo.isDateVisible());

        holder.fileSizeView.setText(status);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClicked(image);
                }
            }
        };
        // Each listener is cleared in the opposite branch so a recycled holder never keeps a
        // handler from the image it showed before.
        if (visibleDownloadButton) {
            holder.downloadButton.setOnClickListener(onClickListener);
        } else {
            holder.downloadButton.setOnClickListener(null);
        }
        if (clickableImage) {
            holder.imageView.setOnClickListener(onClickListener);
        } else {
            holder.imageView.setOnClickListener(null);
        }

        holder.imageView.setContentDescription(voiceOverText);
        holder.layout.setContentDescription(describeMessage(image));
    }

    /**
     * Looks up the row's views and tints the download icon and spinner once, at creation.
     */
    protected final class ImageViewHolder extends RecyclerView.ViewHolder {
        final View layout;
        final com.helpshift.support.views.HSRoundedImageView imageView;
        final View downloadButton;
        final View downloadProgressContainer;
        final ProgressBar progressBar;
        final TextView fileSizeView;
        final TextView dateView;

        ImageViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.admin_image_message_layout);
            imageView = (com.helpshift.support.views.HSRoundedImageView) v.findViewById(R.id.admin_attachment_imageview);
            downloadButton = v.findViewById(R.id.download_button);
            downloadProgressContainer = v.findViewById(R.id.download_progressbar_container);
            progressBar = (ProgressBar) v.findViewById(R.id.download_attachment_progressbar);
            fileSizeView = (TextView) v.findViewById(R.id.attachment_file_size);
            dateView = (TextView) v.findViewById(R.id.date);
            ImageView downloadIcon = (ImageView) v.findViewById(R.id.hs_download_foreground_view);
            Styles.setColorFilter(context, downloadIcon.getDrawable(), R.attr.hs__chatBubbleMediaBackgroundColor);
            Styles.setAccentColor(context, progressBar.getIndeterminateDrawable());
        }
    }
}
