/*
 * Acts as a HashMap that, when built with logging enabled, writes each put key and value to the
 * debug log before storing them; the no-argument constructor leaves logging off.
 */
package com.elsanix.library.model;

import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

public final class IndexTable<K, V> extends HashMap<K, V> {
    private static final String TAG = IndexTable.class.getSimpleName();
    private boolean logsEnabled;

    public IndexTable() {
        this(false);
    }

    public IndexTable(boolean enableLogs) {
        logsEnabled = enableLogs;
    }

    @Override
    public V put(K key, V value) {
        if (logsEnabled) {
            Logger.d(TAG, key + " : " + value);
        }
        return super.put(key, value);
    }
}
