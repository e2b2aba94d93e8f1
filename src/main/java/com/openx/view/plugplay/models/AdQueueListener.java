/*
 * Both callbacks pass the item itself, letting one listener tell several loads apart.
 */
package com.openx.view.plugplay.models;

import com.openx.view.plugplay.error.AdException;

/** Told when a queued load has finished or failed. */
public interface AdQueueListener {
    void onItemLoaded(AdQueueItem item);
    void onItemLoadFailed(AdException exception, AdQueueItem item);
}
