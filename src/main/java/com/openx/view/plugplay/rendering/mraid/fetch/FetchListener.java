/*
 * Callback pair for an MRAID fetch: either an error code and message, or completion.
 */
package com.openx.view.plugplay.rendering.mraid.fetch;

/** Result of an MRAID fetch. */
public interface FetchListener {
    void onError(String code, String message);

    void onComplete();
}
