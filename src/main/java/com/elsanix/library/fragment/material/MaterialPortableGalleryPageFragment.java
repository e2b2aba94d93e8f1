/*
 * One page of an image gallery: it loads a single URL into a spinner image view, sized to the
 * screen width and imageHeight. An ImageLoadReceiver keyed by parentHashcode drives loading and
 * cancelling through its listener. A tap on the image raises a notification through
 * NotificationsAspect's before advice, carrying that page's URL. onInitViews needs container,
 * imageView, url, personals, imageHeight and parentHashcode to be set first.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.receivers.ImageLoadReceiver;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ScreenSizeManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class MaterialPortableGalleryPageFragment extends BaseManageableFragment {

    private static final String TAG = MaterialPortableGalleryPageFragment.class.getSimpleName();

    /**
     * Loading receiver
     */
    private ImageLoadReceiver imageLoadReceiver;

    /**
     * Images load was canceled
     */
    private final AtomicBoolean imagesLoadCanceled = new AtomicBoolean();

    protected RelativeLayout container;

    protected ImageViewWithSpinner imageView;

    protected String url;

    protected boolean personals;

    protected int imageHeight;

    protected int parentHashcode;

    protected RelativeLayout getContainer() {
        return container;
    }

    protected String getUrl() {
        return url;
    }

    protected ImageViewWithSpinner getImageView() {
        return imageView;
    }

    /**
     * Initialize views
     */
    protected void onInitViews() {
        // A new receiver is created on every onInitViews call. Its listener re-enters loadImage,
        // which re-reads the current URL, and cancelLoad.
        imageLoadReceiver = new ImageLoadReceiver(parentHashcode);
        imageLoadReceiver.setListener(new ImageLoadReceiver.OnResultListener() {
            @Override
            public void onLoad() {
                MaterialPortableGalleryPageFragment.this.loadImage();
            }

            @Override
            public void onCancel() {
                MaterialPortableGalleryPageFragment.this.cancelLoad();
            }
        });

        getImageView().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);

        // The click listener captures this local copy, so a later change to the url field does not
        // change what a tap sends.
        final String url = getUrl();
        // With a null or empty URL, no click handler is installed and no load starts.
        if (!TextUtils.isEmpty(url)) {
            getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialPortableGalleryPageFragment.this.onPortableGalleryImageSelected(url);
                }
            });
            loadImage(url);
        }
    }

    private void cancelLoad() {
        // Cancelling is skipped when the image view is not yet bound. Otherwise the cancelled flag
        // is set and the view's own load is stopped.
        if (imageView != null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Cancel load for ad details gallery: " + url);
            imagesLoadCanceled.set(true);
            imageView.cancel();
        }
    }

    private void loadImage() {
        loadImage(getUrl());
    }

    private void loadImage(String url) {
        if (TextUtils.isEmpty(url)) return;

        ImageViewWithSpinner imageView = getImageView();
        if (imageView != null) {
            ScreenSizeManager screenSizeManager = ScreenSizeManager.getInstance();
            // If the screen size manager or its size is unavailable, the load is skipped silently
            // instead of failing.
            if (screenSizeManager == null) return;

            ScreenSizeManager.Size screenSize = screenSizeManager.screenSize();
            if (screenSize == null) return;

            // Width comes from the screen and height from imageHeight; the personals flag is
            // passed through. For example, on a 1080-pixel-wide screen with imageHeight 600, the
            // request is 1080 by 600.
            imageView.load(url, personals, false, screenSize.getWidth(), imageHeight);
        }
    }

    @ANotify(vvalue = R.string.receiver_ad_actions)
    private void onPortableGalleryImageSelected(String url) {
        // The URL is added as the join point's argument, so the before advice can read which image
        // was selected.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, url);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }


    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPortableGalleryPageFragment.java", MaterialPortableGalleryPageFragment.class);
        // Describes a private method, modifier "2", that takes one String parameter named url and
        // returns void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onPortableGalleryImageSelected", "com.elsanix.library.fragment.material.MaterialPortableGalleryPageFragment", "java.lang.String", "url", "", "void"), 127);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
