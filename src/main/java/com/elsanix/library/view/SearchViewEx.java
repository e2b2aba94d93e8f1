/*
 * Extends the support SearchView with a Back-key hook, keyboard helpers and searchable-info setup
 * from an Activity. Both constructors run onInit, which creates the SearchViewEventsReceiver that
 * the event-listener accessors and clear() hand their work to. The Back hook acts on the key
 * before the input method sees it. The view is still passed to the superclass afterwards. The
 * keyboard helpers share one lazily fetched InputMethodManager.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.receivers.material.SearchViewEventsReceiver;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Search view whose Back key, event listener and keyboard are driven through the helpers below; a
 * receiver bound to this view exists from construction on.
 */
public class SearchViewEx extends SearchView {
    private static final String TAG = "SearchViewEx";

    public interface OnBackButtonListener {
        void pressed();
    }

    private OnBackButtonListener backButtonListener;

    public OnBackButtonListener getBackButtonListener() {
        return backButtonListener;
    }

    public void setBackButtonListener(OnBackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public SearchViewEx(Context context) {
        super(context);

        onInit();
    }

    public SearchViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        onInit();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Both the press and the release pass through here, but only the press is acted on, so a
        // listener is called at most once for each Back press.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only Back is checked; every other key goes straight to the superclass.
            boolean isBackButton = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            if (isBackButton) {
                boolean isConsumed = false;
                // Without a listener nothing is hidden here, and Back is left entirely to the
                // superclass and the input method.
                if (getBackButtonListener() != null) {
                    // Back closes the keyboard first; the listener only gets it when nothing was hidden
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    isConsumed = imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!isConsumed) {
                        getBackButtonListener().pressed();
                    }
                }
            }
        }
        // The superclass still sees the event even after the listener ran, so the listener cannot
        // stop the default Back handling.
        return super.dispatchKeyEventPreIme(event);
    }

    private SearchViewEventsReceiver searchViewEventsReceiver;

    private SearchViewEventsReceiver getSearchViewEventsReceiver() {
        return searchViewEventsReceiver;
    }

    public OnSearchViewEventListener getSearchViewEventListener() {
        SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        // Yields null when no receiver exists, rather than failing.
        return searchViewEventsReceiver != null ? searchViewEventsReceiver.getSearchViewEventListener() : null;
    }

    public void setSearchViewEventListener(OnSearchViewEventListener searchViewEventListener) {
        SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        if (searchViewEventsReceiver != null) {
            // With no receiver the listener is dropped silently, so a later
            // getSearchViewEventListener returns null.
            searchViewEventsReceiver.setSearchViewEventListener(searchViewEventListener);
        }
    }

    /**
     * Runs from both constructors, so the receiver wraps this view before any listener or clear
     * call can reach it.
     */
    private void onInit() {
        searchViewEventsReceiver = new SearchViewEventsReceiver(this);
    }

    public void clear() {
        SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        if (searchViewEventsReceiver != null) {
            // The clearing itself is done by the receiver, which reports the event to its
            // listener.
            searchViewEventsReceiver.eventClear();
        }
    }

    protected InputMethodManager inputMethodManager;

    /**
     * Fetched on first use and cached in a protected field, so a subclass can supply its own
     * manager before the first keyboard call.
     */
    protected InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    public void showKeyboard() {
        // Focus is taken first so the soft input has this view as its target.
        if (!hasFocus()) {
            requestFocus();
        }

        try {
            // Any exception is swallowed and only logged in debug builds, so a failed call leaves
            // the keyboard state unchanged without crashing the caller.
            getInputMethodManager().toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }

    public void hideKeyboard() {
        try {
            // The keyboard is hidden through this view's window token before focus is cleared,
            // while the view still holds that window's input.
            getInputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        // Focus is cleared only when held, so hiding an unfocused view does not disturb focus
        // elsewhere.
        if (hasFocus()) {
            clearFocus();
        }
    }

    /**
     * Returns null for an activity that is not alive.
     */
    private SearchManager getSearchManager(Activity activity) {
        SearchManager searchManager = null;
        if (Compatibility.isActivityAlive(activity)) {
            searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        }
        return searchManager;
    }

    public void applySearchableInfo(Activity activity) {
        if (Compatibility.isActivityAlive(activity)) {
            SearchManager searchManager = getSearchManager(activity);
            // The same liveness check as in getSearchManager guards this call, so the manager is
            // non-null here; the info looked up is the one declared for this activity's component.
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(activity.getComponentName());
            setSearchableInfo(searchableInfo);
        }
    }
}
