/*
 * Lazily creates one shared instance whose Handler is bound to the main Looper, so runnables
 * passed to post run later on the main thread from any calling thread.
 */
package com.inmobi.tracking;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
    private static MainThreadPoster instance = null;
    private static final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MainThreadPoster getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }

    private MainThreadPoster() {
    }

    public final void post(Runnable r) {
        mainHandler.post(r);
    }
}
