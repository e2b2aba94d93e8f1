/*
 * Wraps one AdLoader run. load starts it, and the loader reports back through the
 * ChainManagerListener methods. The item then stores the result and passes itself to its
 * AdQueueListener. cancel sets a flag first, so any late result is dropped, and then destroys the
 * loader.
 */
package com.openx.view.plugplay.models;

import android.content.Context;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.loader.AdLoader;
import com.openx.view.plugplay.loader.ChainManagerListener;
import com.openx.view.plugplay.response.AdResponse2;

import java.util.ArrayList;

/** One load of an ad request; keeps the ads and refresh settings it brought. */
public class AdQueueItem implements ChainManagerListener {
    private final AdRequest request;
    private final AdQueueListener listener;
    private final AdLoader loader;
    private boolean cancelled;
    public RefreshSettings settings;
    public AdResponse2 response;

    public AdQueueItem(Context context, AdRequest request, AdQueueListener listener) throws AdException {
        this.request = request;
        this.listener = listener;
        // The loader is created at construction, and this constructor may throw AdException.
        this.loader = new AdLoader(context, this);
    }

    public void load() {
        loader.loadAd(request);
    }

    public void cancel() {
        cancelled = true;
        loader.destroy();
    }

    @Override
    public void onAdsLoaded(ArrayList<Ad2> ads, RefreshSettings refreshSettings) {
        if (!cancelled) {
            // Fields are set before the listener is called, so it can read settings and response
            // from the item.
            settings = refreshSettings;
            response = new AdResponse2(ads);
            listener.onItemLoaded(this);
        }
    }

    @Override
    public void onError(AdException e) {
        if (!cancelled) {
            listener.onItemLoadFailed(e, this);
        }
    }
}
