/*
 * Pinch zoom comes from a ScaleGestureDetector that is fed every touch event. Each scale step
 * clamps the running zoom to between 1 and 4. It then applies only the ratio to the previous zoom
 * onto the current image matrix, pivoting on the fingers' focus point. currentZoom is shared with
 * setImageDrawable and onConfigurationChanged, which reset it to 1 and restore FIT_CENTER.
 * maintainZoom suppresses only the reset on an image change.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Full-screen gallery image that zooms with a pinch (from 1x to 4x around the fingers); unless
 * told to keep it, a new image starts unzoomed.
 */
public class HeadTrackingImageView extends ImageViewEx {

    private final Matrix zoomMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float currentZoom = 1f;
    private boolean maintainZoom;

    public HeadTrackingImageView(Context context) {
        super(context);
        init(context);
    }

    public HeadTrackingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadTrackingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at zoom 3 a scale factor of 1.5 gives 4.5, which is clamped to 4, so
                // factor is 4/3. At zoom 1, a pinch inward stays at 1 with a factor of 1, so the
                // matrix is unchanged.
                float zoom = Math.max(1f, Math.min(4f, currentZoom * detector.getScaleFactor()));
                float factor = zoom / currentZoom;
                currentZoom = zoom;
                // The MATRIX scale type is needed for setImageMatrix to take effect. The current
                // matrix is copied first, so the new scale composes with the existing fit and
                // earlier zoom steps.
                setScaleType(ScaleType.MATRIX);
                zoomMatrix.set(getImageMatrix());
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Resets only when the image is zoomed or in MATRIX mode, which avoids a needless
        // scale-type change on every unzoomed image load.
        if (!maintainZoom && (currentZoom != 1f || getScaleType() == ScaleType.MATRIX)) {
            currentZoom = 1f;
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /**
     * A new screen size starts the image unzoomed again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentZoom = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void maintainZoomAfterSetImage(boolean maintainZoom) {
        this.maintainZoom = maintainZoom;
    }
}
