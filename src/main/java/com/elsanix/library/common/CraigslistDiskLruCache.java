/*
 * Keeps files on disk in a DiskLruCache whose entries each hold one value at index 0, keyed by the
 * md5 of a URL or caller key. init() must run first; until it succeeds, stream, put, get and
 * remove do nothing and return null where they return a value. stream() copies data in through a
 * Streamer on a miss and then opens the committed file. put() and get() compress bitmaps to PNG
 * and decode them. getUri() looks for the entry's file directly in the directory. A separate
 * synchronized set of strong-entry keys is kept beside the cache.
 */
package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.net.image.ImageResizer;
import com.jakewharton.disklrucache.DiskLruCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.managers.CryptoManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public final class CraigslistDiskLruCache {
	private final String TAG = CraigslistDiskLruCache.class.getSimpleName();
	
	private static final int DEFAULT_COMPRESS_QUALITY = 100;
	private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	/**
	 * Every entry is opened with one value, so index 0 is the only valid slot.
	 */
	private static final int DISK_CACHE_INDEX = 0;
	
	private final File mDiskCacheDir;
	private final int mDiskSizeLimit;
	private DiskLruCache mDiskLruCache;
	/**
	 * Cleared by init() whether or not the open succeeded.
	 */
	private boolean mDiskCacheStarting = true;
	
	public CraigslistDiskLruCache(File diskCacheDir, int diskSizeLimit) {
		super();
		this.mDiskCacheDir = diskCacheDir;
		this.mDiskSizeLimit = diskSizeLimit;
	}

	private int getDiskSizeLimit() {
		return mDiskSizeLimit;
	}

	private File getDiskCacheDir() {
		return mDiskCacheDir;
	}
	
	private DiskLruCache getDiskLruCache() {
		return mDiskLruCache;
	}

	private void setDiskLruCache(DiskLruCache diskLruCache) {
		this.mDiskLruCache = diskLruCache;
	}
	
	private boolean isDiskCacheStarting() {
		return mDiskCacheStarting;
	}

	private void setDiskCacheStarting(boolean diskCacheStarting) {
		this.mDiskCacheStarting = diskCacheStarting;
	}
	
	private long getUsableSpace(File path) {
		return path.getUsableSpace();
	}
	
	/**
	 * Leaves the field set; init() reopens because it also checks isClosed().
	 */
	public void close(){
		DiskLruCache diskLruCache = getDiskLruCache();
		if (diskLruCache != null) {
			try {
				diskLruCache.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void init(){
		// Opens only when there is no cache or the old one was closed, so repeated calls are
		// harmless; with a null directory nothing opens.
		if ((getDiskLruCache() == null || getDiskLruCache().isClosed()) && getDiskCacheDir() != null) {
			if (!getDiskCacheDir().exists()) {
				getDiskCacheDir().mkdirs();
			}

			try {
				// App version 1 and one value per entry; the size limit is in bytes. Any exception
				// is logged in debug builds and the field keeps its previous value.
				setDiskLruCache(DiskLruCache.open(getDiskCacheDir(), 1, 1, getDiskSizeLimit()));
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "Disk cache initialized");
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			}
		}
		setDiskCacheStarting(false);
	}
	
	public FileInputStream stream(String url, InputStream in) {
		return stream(url, new Streamer(in));
	}
	public FileInputStream stream(String url) {
		return stream(url, new Streamer(url));
	}
	
	public static String extractKeyFromUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		} else {
			String name = UrlHelper.getNameFromUrl(url);
			if (!TextUtils.isEmpty(name) && name.endsWith(".0")) {
				return name.replace(".0", "");
			} else {
				return null;
			}
		}
	}
	
	public FileInputStream stream(String url, Streamer streamer) {
		if (getDiskLruCache() != null) {
			try {
				// Local file URIs are keyed by their file name so that they map back to the
				// existing entry; any other URL is keyed by its md5.
				String key = null;
				if (!TextUtils.isEmpty(url)) {
					if (url.startsWith("file:///")) {
						key = extractKeyFromUrl(url);
					} else {
						key = CryptoManager.getInstance().md5(url);
					}
				}
				if (TextUtils.isEmpty(key)) {
					return null;
				}
				DiskLruCache.Snapshot snapshot = getDiskLruCache().get(key);
				// On a miss the Streamer fills the new entry; a false result aborts the edit, so
				// no partial file is committed.
				if (snapshot == null) {
					DiskLruCache.Editor editor = getDiskLruCache().edit(key);
					// edit() returns null while another edit of the same key is open; the second
					// get() may then also miss, and null is returned.
					if (editor != null) {
						if (streamer.process(editor.newOutputStream(DISK_CACHE_INDEX))) {
							editor.commit();
						} else {
							editor.abort();
						}
					}
					snapshot = getDiskLruCache().get(key);
				}
				if (snapshot != null) {
					// The cast relies on snapshot streams being file streams. The caller owns the
					// stream and must close it.
					FileInputStream fis = (FileInputStream) snapshot.getInputStream(DISK_CACHE_INDEX);
					return fis;
				}
			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			} catch (IllegalStateException e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			}
		}
		return null;			
	}	
	
	/**
	 * Writes only when the hashed key is absent, so an existing bitmap is never replaced; delete
	 * it with remove() first to update it.
	 */
	public void put(String key, Bitmap bitmap) {
		if (getDiskLruCache() != null) {
			key = CryptoManager.getInstance().md5(key);
			if (TextUtils.isEmpty(key)) {
				return;
			}
			DiskLruCache.Snapshot snapshot = null;
			OutputStream out = null;
			try {
				snapshot = getDiskLruCache().get(key);				
				if (snapshot == null) {
					final DiskLruCache.Editor editor = getDiskLruCache().edit(key);
					if (editor != null) {
						out = editor.newOutputStream(DISK_CACHE_INDEX);
						bitmap.compress(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, out);
						editor.commit();
						out.close();
					}
				} else {
					// A hit needs no write; its stream is closed so the snapshot holds no open
					// file.
					snapshot.getInputStream(DISK_CACHE_INDEX).close();
				}
			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {}
			}
		}
	}
	
	/**
	 * The key is hashed as in put(), so the same caller key finds the bitmap. The bitmap is
	 * decoded sampled toward reqWidth by reqHeight, and null is returned on a miss or when the
	 * cache is not open.
	 */
	public Bitmap get(String key, int reqWidth, int reqHeight) {
		long st = System.currentTimeMillis();
		String cacheKey = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(cacheKey)) {
			return null;
		}
		Bitmap bitmap = null;
		if (getDiskLruCache() != null) {
			DiskLruCache.Snapshot snapshot;
			FileInputStream fis = null;
			try {
				snapshot = getDiskLruCache().get(cacheKey);
				if (snapshot != null) {
					fis = (FileInputStream) snapshot.getInputStream(DISK_CACHE_INDEX);
				}
				if (fis != null) {
					bitmap = ImageResizer.decodeSampledBitmapFromStream(fis, reqWidth, reqHeight);
					if (VelvetroApplication.DEBUG) Logger.i(TAG, "Get from cache: (" + (System.currentTimeMillis() - st) + "ms) " + key);
				}
			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, "", e);
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {}
			}
		}
		return bitmap;
	}
	
	/**
	 * Works even before init(), because it only checks for "<md5>.0" in the directory, the name of
	 * a committed entry's only value file.
	 */
	public Uri getUri(String key) {
		long st = System.currentTimeMillis();
		key = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		Uri uri = null;
		if (getDiskCacheDir() != null) {
			File cachedFile = new File(getDiskCacheDir(), key + ".0");
			if (cachedFile != null && cachedFile.exists()) {
				uri = Uri.fromFile(cachedFile);
			}
		}
		return uri;
	}
	
	/**
	 * Takes the unhashed key and hashes it before removing, as put() and get() do.
	 */
	public void remove(String key) {
		key = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(key)) {
			return;
		}
		if (getDiskLruCache() != null) {
			try {
				getDiskLruCache().remove(key);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Keys (already hashed) of entries meant to stay cached. The served DiskLruCache
	 * (com.jakewharton:disklrucache) has no pinned entries, so the set is only kept here.
	 */
	private final HashSet<String> strongEntries = new HashSet<>();

	/**
	 * Replaces the whole set; the argument is copied, not kept.
	 */
	public synchronized void setStrongEntries(HashSet<String> strongEntries) {
		this.strongEntries.clear();
		this.strongEntries.addAll(strongEntries);
	}

	public synchronized void addStrongEntries(HashSet<String> strongEntries) {
		this.strongEntries.addAll(strongEntries);
	}
	
	public synchronized void removeStrongEntries(HashSet<String> strongEntries) {
		this.strongEntries.removeAll(strongEntries);
	}
	
}
