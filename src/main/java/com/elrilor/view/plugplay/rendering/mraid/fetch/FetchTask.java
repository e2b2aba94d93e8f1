package com.elrilor.view.plugplay.rendering.mraid.fetch;

import com.elrilor.view.plugplay.network.HttpRequestTask;
import com.elrilor.view.plugplay.network.RequestCallback;

/** Fetches a URL for an MRAID creative. */
public class FetchTask extends HttpRequestTask {
    public FetchTask(RequestCallback callback) {
        super(callback);
    }
}
