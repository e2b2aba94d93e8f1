package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elsanix.library.common.memcache.LRULimitedMemoryCache;
import com.elsanix.library.common.memcache.UsingFreqLimitedMemoryCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.Reference;
import java.util.Iterator;

/**
 * Memory cache of bitmaps bounded by a size in bytes.
 */
public final class CraigslistMemoryLruCache {
	private static final String TAG = "CraigslistMemoryLruCache";
	
    private final LRULimitedMemoryCache mMemoryCache;
    
    public CraigslistMemoryLruCache(int cacheSizeInBytes) {
        mMemoryCache = new LRULimitedMemoryCache(cacheSizeInBytes);
    }
    
    /**
     * A candidate fits only if its size equals the decoded size after sampling, e.g. 800x600 with
     * inSampleSize 2 needs exactly 400x300; inSampleSize must not be 0.
     */
    private boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;

        // Returns true if "candidate" can be used for inBitmap re-use with
        // "targetOptions".
        return candidate.getWidth() == width && candidate.getHeight() == height;
    }
    
    // No reusable bitmap set is configured
    private UsingFreqLimitedMemoryCache getReusableBitmaps() {
		return null;
	}

    /**
     * Iterates through the reusable bitmaps, looking for one to use for inBitmap.
     * @param options - BitmapFactory.Options with out* options populated
     * @return Bitmap resolved from reusable bitmaps or null.
     */
    public synchronized Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
    	Bitmap bitmap = null;

        if (getReusableBitmaps() != null) {
            final Iterator<Reference<Bitmap>> iterator = getReusableBitmaps().values().iterator();
            Bitmap item;

            while (iterator.hasNext()) {
                item = iterator.next().get();

                if (item != null && item.isMutable()) {
                    // Check to see it the item can be used for inBitmap
                    if (canUseForInBitmap(item, options)) {
                        bitmap = item;
                        // The match is removed so two decodes never reuse the same bitmap;
                        // synchronized keeps this scan and removal atomic.
                        iterator.remove();
                        break;
                    }
                } else {
                    // Remove from the set if the reference has been cleared
                	if (VelvetroApplication.DEBUG) Logger.i(TAG, "Reusable bitmap was deleted");
                    iterator.remove();
                }
            }
        }

        return bitmap;
    }
    
    public boolean put(String data, Bitmap value) {
    	return getMemoryCache().put(data, value);
    }

	private LRULimitedMemoryCache getMemoryCache() {
		return mMemoryCache;
	}
	
	public Bitmap get(String data) {
    	return getMemoryCache().get(data);
    }
	
	public void clear() {
		getMemoryCache().clear();
	}
}
