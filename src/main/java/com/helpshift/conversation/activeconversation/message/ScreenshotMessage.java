/*
 * User screenshot row of type SCREENSHOT with no server id or author, starting in SENDING.
 */
package com.helpshift.conversation.activeconversation.message;

/** A screenshot the user sends. */
public class ScreenshotMessage extends Message {
    public UserMessageState state = UserMessageState.SENDING;
    String filePath;

    public ScreenshotMessage(String filePath, String createdAt) {
        super(null, null, createdAt, null, MessageType.SCREENSHOT);
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
