/*
 * Decodes an image file to a Bitmap, subsampled when a positive size is asked for, so that a large
 * image isn't decoded at full resolution.
 */
package com.helpshift.support.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageLoader {
    /** reqSize is the wanted larger side in pixels, or -1 for the full image. */
    public static Bitmap loadBitmap(String path, int reqSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (reqSize > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int larger = Math.max(options.outWidth, options.outHeight);
            // A 4000 px side with reqSize 1080 gives 3, which the decoder rounds down to 2. An
            // unreadable file reports -1 and a small image gives 0, so the floor of 1 means no
            // subsampling.
            options.inSampleSize = Math.max(1, larger / reqSize);
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
