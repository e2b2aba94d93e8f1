/*
 * Runs the same request as AdRequestTask with nothing changed; only the parameters the caller
 * passes make it a video request.
 */
package com.openx.view.plugplay.network.requests;

import com.openx.view.plugplay.models.AdRequest;
import com.openx.view.plugplay.network.params.RequestParameters;

/** The ad request of a video unit; its parameters carry the video keys. */
public class VastRequestTask extends AdRequestTask {
    public VastRequestTask(AdRequest request, RequestParameters parameters) {
        super(request, parameters);
    }
}
