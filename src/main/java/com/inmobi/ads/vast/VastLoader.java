/*
 * Loads VAST ad items on a background thread pool and merges concurrent requests for the same key
 * into one load. The singleton's loadAd answers at once from the VAST store when the ad is already
 * cached. Otherwise the first caller for a key refreshes the ad, saves it and notifies every
 * listener registered for that key, while later callers only add themselves to the pending list.
 * Listeners are held weakly and are called on the pool thread.
 */
package com.inmobi.ads.vast;

import com.inmobi.ads.core.AdCache;
import com.inmobi.ads.core.AdItem;
import com.inmobi.ads.core.AdStore;
import com.inmobi.ads.core.VastAdItem;
import com.inmobi.ads.core.VastDao;
import com.inmobi.commons.core.configs.AdConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class VastLoader {
    private static final String TAG = "h";
    private ExecutorService executor;
    /**
     * Maps an ad key to the listeners waiting on its load; the first request for a key adds the
     * entry, and notifying removes it. Both methods that touch it are synchronized.
     */
    private HashMap<String, List<WeakReference<VastLoadListener>>> pendingCallbacks;

    /**
     * The holder's static initializer creates the single instance the first time getInstance
     * touches it.
     */
    static final class InstanceHolder {
        private static VastLoader INSTANCE;

        static {
            VastLoader.InstanceHolder.INSTANCE = new VastLoader();
        }
    }

    public static VastLoader getInstance() {
        return VastLoader.InstanceHolder.INSTANCE;
    }

    private VastLoader() {
        this.executor = Executors.newCachedThreadPool();
        this.pendingCallbacks = new HashMap<String, List<WeakReference<VastLoadListener>>>(2);
    }

    private static boolean isAdCached(final AdItem ad) {
        return VastDao.getInstance().getVastAd(ad.key) != null;
    }

    public final void loadAd(final AdItem ad, final AdConfig config, final VastLoadListener listener) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                if(isAdCached(ad)) {
                    // A cached hit calls the listener directly without registering it, and a null
                    // listener gets no call.
                    if(listener != null) {
                        listener.onVastLoaded(extractAd(ad), true);
                    }
                } else {
                    try {
                        // Only the first request for a key does the loading; later ones wait for its result
                        if (!addListener(ad.key, listener)) {
                            return;
                        }
                        // Checked again after registering, because the ad may have been stored
                        // between the first check and registration.
                        if (isAdCached(ad)) {
                            notifyListeners(extractAd(ad), true);
                            return;
                        }

                        // A null refresh result and a JSONException both end the load as a failure
                        // reported with the original ad item.
                        final AdItem refreshedAd = AdCache.refreshAd(ad, config);
                        if (refreshedAd == null) {
                            notifyListeners(ad, false);
                            return;
                        }

                        if(refreshedAd instanceof VastAdItem) {
                            final VastAdItem vastAdItem = (VastAdItem) refreshedAd;
                            // Only VAST items are written to both the ad store and the VAST store;
                            // other item types are passed to the listeners without being saved
                            // here.
                            int affectedRows = AdStore.getInstance().saveAd(refreshedAd);
                            StringBuilder sb = new StringBuilder("Updated ");
                            sb.append(affectedRows);
                            sb.append(" of Ad for Vast");
                            long ret = VastDao.getInstance().insertOrUpdate(vastAdItem.markup, vastAdItem.width, vastAdItem.height, vastAdItem.expiry, vastAdItem.timestamp, vastAdItem.key);
                            StringBuilder query = new StringBuilder("Updated ");
                            query.append(ret);
                            query.append(" of Vast Dao");
                        }
                        notifyListeners(refreshedAd, true);
                    } catch (JSONException e) {
                        notifyListeners(ad, false);
                    }
                }
            }
        });
    }

    private static VastAdItem extractAd(AdItem ad) {
        final VastAdItem item = (VastAdItem) AdCache.getCachedAd(ad.getId());
        return item;
    }

    private synchronized boolean addListener(String key, VastLoadListener listener) {
        List<WeakReference<VastLoadListener>> listenerRefs = pendingCallbacks.get(key);
        if (listenerRefs != null) {
            listenerRefs.add(new WeakReference(listener));
            // false tells the caller that another request is already loading this key and will
            // notify this listener.
            return false;
        }

        listenerRefs = new ArrayList<WeakReference<VastLoadListener>>();
        listenerRefs.add(new WeakReference(listener));
        pendingCallbacks.put(key, listenerRefs);
        return true;
    }

    private synchronized void notifyListeners(AdItem ad, boolean result) {
        // Removing the entry first lets the next request for this key start a new load. Listeners
        // run while the loader's lock is held, so a registration from another thread waits until
        // they return.
        List<WeakReference<VastLoadListener>> listenerRefs = pendingCallbacks.remove(ad.key);
        if (listenerRefs != null) {
            Iterator<WeakReference<VastLoadListener>> iterator = listenerRefs.iterator();
            while (iterator.hasNext()) {
                // Listeners that were already garbage-collected are skipped.
                VastLoadListener listener = iterator.next().get();
                if (listener != null) {
                    listener.onVastLoaded(ad, result);
                }
            }
        }
    }
}
