/*
 * Keeps one lazily created NetworkServiceExt_, built from the application context of whichever
 * context first asks for it.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkServiceExt_
    extends NetworkServiceExt
{

    private Context context_;
    private static NetworkServiceExt_ instance_;

    private NetworkServiceExt_(Context context) {
        context_ = context;
    }

    /**
     * Returns the application-wide singleton instance.
     * 
     */
    public static NetworkServiceExt_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and initialised,
            // then the previous notifier is restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NetworkServiceExt_(context.getApplicationContext() );
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
