// Stand-in for com.squareup.leakcanary.LeakCanary (LeakCanary 1.x debug tool; a stand-in keeps
// the app off its Android heap-dump service).
package com.squareup.leakcanary;

import android.app.Application;

public final class LeakCanary {
    /**
     * This only returns a new RefWatcher. LeakCanary 1.x also starts watching destroyed
     * activities.
     */
    public static RefWatcher install(Application application) {
        return new RefWatcher();
    }
}
