/*
 * Lazily creates one shared ContentSourceConfig per process and fills its helper fields.
 * getInstance_ keeps the application context, not the caller's, and runs init_ before returning,
 * so getDbHelper and getSearchFiltersConfig see the injected singletons.
 */
package com.elsanix.library.model;

import android.content.Context;

import com.elsanix.library.db.BackpageDbHelper_;
import com.elsanix.library.db.DbHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentSourceConfig_ extends ContentSourceConfig {
    private static ContentSourceConfig_ instance_;
    private Context context_;

    private ContentSourceConfig_(Context context) {
        context_ = context;
    }

    public static ContentSourceConfig_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null during construction and restored afterwards,
            // so init_ runs outside any notifier the caller had active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ContentSourceConfig_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dbHelper = DbHelper_.getInstance_(context_);
        backpageDbHelper = BackpageDbHelper_.getInstance_(context_);
        searchFiltersConfig = SearchFiltersConfig_.getInstance_(context_);
    }
}
