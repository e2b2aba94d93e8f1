/*
 * Builds the ad request URL from the request's site and ad unit id, then runs it as an
 * HttpRequestTask on the shared thread pool. The result reaches the caller's RequestCallback.
 * destroy cancels that task, and does nothing if load has not run.
 */
package com.openx.view.plugplay.network.requests;

import android.os.AsyncTask;

import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.models.AdRequest;
import com.openx.view.plugplay.network.HttpRequestTask;
import com.openx.view.plugplay.network.RequestCallback;
import com.openx.view.plugplay.network.params.RequestParameters;
import com.openx.view.plugplay.network.request.RequestModifier;
import com.openx.view.plugplay.url.ExtendedUrlBuilder;
import com.openx.view.plugplay.url.RequestUrl;
import com.openx.view.plugplay.url.RequestUrlFactory;

import java.util.ArrayList;

/** Asks the ad server for the ad unit of a request: GET {site}/ma/1.0/acj?auid=... */
public class AdRequestTask {
    private final AdRequest request;
    private final RequestParameters parameters;
    private HttpRequestTask task;

    public AdRequestTask(AdRequest request, RequestParameters parameters) {
        this.request = request;
        this.parameters = parameters;
    }

    /**
     * Passes an empty modifier list, so the URL carries only what the given parameters hold. A
     * second call replaces the stored task, so destroy can cancel only the latest one.
     */
    public void load(RequestCallback callback) {
        RequestUrl url = new RequestUrlFactory(new ExtendedUrlBuilder(), new ArrayList<RequestModifier>(), parameters)
                .createWithAuid(request.adConfig.domain, request.adConfig.adUnitConfig.adUnitId);
        HttpRequestTask.HttpRequest httpRequest = new HttpRequestTask.HttpRequest();
        httpRequest.url = url.url + "?" + url.toQueryString();
        httpRequest.userAgent = AdConstants.USER_AGENT;
        httpRequest.timeout = AdConstants.DEFAULT_TIMEOUT;
        task = new HttpRequestTask(callback);
        // THREAD_POOL_EXECUTOR lets requests run in parallel instead of queuing behind other
        // AsyncTasks on the serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
    }

    public void destroy() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
