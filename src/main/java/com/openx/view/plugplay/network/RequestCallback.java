/*
 * One method is called per task; the error and failure calls also get the elapsed time in ms.
 */
package com.openx.view.plugplay.network;

/** Result of one HttpRequestTask: a response, an error status, or a failure. */
public interface RequestCallback {
    void onResponse(HttpRequestTask.HttpResponse response);

    void onFailure(Exception e, long time);

    void onErrorResponse(String error, long time);
}
