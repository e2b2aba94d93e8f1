/*
 * Runs a subclass's processBitmap on a shared pool of three background threads and posts the
 * result to the main thread for display. The view's tag records the data it was last asked to
 * show. A result is applied only if the tag still equals its data, so a reused view ignores loads
 * that are out of date.
 */
package com.elsanix.library.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps off the main thread and sets them on image views; a view that was given other
 * data meanwhile keeps its new image.
 */
public abstract class ImageWorker {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler UI = new Handler(Looper.getMainLooper());

    protected final Context mContext;

    protected ImageWorker(Context context) {
        mContext = context;
    }

    public void loadImage(final Object data, final ImageView imageView) {
        if (data == null || imageView == null) {
            return;
        }
        imageView.setTag(data);
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = processBitmap(data);
            UI.post(() -> {
                // A null result is dropped, leaving the view's current image in place.
                if (bitmap != null && data.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    public abstract Bitmap processBitmap(Object data);
}
