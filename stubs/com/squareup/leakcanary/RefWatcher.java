// Stand-in for com.squareup.leakcanary.RefWatcher (LeakCanary 1.x): keeps weak references to the
// watched objects, so a run can see which are still alive.
package com.squareup.leakcanary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RefWatcher {
    public final List<WeakReference<Object>> watched = new ArrayList<>();

    /**
     * This only records a weak reference. LeakCanary 1.x also dumps the heap when the object
     * outlives a GC.
     */
    public void watch(Object watchedReference) {
        watched.add(new WeakReference<>(watchedReference));
    }
}
