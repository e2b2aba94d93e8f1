/*
 * Keeps one lazily created SearchFiltersConfig for the whole process, built with the application
 * context. Later calls return that same instance and ignore their context argument.
 */
package com.elsanix.library.model;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFiltersConfig_
    extends SearchFiltersConfig
{

    private Context context_;
    private static SearchFiltersConfig_ instance_;

    private SearchFiltersConfig_(Context context) {
        context_ = context;
    }

    public static SearchFiltersConfig_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SearchFiltersConfig_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
