/*
 * Decodes and resizes images that another component downloads into the application's mutable LRU
 * cache. Both the bitmap path and the gallery save poll that cache once a second for up to 20
 * seconds, but only while the network counts as available, and then decode the stream to the
 * requested size. The gallery save runs through BackgroundAspectV2, and network availability is
 * read through NetworkAspect. Each of these aspects receives a closure around this class's own
 * body method.
 */
package com.elsanix.library.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.CraigslistMutableLruCache.ImageParams;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.NetworkAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANetworkAvailability;
import com.velvetro.utils.common.helpers.Logger;

import java.io.FileInputStream;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A subclass of {@link ImageResizer} that decodes and resizes images taken from the shared image cache.
 */
public final class ImageFetcher extends ImageResizer {
    private static final String TAG = ImageFetcher.class.getSimpleName();
    // Networking
    @ANetworkAvailability
    private boolean networkAvailable;

    /**
     * Join point describing saveBitmap's signature; it is built once in the static initializer and
     * passed to BackgroundAspectV2 on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageFetcher.java", ImageFetcher.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveBitmap",
                "com.elsanix.library.net.image.ImageFetcher",
                "android.content.Context:java.lang.String:int:int:java.lang.String:java.lang.String:java.lang.Runnable:java.lang.Runnable",
                "context:url:width:height:title:description:success:failed", "", "void"), 110);
    }

    /**
     * Initialize providing the target image width and height.
     * 
     * @param context
     * @param imageWidth
     * @param imageHeight
     */
    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        super(context, imageWidth, imageHeight);
    }

    /**
     * Wraps the URL and size into ImageParams, so processBitmap later takes the path that decodes.
     */
    public void loadImage(String imageUrl, int width, int height, ImageView imageView) {
        loadImage(new ImageParams(imageUrl, width, height), imageView);
    }

    /**
     * Loads the bitmap for the given data from the image cache.
     * 
     * @param data The data to load the bitmap, either image params or a plain value
     * @return The decoded and resized bitmap, or null
     */
    @Override
    public Bitmap processBitmap(Object data) {
        // ImageParams supply both the cache key and the size. Any other value is turned into a
        // string key with no size.
        if (data instanceof ImageParams) {
            ImageParams imageParams = (ImageParams)data;
            return processBitmap(imageParams.getData(), imageParams);
        } else {
            return processBitmap(String.valueOf(data), null);
        }
    }

    /**
     * Only calls carrying ImageParams decode. A plain value still waits on the cache, but then the
     * stream is closed and null is returned.
     */
    private Bitmap processBitmap(String data, ImageParams imageParams) {
        return processBitmap(data, imageParams, imageParams != null);
    }

    private Bitmap processBitmap(String data, ImageParams imageParams, boolean download) {
        final String dataString = data;
        // With isOrigImage the fetcher's own configured size replaces the requested one; without
        // params the size is 0 by 0.
        int width = (imageParams != null) ? (imageParams.isOrigImage() ? getImageWidth() : imageParams.getWidth()) : 0;
        int height = (imageParams != null) ? (imageParams.isOrigImage() ? getImageHeight() : imageParams.getHeight()) : 0;
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        long start = System.currentTimeMillis();
        // Wait background load new image...
        while (isNetworkAvailable() && fileInputStream == null && System.currentTimeMillis() - start < 20 * 1000) {
            fileInputStream = CraigslistApplication_.getInstance().getMutableLruCache()
                    .stream(dataString);
            if (fileInputStream == null) {
                // Wait a second then check the cache again
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, ex);
                    }
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "Stream image: " + (System.currentTimeMillis() - start) + "ms (isEmpty: " + (fileInputStream == null) + ")");
        }

        try {
            // Nothing is decoded on a timeout or when download is false, so the result is null.
            if (download && fileInputStream != null) {
                bitmap = decodeSampledBitmapFromStream(fileInputStream, width, height);
            }
        } finally {
            closeQuietly(fileInputStream);
        }
        return bitmap;
    }

    /**
     * Waits for the cached image, decodes it and saves it to the gallery as a JPG file.
     * 
     * @param context
     * @param url
     * @param width
     * @param height
     * @param title
     * @param description
     * @param success run when the image was saved
     * @param failed run when the image could not be saved
     */
    @ABackground
    public void saveBitmap(Context context, final String url, final int width, final int height,
            String title, String description, final Runnable success, final Runnable failed) {
        // Packs the arguments into a join point and a state array; BackgroundAspectV2 receives a
        // closure over that state, which leads to saveBitmap_aroundBody0.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{context, url, Conversions.intObject(width), Conversions.intObject(height), title, description, success, failed});
        Object[] state = {this, context, url, Conversions.intObject(width), Conversions.intObject(height), title, description, success, failed, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ImageFetcher$AjcClosure1(state), point);
    }

    /**
     * Uses the same 20-second cache wait as processBitmap. success runs only when the gallery save
     * reports true. failed runs in every other case: a null context, a timeout, a null bitmap, a
     * false save or an IOException.
     */
    static final void saveBitmap_aroundBody0(ImageFetcher fetcher, Context context, final String url, final int width, final int height,
            String title, String description, final Runnable success, final Runnable failed, JoinPoint point) {
        long start = System.currentTimeMillis();
        FileInputStream stream = null;
        // Wait background load new image...
        while (fetcher.isNetworkAvailable() && stream == null && System.currentTimeMillis() - start < 20 * 1000) {
            stream = CraigslistApplication_.getInstance().getMutableLruCache().stream(url);
            if (stream == null) {
                // Wait a second then check the cache again
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, ex);
                    }
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "Stream image: " + (System.currentTimeMillis() - start) + "ms (isEmpty: " + (stream == null) + ")");
        }
        boolean saved = false;
        if (context != null && stream != null) {
            try {
                Bitmap bitmap = decodeSampledBitmapFromStream(stream, width, height);
                if (bitmap != null) {

                    saved = ImageSaveHelper.saveBitmapToGalleryJPGFile(context, bitmap, title, description);

                    // success runs while the cache stream is still open; it is closed only
                    // afterwards.
                    if (saved) {
                        if (success != null) {
                            success.run();
                        }
                    }

                }
            } catch (IOException ex) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, ex);
                }
            }
        }
        // Closed before failed runs, so the failure callback sees no open stream.
        closeQuietly(stream);
        if (!saved) {
            if (failed != null) {
                failed.run();
            }
        }
    }

    /**
     * Close errors are swallowed and logged only in debug builds, so cleanup never hides the
     * method's own result.
     */
    private static void closeQuietly(FileInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ex) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, ex);
                }
            }
        }
    }

    private boolean isNetworkAvailable() {
        // The network aspect answers the field read with the device's connectivity.
        return NetworkAspect.aspectOf().ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834(
                new ImageFetcher$AjcClosure3(new Object[]{this}));
    }

    /**
     * Returns the annotated field as it stands, bypassing the aspect; this is the body behind the
     * closure that isNetworkAvailable hands to NetworkAspect.
     */
    static final boolean networkAvailable_aroundBody2(ImageFetcher fetcher) {
        return fetcher.networkAvailable;
    }
}
