/*
 * Holds an optional HTTP post task and disconnects it on cancel; with no task set, cancel does
 * nothing.
 */
package com.inmobi.auction;

import com.aerserv.sdk.http.HttpPostListenerTask;

public class TaskCanceller {
    public static final String TAG = "a";
    public HttpPostListenerTask task = null;
    public final void cancel() {
        if (task != null) {
            task.disconnect();
        }
    }

}
