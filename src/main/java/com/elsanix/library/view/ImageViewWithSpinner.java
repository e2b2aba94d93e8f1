/*
 * Starts an image load by url, clears the old picture at once, and switches to the "after" scale
 * type once the fetcher reports that the image is in. Every load overload ends in the
 * five-argument one, which stores the url that cancel checks later. onLoaded and onCanceled belong
 * to ImageViewEx and are driven by the fetcher.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elsanix.library.CraigslistApplication;

/**
 * Image view that loads a picture by url through the application's image fetcher; while the load
 * runs it keeps its own scale type, and takes the "after" scale type once the image has arrived.
 */
public class ImageViewWithSpinner extends ImageViewEx {

    private ScaleType scaleTypeAfter;
    /**
     * Last url requested; cancel acts only while it is set.
     */
    private String url;

    public ImageViewWithSpinner(Context context) {
        super(context);
    }

    public ImageViewWithSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewWithSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScaleTypeAfter(ScaleType scaleType) {
        this.scaleTypeAfter = scaleType;
    }

    public void load(String url, boolean personals) {
        load(url, personals, false);
    }

    public void load(String url, boolean personals, boolean fitView) {
        // With fitView the request size is the view's current size, which is 0 by 0 if the view
        // has not been laid out yet. Without fitView both sizes are 0.
        load(url, personals, fitView, fitView ? getWidth() : 0, fitView ? getHeight() : 0);
    }

    public void load(String url, boolean personals, boolean fitView, int width, int height) {
        this.url = url;
        // Clearing first keeps the old image from showing while the new one loads. If no fetcher
        // exists, the view stays empty but the url is still stored, so cancel still acts.
        setImageDrawable(null);
        if (url != null && CraigslistApplication.getImageFetcher() != null) {
            CraigslistApplication.getImageFetcher().loadImage(url, width, height, this);
        }
    }

    public void cancel() {
        // Clearing url first means a second cancel does nothing until the next load.
        if (url != null) {
            url = null;
            onCanceled(null);
        }
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // load never switches back to the earlier scale type, so once this runs, the after type
        // stays in place for later loads too.
        if (scaleTypeAfter != null) {
            setScaleType(scaleTypeAfter);
        }
    }
}
