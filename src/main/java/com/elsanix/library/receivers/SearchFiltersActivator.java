package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Forwards filter display and filter change events to one listener.
 */
@AReceiver(vvalue = R.string.receiver_search_filters_activator)
public final class SearchFiltersActivator {
    private OnShowSearchFiltersListener listener;

    public SearchFiltersActivator() {

    }

    public OnShowSearchFiltersListener getListener() {
        return listener;
    }

    public void setListener(OnShowSearchFiltersListener listener) {
        this.listener = listener;
    }

    public interface OnShowSearchFiltersListener {

        void showSearchFilters();

        void onSearchFiltersChanged();
    }

    public void showSearchFilters(Object sender) {
        if (getListener() != null) {
            getListener().showSearchFilters();
        }
    }

    /**
     * Calls onSearchFiltersChanged on the listener despite the different method name.
     */
    public void showSearchFiltersChanged(Object sender) {
        if (getListener() != null) {
            getListener().onSearchFiltersChanged();
        }
    }

}
