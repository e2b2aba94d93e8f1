/*
 * Puts an in-memory bitmap cache in front of the disk cache and passes calls through to one or the
 * other. Writes to memory go through an optional list of restriction rules. A rule that returns
 * true keeps that bitmap out of memory. Nothing here writes bitmaps to disk; disk data arrives
 * through the stream methods, which fill entries on a miss. initDiskCache() has to run before any
 * disk method returns data. ImageParams describes one image request, and its equality depends only
 * on data, width and height.
 */
package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class CraigslistMutableLruCache {
    private final CraigslistDiskLruCache mDiskLruCache;
    private final CraigslistMemoryLruCache mMemoryLruCache;
    
    /**
     * Lets callers keep particular bitmaps, such as large ones, out of the memory cache.
     */
    public interface RuleOfRestriction {
    	public boolean isRestricted(String data, Bitmap value);
    }
    
    private ArrayList<RuleOfRestriction> memoryCacheRulesOfRestriction = new ArrayList<RuleOfRestriction>();
	/**
	 * Creates the list lazily if it is null, so rules can always be added.
	 */
	private ArrayList<RuleOfRestriction> getMemoryCacheRulesOfRestriction() {
		if (memoryCacheRulesOfRestriction == null) {
			memoryCacheRulesOfRestriction = new ArrayList<RuleOfRestriction>();
		}
		return memoryCacheRulesOfRestriction;
	}
	public void addMemoryCacheRuleOfRestriction(RuleOfRestriction ruleOfRestriction) {
		getMemoryCacheRulesOfRestriction().add(ruleOfRestriction);
	}
	
	/**
	 * The disk cache is created here but not opened; call initDiskCache() before using the disk
	 * methods.
	 */
	public CraigslistMutableLruCache(final File diskCacheDir, int memoryCacheSize, int diskCacheSize) {
        mDiskLruCache = new CraigslistDiskLruCache(diskCacheDir, diskCacheSize);
        mMemoryLruCache = new CraigslistMemoryLruCache(memoryCacheSize);
    }
	
	private CraigslistDiskLruCache getDiskLruCache() {
		return mDiskLruCache;
	}
	
	private CraigslistMemoryLruCache getMemoryLruCache() {
		return mMemoryLruCache;
	}
	
	/**
	 * Returns an open stream on the disk entry for url, filling it on a miss. Returns null when
	 * the url gives no key or the disk cache is not open.
	 */
	public FileInputStream stream(String url) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().stream(url);
		} else {
			return null;
		}
	}
	
	/**
	 * Same as stream(url), but a miss is filled from the given stream.
	 */
	public FileInputStream stream(String url, InputStream inputStream) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().stream(url, inputStream);
		} else {
			return null;
		}
	}
	
	/**
	 * Rules are checked in the order they were added, and the first match skips the store. With no
	 * rules every bitmap is stored. The put() result is ignored.
	 */
	public void putToMem(String data, Bitmap value) {
		for (RuleOfRestriction ruleOfRestriction : getMemoryCacheRulesOfRestriction()) {
			if (ruleOfRestriction.isRestricted(data, value)) {
				return;
			}
		}
		getMemoryLruCache().put(data, value);
	}
	
	/**
	 * The memory cache configures no reusable set, so this currently always returns null.
	 */
	public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
		if (getMemoryLruCache() != null) {
			return getMemoryLruCache().getBitmapFromReusableSet(options);
		} else {
			return null;
		}
	}
	
	public Bitmap getFromMem(String key) {
		if (getMemoryLruCache() != null) {
			return getMemoryLruCache().get(key);
		} else {
			return null;
		}
	}

	/**
	 * The key is hashed inside the disk cache, so pass the same raw key that was used to store the
	 * entry.
	 */
	public Bitmap getFromDisk(String key, int reqWidth, int reqHeight) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().get(key, reqWidth, reqHeight);
		} else {
			return null;
		}
	}
	
	/**
	 * Can return a file Uri even before initDiskCache(), because it only checks the directory.
	 */
	public Uri getUriFromDisk(String key) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().getUri(key);
		} else {
			return null;
		}
	}
	
	public void clearMemoryCache() {
		if (getMemoryLruCache() != null) {
			getMemoryLruCache().clear();
		}
	}
	
	public void removeAtDiskCache(String key) {
		if (getDiskLruCache() != null) {
			getDiskLruCache().remove(key);
		}
	}
	
	public void initDiskCache() {
		if (getDiskLruCache() != null) {
			getDiskLruCache().init();
		}
	}
	
	public void close(){
		if (getDiskLruCache() != null) {
			getDiskLruCache().close();
		}
	}

	/**
	 * A null set is ignored rather than clearing the current entries.
	 */
	public void setStrongEntries(HashSet<String> strongEntries) {
		if (getDiskLruCache() != null && strongEntries != null) {
			getDiskLruCache().setStrongEntries(strongEntries);
		}
	}
	
	public void addStrongEntries(HashSet<String> strongEntries) {
		if (getDiskLruCache() != null && strongEntries != null) {
			getDiskLruCache().addStrongEntries(strongEntries);
		}
	}
	
	public void removeStrongEntries(HashSet<String> strongEntries) {
		if (getDiskLruCache() != null && strongEntries != null) {
			getDiskLruCache().removeStrongEntries(strongEntries);
		}
	}

	/**
	 * Describes one image load: the source data, the target size and how it is displayed. The
	 * placeholder, shifts, scale types and fade flag do not affect equality.
	 */
	public static class ImageParams {
        /**
         * Means "no resize" only when both width and height are set to it, as isOrigImage()
         * checks.
         */
        public static final int IMAGE_ORIGINAL = -1;
        
        private int mDrawableShiftX;
        private int mDrawableShiftY;
        private int mPlaceholderResourceId = 0;
        private String mData;
        private int mWidth;
        private int mHeight;
        private ImageView.ScaleType mScaleTypeBefore = ImageView.ScaleType.FIT_CENTER;
        private ImageView.ScaleType mScaleTypeAfter = ImageView.ScaleType.FIT_CENTER;
        private boolean mIsFadeInBitmap = false;

        /**
         * Square target: new ImageParams("a", 100) equals new ImageParams("a", 100, 100).
         */
        public ImageParams(String data, int widthAndHeight) {
        	mData = data;
            mHeight = mWidth = widthAndHeight;
        }
        
        public ImageParams(String data, int width, int height) {
        	mData = data;
            this.mWidth = width;
            this.mHeight = height;
        }

        public int getDrawableShiftX() {
            return mDrawableShiftX;
        }

        public void setDrawableShiftX(int mDrawableShiftX) {
            this.mDrawableShiftX = mDrawableShiftX;
        }

        public int getDrawableShiftY() {
            return mDrawableShiftY;
        }

        public void setDrawableShiftY(int mDrawableShiftY) {
            this.mDrawableShiftY = mDrawableShiftY;
        }

        public ImageView.ScaleType getScaleTypeBefore() {
            return mScaleTypeBefore;
        }

        /**
         * A null argument is ignored, so the scale type is never null.
         */
        public void setScaleTypeBefore(ImageView.ScaleType scaleType) {
        	if (scaleType != null) {
        		mScaleTypeBefore = scaleType;
        	}
        }

        public ImageView.ScaleType getScaleTypeAfter() {
            return mScaleTypeAfter;
        }

        public void setScaleTypeAfter(ImageView.ScaleType scaleType) {
        	if (scaleType != null) {
        		mScaleTypeAfter = scaleType;
        	}
        }
        
        public boolean isOrigImage() {
        	return mWidth == IMAGE_ORIGINAL && mHeight == IMAGE_ORIGINAL;
        }

		public String getData() {
			return mData;
		}

		public int getHeight() {
			return mHeight;
		}

		public int getWidth() {
			return mWidth;
		}

        public int getPlaceholderResourceId() {
            return mPlaceholderResourceId;
        }

        /**
         * Returns this so calls can be chained after the constructor.
         */
        public ImageParams setPlaceholderResourceId(int mPlaceholderResourceId) {
            this.mPlaceholderResourceId = mPlaceholderResourceId;
            return this;
        }

        public boolean isFadeInBitmap() {
			return mIsFadeInBitmap;
		}

		public void setFadeInBitmap(boolean isFadeInBitmap) {
			this.mIsFadeInBitmap = isFadeInBitmap;
		}

		/**
		 * Hashes the same three fields that equals() compares, so equal params share a hash code
		 * and work as map keys.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((mData == null) ? 0 : mData.hashCode());
			result = prime * result + mHeight;
			result = prime * result + mWidth;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ImageParams other = (ImageParams) obj;
			if (mData == null) {
				if (other.mData != null)
					return false;
			} else if (!mData.equals(other.mData))
				return false;
			if (mHeight != other.mHeight)
				return false;
			if (mWidth != other.mWidth)
				return false;
			return true;
		}

		/**
		 * Returns only the data, which can be null.
		 */
		@Override
		public String toString() {
			return mData;
		}
	}
}
