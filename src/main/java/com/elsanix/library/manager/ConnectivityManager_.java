/*
 * Creates and holds the one ConnectivityManager instance. It is built lazily on the first request
 * with the application context, and the platform connectivity service is filled in at that point.
 * Later calls ignore their context argument.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConnectivityManager_ extends ConnectivityManager {
    private Context context_;

    private ConnectivityManager_(Context context) {
        context_ = context;
    }

    public static ConnectivityManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped for null during construction and
            // restored afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ConnectivityManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        connectivityManager = (android.net.ConnectivityManager) context_.getSystemService("connectivity");
    }

    private static ConnectivityManager_ instance_;
}
