package com.elsanix.library.common;

import java.util.ArrayList;
import java.util.List;

public class ActionNotifier {

    private List<Runnable> callbacks;

    /**
     * Created lazily, so the null checks in the callers below never fail.
     */
    public List<Runnable> getCallbacks() {
        if (callbacks == null) {
            callbacks = new ArrayList<Runnable>();
        }
        return callbacks;
    }

    public synchronized void addCallback(Runnable exec) {
        List<Runnable> callbacks = getCallbacks();
        // Duplicates are ignored, so each callback runs at most once per action.
        if (!callbacks.contains(exec)) {
            callbacks.add(exec);
        }
    }

    public synchronized void removeCallback(Runnable exec) {
        List<Runnable> callbacks = getCallbacks();
        if (callbacks != null && callbacks.contains(exec)) {
            callbacks.remove(exec);
        }
    }

    /**
     * Callbacks run on the calling thread while holding this lock, over a copy of the list, so a
     * callback may add or remove callbacks.
     */
    public synchronized void action() {
        List<Runnable> callbacks = getCallbacks();
        if (callbacks != null) {
            for (Runnable callback : new ArrayList<Runnable>(callbacks)) {
                callback.run();
            }
        }
    }
}
