/*
 * Lazily creates one shared ImageRequestSequence per process and keeps the application context.
 * init_ has nothing to inject, and the view-change notifier is nulled while the instance is built
 * and put back afterwards.
 */
package com.elsanix.library.model;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageRequestSequence_ extends ImageRequestSequence {
    private static ImageRequestSequence_ instance_;
    private Context context_;

    private ImageRequestSequence_(Context context) {
        context_ = context;
    }

    public static ImageRequestSequence_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ImageRequestSequence_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
