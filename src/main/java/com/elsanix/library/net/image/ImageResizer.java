/*
 * Adds to the image worker the decoding of bitmaps scaled toward a target size. Decoding takes two
 * passes: the first reads only the image bounds, then inSampleSize picks the largest power of two
 * that keeps both sides at or above the target, and the second pass decodes with that sample.
 * createOptimizedCopy then scales the result down to fit exactly and writes it as a JPEG file in
 * the cache folder.
 */
package com.elsanix.library.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Image worker that decodes bitmaps scaled down to a requested size.
 */
public abstract class ImageResizer extends ImageWorker {
    protected int mImageWidth;
    protected int mImageHeight;

    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        super(context);
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    /**
     * Decodes the stream sampled down to at least the requested size; a zero size keeps the full
     * image. Returns null when the stream cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromStream(FileInputStream stream, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            options.inSampleSize = inSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // The bounds pass uses up the stream, so the file channel is rewound to the start
            // before the real decode. This rewind is why the parameter must be a FileInputStream.
            stream.getChannel().position(0);
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes a JPEG copy of the image at most maxWidth x maxHeight into the cache folder and
     * returns its path, or "" when the image cannot be read.
     */
    public static String createOptimizedCopy(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A content stream cannot be rewound, so the uri is opened twice: once for the bounds
            // and once for the pixels.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = inSampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return "";
            }
            // Sampling only halves the size, so this step finishes the fit. Example: a 1200x900
            // decode with a 1000x1000 limit gives scale min(1, 0.83, 1.11) = 0.83 and a result of
            // 1000x750. An image already inside the limit keeps scale 1.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // Every call creates a new, uniquely named file in the cache folder; this code never
            // deletes it.
            File file = File.createTempFile("upload_", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Doubles the sample while one more halving still leaves both sides at or above the request.
     * Example: 4000x3000 with a request of 1000x1000 moves to 2, because 2000x1500 fits, then
     * stops, because 1000x750 falls short in height. Any request side of zero or less keeps the
     * sample at 1, which means full size.
     */
    private static int inSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        return sample;
    }
}
