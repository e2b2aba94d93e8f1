/*
 * Keeps bitmaps under a byte budget. put() evicts from the least recently used end until the new
 * bitmap fits, and all methods lock on the cache.
 */
package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmap memory cache limited by total size in bytes; when full, the least recently used bitmaps
 * are dropped first. A bitmap larger than the whole limit is not kept.
 */
public class LRULimitedMemoryCache {

	private final int sizeLimit;
	private int size;
	/**
	 * Access-ordered (third argument true): get and put move an entry to the end, so iteration
	 * starts with the least recently used entry.
	 */
	private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(16, 0.75f, true);

	public LRULimitedMemoryCache(int sizeLimit) {
		this.sizeLimit = sizeLimit;
	}

	/**
	 * Bytes counted as row stride times height; for example, 100 rows of 400 bytes give 40000.
	 */
	private static int sizeOf(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public synchronized boolean put(String key, Bitmap value) {
		int valueSize = sizeOf(value);
		if (valueSize > sizeLimit) {
			return false;
		}
		// Removing any old bitmap first keeps size equal to the sum over the entries, and stops
		// the replaced entry from being evicted as if it were stored.
		Bitmap old = map.remove(key);
		if (old != null) {
			size -= sizeOf(old);
		}
		// Example: limit 100, size 90 from A (40, oldest) and B (50), new bitmap 30. Dropping A
		// leaves size 50; 50 + 30 fits, so B stays.
		for (Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator(); size + valueSize > sizeLimit && it.hasNext(); ) {
			size -= sizeOf(it.next().getValue());
			it.remove();
		}
		map.put(key, value);
		size += valueSize;
		return true;
	}

	public synchronized Bitmap get(String key) {
		return map.get(key);
	}

	/**
	 * Resetting size together with the map keeps size equal to the sum of sizeOf over the entries.
	 */
	public synchronized void clear() {
		map.clear();
		size = 0;
	}
}
