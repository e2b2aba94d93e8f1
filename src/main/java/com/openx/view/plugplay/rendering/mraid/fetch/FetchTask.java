/*
 * A plain HttpRequestTask under its own name; results go to the RequestCallback given to the
 * constructor.
 */
package com.openx.view.plugplay.rendering.mraid.fetch;

import com.openx.view.plugplay.network.HttpRequestTask;
import com.openx.view.plugplay.network.RequestCallback;

/** Fetches a URL for an MRAID creative. */
public class FetchTask extends HttpRequestTask {
    public FetchTask(RequestCallback callback) {
        super(callback);
    }
}
