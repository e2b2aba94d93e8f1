/*
 * Inserts a bitmap into the device gallery through MediaStore.Images.Media.insertImage and reports
 * success only when that call returns a non-null location.
 */
package com.elsanix.library.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Saves bitmaps to the device's picture gallery.
 */
public final class ImageSaveHelper {
    public static boolean saveBitmapToGalleryJPGFile(Context context, Bitmap bitmap, String title, String description)
            throws IOException {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description) != null;
    }
}
