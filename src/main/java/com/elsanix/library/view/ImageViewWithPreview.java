/*
 * Fills the thumbnail either through the application's image fetcher or by decoding a local file.
 * It relies on ImageViewEx calling onLoaded to set imageLoaded once a non-null bitmap arrives;
 * clear and setImageLoaded reset the flag. The two progress flags only change alpha, giving half
 * opacity while either is set.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.elsanix.library.CraigslistApplication;

/**
 * Thumbnail of a photo of a post: loads a posted image by url or a local file being uploaded,
 * remembers whether the image has arrived, and dims itself while a progress state is shown.
 */
public class ImageViewWithPreview extends ImageViewEx {

    private boolean imageLoaded;
    private boolean progressIndeterminate;
    private boolean showProgressAlways;

    public ImageViewWithPreview(Context context) {
        super(context);
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void load(String url) {
        setImageDrawable(null);
        // With no fetcher the view simply stays empty. The current width and height are passed as
        // the target size, and both are 0 before layout.
        if (CraigslistApplication.getImageFetcher() != null) {
            CraigslistApplication.getImageFetcher().loadImage(url, getWidth(), getHeight(), this);
        }
    }

    public void loadLocalFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Doubles the sample size while the halved decode still reaches the view's larger side.
        // Example: a 4000-pixel side and a 500-pixel view give 2000, 1000 and 500 at sample sizes
        // 2, 4 and 8; 250 stops the loop, so 8 is used. An unmeasured view counts as size 1 and
        // samples down close to a single pixel.
        int size = Math.max(1, Math.max(getWidth(), getHeight()));
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Recorded after the base hook runs, and only on a non-null bitmap, since that is when
        // ImageViewEx calls onLoaded.
        imageLoaded = true;
    }

    public boolean isLoaded() {
        return imageLoaded;
    }

    public void setImageLoaded(boolean imageLoaded) {
        this.imageLoaded = imageLoaded;
    }

    public void setProgressIndeterminate(boolean progressIndeterminate) {
        this.progressIndeterminate = progressIndeterminate;
        updateProgress();
    }

    public void setShowProgressAlways(boolean showProgressAlways) {
        this.showProgressAlways = showProgressAlways;
        updateProgress();
    }

    private void updateProgress() {
        setAlpha(progressIndeterminate || showProgressAlways ? 0.5f : 1f);
    }

    public void clear() {
        imageLoaded = false;
        // Clearing the drawable does not call onLoaded, so imageLoaded stays false until a new
        // bitmap arrives.
        setImageDrawable(null);
    }
}
