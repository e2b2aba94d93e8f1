/*
 * Base for banner custom events. loadBanner stores the listener and then calls the subclass's
 * loadBannerInternal, which reaches it through getCustomEventBannerListener. buildAdView asks the
 * subclass for the root layout and fills it with a 50 dp image and a column of title, description
 * and display URL. A tap anywhere opens the click URL. The image downloads on a background thread
 * and is set on the main thread later.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mopub.common.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Shared part of the app's custom-event banners: keeps the banner listener, and renders a listing
 * (image, title, description, display URL) that opens its click URL in the browser.
 */
public abstract class CustomEventBannerCore {
    private CustomEventBanner.CustomEventBannerListener customEventBannerListener;

    public void loadBanner(Context context, CustomEventBanner.CustomEventBannerListener listener,
                           Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Stored first, so the listener is already available while loadBannerInternal runs.
        customEventBannerListener = listener;
        loadBannerInternal(context, localExtras, serverExtras);
    }

    public CustomEventBanner.CustomEventBannerListener getCustomEventBannerListener() {
        return customEventBannerListener;
    }

    public abstract void loadBannerInternal(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract CustomEventBannerRelativeLayout buildRootAdView(Context context, CustomEventBannerModel model);

    public View buildAdView(final Context context, final CustomEventBannerModel model) {
        CustomEventBannerRelativeLayout root = buildRootAdView(context, model);
        int size = Utils.dpiToPixels(50, context);
        ImageView image = new ImageView(context);
        // The RIGHT_OF rule below refers to the image by id, so the image needs a generated one.
        image.setId(View.generateViewId());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new RelativeLayout.LayoutParams(size, size));
        // Returns at once. The image stays empty until the download finishes, and for good if it
        // fails.
        loadImage(image, model.getImageUrl());

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{model.getTitle(), model.getDescription(), model.getDisplayUrl()}) {
            TextView view = new TextView(context);
            view.setSingleLine(true);
            view.setText(text);
            texts.addView(view);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, image.getId());
        root.addView(texts, params);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = model.getClickUrl();
                // A null or empty click URL makes the tap do nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Utils.openInBrowser is tried only when the context is an Activity. If it returns
                // false, or the context isn't one, an ACTION_VIEW intent is started.
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context.
                if (!(context instanceof Activity && Utils.openInBrowser((Activity) context, url))) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        return root;
    }

    /** Nothing to free: the listener is kept, since a late network answer still reports to it. */
    public void onInvalidate() {
    }

    private static void loadImage(final ImageView image, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The handler is bound to the main looper so the bitmap is set on the UI thread, since
        // views can't be touched from the download thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    // decodeStream gives null for data it can't decode, which leaves the image
                    // empty.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                    // the banner shows without its image
                }
            }
        }).start();
    }
}
