/*
 * Singleton subclass of PushNotificationManager bound to the application context and created on
 * the first getInstance_ call.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushNotificationManager_ extends PushNotificationManager {
    private Context context;
    private static PushNotificationManager_ instance;

    private PushNotificationManager_(Context context) {
        this.context = context;
    }

    public static PushNotificationManager_ getInstance_(Context context) {
        if (instance == null) {
            // Clears the view-change notifier while constructing and restores the previous one
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, not the caller's, so the singleton holds no
            // activity; later calls ignore their context argument.
            instance = new PushNotificationManager_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        mContext = context;
    }

}
