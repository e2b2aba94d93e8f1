/*
 * Keeps one process-wide MigrateCLtoBP whose two database helpers come from their own singletons.
 * The first getInstance_ call builds it with the application context and runs init_; later calls
 * ignore their context.
 */
package com.elsanix.library.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MigrateCLtoBP_ extends MigrateCLtoBP {

    private Context context_;
    private static MigrateCLtoBP_ instance_;

    private MigrateCLtoBP_(Context context) {
        context_ = context;
    }

    public static MigrateCLtoBP_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is active while init_ runs, and the caller's previous notifier is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance_ = new MigrateCLtoBP_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dbHelper = DbHelper_.getInstance_(context_);
        backpageDbHelper = BackpageDbHelper_.getInstance_(context_);
    }

}
