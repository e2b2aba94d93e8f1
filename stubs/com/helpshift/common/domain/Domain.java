// Stand-in for the Helpshift SDK's Domain (its task runner); the SDK is not published.
// UI tasks run on the main thread; the in-process service answers at once, so the other tasks run in place.
package com.helpshift.common.domain;

import android.os.Handler;
import android.os.Looper;

public class Domain {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void runOnUI(final DomainRunnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    task.run();
                }
            });
        }
    }

    public void runParallel(DomainRunnable task) {
        task.run();
    }

    public void runSerial(DomainRunnable task) {
        task.run();
    }
}
