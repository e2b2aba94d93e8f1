/*
 * Agent image row tracking a two-stage download, thumbnail then full image; the paths are
 * package-private, so only code in this package can set them.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.support.format.TimeFormatter;

/** An image an agent sent: thumbnail first, then the full image. */
public class ImageAttachmentMessage extends Message {
    public enum State { DOWNLOAD_NOT_STARTED, THUMBNAIL_DOWNLOADING, THUMBNAIL_DOWNLOADED, IMAGE_DOWNLOADING, IMAGE_DOWNLOADED }

    public State state = State.DOWNLOAD_NOT_STARTED;
    public long size;
    public long downloadedBytes;
    /**
     * Null until set; the getters return them as they are.
     */
    String thumbnailFilePath;
    String filePath;

    public ImageAttachmentMessage(String serverId, String createdAt, String authorName, long size) {
        super(serverId, null, createdAt, authorName, null);
        this.size = size;
    }

    public String getThumbnailFilePath() {
        return thumbnailFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFormattedFileSize() {
        return new TimeFormatter(size).format();
    }

    public int getDownloadProgressPercentage() {
        // Same integer percentage as AttachmentMessage: size 0 or less gives 0, 300 of 1200 bytes
        // gives 25.
        return size <= 0 ? 0 : (int) (downloadedBytes * 100 / size);
    }

    public String getDownloadProgressText() {
        return new TimeFormatter(downloadedBytes).format() + "/" + getFormattedFileSize();
    }
}
