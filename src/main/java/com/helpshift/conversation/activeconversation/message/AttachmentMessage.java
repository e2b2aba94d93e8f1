/*
 * Agent file row holding its name, total size and bytes downloaded so far, and deriving the size
 * text, progress text and percentage from them.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.support.format.TimeFormatter;

/** A file an agent sent, with its download state. */
public class AttachmentMessage extends Message {
    public enum State { DOWNLOAD_NOT_STARTED, DOWNLOADING, DOWNLOADED }

    public State state = State.DOWNLOAD_NOT_STARTED;
    public String fileName;
    public long size;
    public long downloadedBytes;

    public AttachmentMessage(String serverId, String createdAt, String authorName, String fileName, long size) {
        super(serverId, null, createdAt, authorName, null);
        this.fileName = fileName;
        this.size = size;
    }

    public String getFormattedFileSize() {
        return new TimeFormatter(size).format();
    }

    public int getDownloadProgressPercentage() {
        // Zero or negative size gives 0 instead of dividing by zero; 512 of 2048 bytes gives 25.
        return size <= 0 ? 0 : (int) (downloadedBytes * 100 / size);
    }

    public String getDownloadProgressText() {
        // Joins the downloaded and total texts with a slash.
        return new TimeFormatter(downloadedBytes).format() + "/" + getFormattedFileSize();
    }
}
