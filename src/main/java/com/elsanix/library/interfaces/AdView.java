/*
 * Contract for a view that displays an Ad, with a favorite flag, a progress indicator and
 * cancellation.
 */
package com.elsanix.library.interfaces;

import com.elsanix.library.model.Ad;

public interface AdView {
    void setData(Ad value);
    Ad getData();
    void setFavorite(boolean isFav);
    void showProgressBar();
    void hideProgressBar();
    Object getTag();
    void cancel();
}
