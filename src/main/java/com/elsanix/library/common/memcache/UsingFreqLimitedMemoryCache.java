/*
 * Maps keys to references of bitmaps, in insertion order, and exposes only the collection of those
 * references.
 */
package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Set of bitmaps kept for reuse, held by references that the garbage collector may clear.
 */
public class UsingFreqLimitedMemoryCache {

	private final LinkedHashMap<String, Reference<Bitmap>> map = new LinkedHashMap<>();

	public Collection<Reference<Bitmap>> values() {
		// Returns the map's live view, not a copy, so removing through it also removes from the
		// map.
		return map.values();
	}
}
