/*
 * Tracks which posted notification ids belong to which keys, saving that mapping as JSON in the
 * default shared preferences. addNotification files a notification id under each given key.
 * cleanForValue cancels the ids filed under one key unless another key still lists them, then
 * drops that key. It may also cancel a summary notification. Each call reads the whole cache and
 * writes it back.
 */
package com.elsanix.agents.common;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.velvetro.utils.common.helpers.GsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LLNotifications {

    /**
     * Preference key for a JSON object that maps key strings to lists of notification id strings.
     */
    private static final String PREFS_KEY_CACHED_NOTIFIES = "ll_cached_notifies";

    private static class SingletonHolder {
        private static final LLNotifications INSTANCE = new LLNotifications();
    }

    private LLNotifications() { /* singleton constructor */ }

    public static LLNotifications i() {
        return LLNotifications.SingletonHolder.INSTANCE;
    }

    public void cleanForValue(final Context context, final Integer value) {
        final NotificationManager notificationManager = context != null ?
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
        if (notificationManager != null && value != null) {
            final String valueStr = String.valueOf(value);
            boolean foundKeyInAnotherGroup;
            //Fetch all cached notifies ids for all groups
            HashMap<String, List<String>> cachedIds = getCachedNotifiesIds(context);
            //Iterate group with needed value and fully remove them
            List<String> notifiesIds = cachedIds.get(valueStr);
            if (notifiesIds != null) {
                for (String notifyId : notifiesIds) {
                    foundKeyInAnotherGroup = false;
                    // An id shared with another key stays visible. For example, id 7 cached under
                    // keys 1 and 2 is not cancelled when key 1 is cleaned, and it stays listed
                    // under key 2.
                    for(Map.Entry<String, List<String>> group : cachedIds.entrySet()) {
                        if(!group.getKey().equals(valueStr) && group.getValue().contains(notifyId)) {
                            foundKeyInAnotherGroup = true;
                        }
                    }
                    if(!foundKeyInAnotherGroup) {
                        int notifyIdInt;
                        try {
                            notifyIdInt = Integer.parseInt(notifyId);
                        } catch (Exception e) {
                            // An id that fails to parse falls back to 0, so cancel(0) is called
                            // for it.
                            notifyIdInt = 0;
                        }
                        notificationManager.cancel(notifyIdInt);
                    }
                }
                // The key's whole entry is removed, including ids that were kept because other
                // keys still list them.
                cachedIds.remove(valueStr);
                saveNotificationCache(context, cachedIds);
                //Clean up the "Common" summary notification if it is the only one left
                if(atLeastOreo()) {
                    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                    // Active notifications are read after the cancels. If exactly one remains, the
                    // id computed from the hash of "Common" is cancelled, whatever that remaining
                    // notification is.
                    if(activeNotifications.length == 1) {
                        int statusBarId = "Common".hashCode();
                        notificationManager.cancel(statusBarId);
                    }
                }
            }
        }
    }

    public void addNotification(final Context context, final Integer notifyId, final Set<Integer> keys) {
        if (notifyId != null && keys != null) {
            HashMap<String, List<String>> cachedKeys = getCachedNotifiesIds(context);
            //Iterate through passed object and add this keys to their groups to cache
            for (Object key : keys) {
                String keyStr = null;
                if (key != null) {
                    if (key instanceof String) {
                        keyStr = (String) key;
                    } else if (key instanceof Integer) {
                        keyStr = String.valueOf(key);
                    }
                }
                List<String> value = cachedKeys.get(keyStr);
                if (value == null) {
                    value = new ArrayList<>();
                    cachedKeys.put(keyStr, value);
                }

                String notifyIdStr = String.valueOf(notifyId);
                // Skips ids already filed under this key.
                if (!value.contains(notifyIdStr)) {
                    value.add(notifyIdStr);
                }
                // The cache is written once per key. With keys {1, 2} it is committed twice.
                saveNotificationCache(context, cachedKeys);
            }
        }
    }

    private void saveNotificationCache(final Context context, final HashMap<String, List<String>> cache) {
        if (context != null && cache != null) {
            // commit writes synchronously, so the cache is stored before the calling method
            // returns.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(PREFS_KEY_CACHED_NOTIFIES, GsonHelper.getInstance().toJson(cache))
                    .commit();
        }
    }

    private HashMap<String, List<String>> getCachedNotifiesIds(final Context context) {
        HashMap<String, List<String>> cache = null;
        if(context != null) {
            final String cacheJson = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(PREFS_KEY_CACHED_NOTIFIES, null);
            if (cacheJson != null) {
                try {
                    // Decoded with the raw HashMap type. Any exception is swallowed and an empty
                    // map is returned, which the next save then writes over the stored JSON.
                    cache = GsonHelper.getInstance().fromJson(cacheJson, HashMap.class);
                } catch (Exception ignored) {}
            }
        }
        // Never returns null, so callers can call get and put on the result without checks.
        return cache != null ? cache : new HashMap<>();
    }

    private boolean atLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
