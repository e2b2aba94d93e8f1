/*
 * Receives the local URL of a downloaded media file, or an error text, when the download ends.
 */
package com.openx.view.plugplay.video;

/** Told when a video's media file is ready to play, or could not be fetched. */
public interface MediaCallback {
    void onMediaReady(String mediaUrl);

    void onMediaError(String error);
}
