/*
 * Fires a tracking URL as a GET request on a background AsyncTask without waiting for its result.
 */
package com.openx.view.plugplay.tracking;

import android.os.AsyncTask;
import android.os.Build;

import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.network.HttpRequestTask;

public class TrackingRequester {

    public static void sendEvent(String url) {

        HttpRequestTask task = new HttpRequestTask(null);
        HttpRequestTask.HttpRequest request = new HttpRequestTask.HttpRequest();
        request.url = "" + url;
        request.method = "GET";
        request.baseUrl = AdConstants.baseUrl;
        request.path = "recordevents";

        // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool lets
        // tracking calls run in parallel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        }
        else {
            task.execute(request);
        }
    }

}
