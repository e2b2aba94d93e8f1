/*
 * Lazily builds one shared DbHelper from the application context on the first call and returns the
 * same instance afterwards, ignoring the context argument once the instance exists. The current
 * view-change notifier is set aside while init_ runs and put back afterwards.
 */
package com.elsanix.library.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbHelper_ extends DbHelper {

    private static DbHelper_ instance_;
    private Context context_;

    private DbHelper_(Context context) {
        super(context);
        context_ = context;
    }

    public static DbHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DbHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
