/*
 * Shows one zoomable gallery image inside a container and handles a save request for it.
 * onInitViews runs once the image and container views are set. It wires a touch listener that
 * passes the zoom state to the notification aspect, and a single-tap detector that closes the page
 * with a back press. The image loads into a lazily created ImageViewEx sized to the container, and
 * its onLoaded copies the drawable into the visible view. notify handles ACTION_SAVE by saving the
 * bitmap under the MD5 of its URL and reporting the outcome through two toast runnables.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.view.HeadTrackingImageView;
import com.elsanix.library.view.ImageViewEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.CryptoManager;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GalleryPageFragment extends BaseManageableFragment {
    private static final String TAG = GalleryPageFragment.class.getSimpleName();

    /**
     * Created in onInitViews and fed every touch event, so single taps are detected alongside the
     * zoom handling.
     */
    private GestureDetector gestureDetector;

    protected String url;
    protected String adTitle;

    protected HeadTrackingImageView imageView;

    protected RelativeLayout container;

    /**
     * Built on first use and then reused. It is not added to the layout here and serves only as
     * the load target, so the fetcher's callbacks arrive here before the image is shown.
     */
    private ImageViewEx fakeImageView;

    protected RelativeLayout getContainer() {
        return container;
    }

    protected ImageViewEx getFakeImageView() {
        if (fakeImageView == null) {
            fakeImageView = new ImageViewEx(getActivity()) {

                @Override
                public void onLoaded() {
                    super.onLoaded();

                    HeadTrackingImageView imageView = getImageView();
                    // The visible view may be gone by the time the load finishes, because
                    // GalleryPageFragment_ clears it in onDestroyView.
                    if (imageView != null){
                        imageView.setImageDrawable(getDrawable());
                    }
                }

                @Override
                public void onCanceled(Object reason) {
                    super.onCanceled(reason);
                }
            };
        }

        return fakeImageView;
    }

    protected String getUrl() {
        return url;
    }

    protected HeadTrackingImageView getImageView() {
        return imageView;
    }

    protected void onInitViews() {
        // The description is set only for a non-empty title; otherwise the container keeps its
        // existing one.
        if (!TextUtils.isEmpty(adTitle)) {
            getContainer().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_image_for, adTitle));
        }

        gestureDetector = new GestureDetector(getActivity(), new SingleTapConfirm());

        getImageView().setOnTouchListener(new View.OnTouchListener() {
            private JoinPoint.StaticPart ajc$tjp_0;

            {
                ajc$preClinit();
            }

            // Join point metadata passed to the notification aspect.
            private void ajc$preClinit() {
                Factory factory = new Factory("GalleryPageFragment.java", getClass());
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "disableTouchEventsOnViewTab",
                                "com.elsanix.library.fragment.GalleryPageFragment$2", "boolean", "zoomed", "", "void"),
                        128);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, pinches and moves included, before this method
                // decides whether to consume it.
                gestureDetector.onTouchEvent(event);

                // Two or more pointers mean a pinch, so the event is consumed and zoomed is
                // reported as true without reading the current zoom.
                if (event.getPointerCount() >= 2) {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "It's multi touch. Will make zoom.");
                    disableTouchEventsOnViewTab(true);
                    return true;
                }

                // Apart from pinches, only move events are examined; downs and ups return false,
                // so the view's own touch handling still gets them.
                if (event.getAction() != MotionEvent.ACTION_MOVE) return false;

                float zoom = getImageView().getCurrentZoom();
                boolean isZoomed = isZoomed(zoom);

                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Is it zoomed: " + isZoomed);

                // Disable parent view to handle touch events when image zoomed.
                disableTouchEventsOnViewTab(isZoomed);
                return isZoomed;
            }

            // The method does nothing itself beyond building a join point that carries zoomed and
            // handing it to NotificationsAspect's before advice, tagged with the gallery receiver
            // resource.
            @ANotify(vvalue = R.string.receiver_fragment_gallery)
            public void disableTouchEventsOnViewTab(boolean zoomed) {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, Conversions.booleanObject(zoomed));
                NotificationsAspect.aspectOf()
                        .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
            }

            // A zoom more than 10% away from 1.0 counts as zoomed: 1.05 does not, while 1.15 and
            // 0.85 do.
            private boolean isZoomed(float zoom) {
                return zoom > 1.1f || zoom < 0.9f;
            }
        });

        getImageView().maintainZoomAfterSetImage(false);

        final String imageUrl = getUrl();

        if (!TextUtils.isEmpty(imageUrl)) {
            // Posting to the container's queue runs the load later, when its width and height can
            // be read as the target size; the null check covers a container cleared in the
            // meantime.
            getContainer().post(new Runnable() {
                @Override
                public void run() {
                    View p = getContainer();
                    if(p != null) {
                        int width = p.getWidth();
                        int height = p.getHeight();
                        loadImage(getFakeImageView(), imageUrl, width, height);
                    }
                }
            });

        }
    }

    private void loadImage(ImageViewEx imageView, String imageUrl, int width, int height) {
        // Delegates to the shared image fetcher, which loads the URL into the given ImageViewEx at
        // width by height.
        CraigslistApplication.getImageFetcher().loadImage(imageUrl, width, height, imageView);
    }

    @Override
    public Object notify(Bundle data) {
        // Only ACTION_SAVE is handled here; any other action falls through to super.notify.
        int action = extractAction(data);

        switch (action) {
            case Constants.ACTION_SAVE: {

                String imageUrl = getUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        // Hashing the URL gives the same saved name for the same image every time;
                        // the hash is passed twice, and $4 and $5 supply the saved and not-saved
                        // toasts.
                        String url = CryptoManager.getInstance().md5(imageUrl);
                        CraigslistApplication.getImageFetcher().saveBitmap(CraigslistApplication_.getInstance(), imageUrl, 600, 450, url, url,
                                new GalleryPageFragment$4(this), new GalleryPageFragment$5(this));
                        // true means the save was started; an exception from hashing or starting
                        // the save is logged in debug builds and the method returns false.
                        return true;
                    } catch (Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, null, e);
                    }
                }

                return false;
            }
        }

        return super.notify(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The image view receives the new configuration before the base class handles it.
        imageView.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.onBackPressed();
            }
            return true;
        }

    }

}
