/*
 * Stores and reads the client id, the timezone, the last heartbeat time and two settings strings
 * in the default shared preferences under fixed keys. Setters use apply, so writes are
 * asynchronous. Setters skip a null context or value, while getters use the context as given and
 * return a default when nothing is saved.
 */
package com.elsanix.agents.common;

import android.content.Context;
import android.preference.PreferenceManager;

public class LLPrefs {

    private static class SingletonHolder {
        private static final LLPrefs INSTANCE = new LLPrefs();
    }

    private LLPrefs() {
        /* singleton constructor */
    }

    public static LLPrefs i() {
        return LLPrefs.SingletonHolder.INSTANCE;
    }

    public void setLastHeartbeatTime(final Context context, final long time) {
        // Only positive times are stored. A call with zero or a negative time is ignored.
        if (context != null && time > 0) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("ll_heartbeat_time", time).apply();
        }
    }

    /**
     * Returns 0 when no heartbeat time has been saved.
     */
    public long getLastHeartbeatTime(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("ll_heartbeat_time", 0);
    }

    public void setClientId(final Context context, final String clientId) {
        // A null id is ignored instead of clearing the stored id, so an existing id survives such
        // a call.
        if (context != null && clientId != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_clientId", clientId).apply();
        }
    }

    /**
     * Returns an empty string, not null, when no id has been saved.
     */
    public String getClientId(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_clientId", "");
    }

    public void setTimezone(final Context context, final String timezone) {
        if (context != null && timezone != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_timezone", timezone).apply();
        }
    }

    /**
     * Returns an empty string when no timezone has been saved.
     */
    public String getTimezone(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_timezone", "");
    }

    /**
     * Intermediate and cached settings live under separate keys, so writing one leaves the other
     * unchanged.
     */
    public void saveIntermediateSettings(final Context context, final String settings) {
        if (context != null && settings != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_intermediate_settings", settings).apply();
        }
    }

    public void saveCachedSettings(final Context context, final String settings) {
        if (context != null && settings != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_cached_settings", settings).apply();
        }
    }

    /**
     * Both settings readers return an empty string when nothing has been saved.
     */
    public String readIntermediateSettings(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_intermediate_settings", "");
    }

    public String readCachedSettings(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_cached_settings", "");
    }



}
