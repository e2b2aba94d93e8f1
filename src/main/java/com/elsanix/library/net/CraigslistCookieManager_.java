/*
 * Gives a single lazily created CraigslistCookieManager for the whole process. getInstance_ builds
 * it once, on the application context. The view-change notifier is swapped out while it is built
 * and put back afterwards.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CraigslistCookieManager_
    extends CraigslistCookieManager
{

    private Context context_;

    private CraigslistCookieManager_(Context context) {
        context_ = context;
    }

    public static CraigslistCookieManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // The application context is used so the singleton never holds on to the caller's
            // context.
            instance_ = new CraigslistCookieManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    private static CraigslistCookieManager_ instance_;

}
