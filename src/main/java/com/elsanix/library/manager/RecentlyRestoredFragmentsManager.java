/*
 * Collects fragments reported as restored and delivers one Bundle to each of them on the next
 * notify, then empties the list. Fragments are held weakly, so collected ones are skipped, and
 * both methods synchronize on the single shared instance.
 */
package com.elsanix.library.manager;

import android.os.Bundle;

import com.elsanix.library.interfaces.ManageableFragment;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class RecentlyRestoredFragmentsManager {

    private static final String TAG = "RecentlyRestoredFragmentsManager";

    /**
     * WeakReference keeps Object equality, so registering the same fragment twice adds two entries
     * and it is notified twice.
     */
    private final HashSet<WeakReference<ManageableFragment>> items = new HashSet<>();

    public static RecentlyRestoredFragmentsManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private HashSet<WeakReference<ManageableFragment>> getItems() {
        return items;
    }

    public synchronized void restored(ManageableFragment fragment) {
        if (fragment != null) {
            getItems().add(new WeakReference<>(fragment));
        }
    }

    public synchronized void notify(Bundle arguments) {
        HashSet<WeakReference<ManageableFragment>> items = getItems();
        for (WeakReference<ManageableFragment> ref : items) {
            ManageableFragment fragment = ref != null ? ref.get() : null;
            if (fragment != null) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Notify recently restored fragment: " + fragment);
                }

                fragment.notify(arguments);

            } else {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Recently restored fragment was collected");
                }
            }
        }
        // Cleared after delivery, so each registration is notified at most once; a fragment
        // restored again must call restored again.
        items.clear();
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final RecentlyRestoredFragmentsManager HOLDER_INSTANCE = new RecentlyRestoredFragmentsManager();
    }
}
