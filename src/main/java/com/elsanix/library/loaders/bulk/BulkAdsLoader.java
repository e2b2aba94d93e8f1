/*
 * Drives an ad list view from two cursor loaders and two search-result receivers, reporting
 * through the AttachedView callbacks. registerLoadersIn picks the favorites or the plain ads
 * loader from the view's ads loader id and always adds the featured free ads loader. It must run
 * before initLoader or restartLoader, which use the manager it stores. Each loader delivery marks
 * its half of onLoadFinishedNotifier, whose callback finishes the pair on the view. Search results
 * count down per-kind counters and mark halves of bulkSearchAdsResultNotifier, whose callback
 * calls loaded; addCallbacks and removeCallbacks connect and disconnect both notifiers and both
 * receivers.
 */
package com.elsanix.library.loaders.bulk;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.common.ReuseableTwoActionsNotifier;
import com.elsanix.library.common.ReuseableTwoActionsStatefulNotifier;
import com.elsanix.library.interfaces.material.LocalLoader;
import com.elsanix.library.loaders.local.AdsLocalLoader;
import com.elsanix.library.loaders.local.FavoriteAdsLocalLoader;
import com.elsanix.library.loaders.local.FeaturedFreeAdsLocalLoader;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.AdsResultReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public final class BulkAdsLoader {

    private static final String TAG = "BulkAdsLoader";

    /**
     * Never null after construction; the constructor throws if it is.
     */
    private AttachedView attachedView;
    /**
     * When true, notifyDataSetChanged runs only when a pair finishes (onLoadFinishedCallback or
     * finishPendingLoad); when false, it runs after every single delivery instead.
     */
    private boolean oneShotNotification;
    /**
     * Half 1 is marked by the ads or favorites loader, half 2 by the free ads loader.
     */
    private final ReuseableTwoActionsStatefulNotifier onLoadFinishedNotifier;
    /**
     * Half 1 completes when the ads search counter drops to zero, half 2 when the free ads counter
     * does.
     */
    private final ReuseableTwoActionsNotifier bulkSearchAdsResultNotifier;
    private final AdsResultReceiver adsEmptyResultReceiver;
    private final AdsResultReceiver freeAdsEmptyResultReceiver;

    /**
     * Ad searches started and not yet answered: raised by incrementAdsSearchCounter, lowered by
     * each empty or non-empty result.
     */
    private AtomicInteger bulkSearchAdsInProgress;
    private AtomicInteger bulkSearchFreeAdsInProgress;
    // set when the view got a pair while its search still ran
    private boolean finishPending;

    /**
     * Null until registerLoadersIn runs; initLoader and restartLoader need it set.
     */
    private LocalLoaderManager localLoaderManager;

    /**
     * Nothing is wired here; addCallbacks must run before the notifiers and receivers reach this
     * loader.
     */
    public BulkAdsLoader(boolean oneShotNotification, AttachedView attachedView) {
        onLoadFinishedNotifier = new ReuseableTwoActionsStatefulNotifier();
        bulkSearchAdsResultNotifier = new ReuseableTwoActionsNotifier();
        adsEmptyResultReceiver = new AdsResultReceiver();
        freeAdsEmptyResultReceiver = new AdsResultReceiver();

        bulkSearchAdsInProgress = new AtomicInteger();
        bulkSearchFreeAdsInProgress = new AtomicInteger();

        if (attachedView == null) {
            throw new RuntimeException("Attached view is nullable");
        }
        this.oneShotNotification = oneShotNotification;
        this.attachedView = attachedView;
    }

    // -- local loader manager --
    public void registerLoadersIn() {
        // Wraps the view's own LoaderManager.
        registerLoadersIn(new LocalLoaderManager(attachedView.loaderManager()));
    }

    public void registerLoadersIn(LocalLoaderManager localLoaderManager) {
        if (localLoaderManager == null) {
            throw new RuntimeException("Local loader manager can't be null");
        }
        this.localLoaderManager = localLoaderManager;

        LocalLoader adsLocalLoader;
        // Compared with R.string resource ids; any other id registers no ads loader, so only the
        // free ads loader is added and adsLocalLoader and favAdsLocalLoader both stay null.
        int loaderId = attachedView.adsLoaderId();
        if (loaderId == R.string.loader_favorite_ads) {
            adsLocalLoader = favAdsLocalLoader = createFavoriteAdsLocalLoader(attachedView);
            this.localLoaderManager.registerLoader(adsLocalLoader);
        } else if (loaderId == R.string.loader_ads) {
            adsLocalLoader = this.adsLocalLoader = createAdsLocalLoader(attachedView);
            this.localLoaderManager.registerLoader(adsLocalLoader);
        }
        LocalLoader freeAdsLocalLoader = this.freeAdsLocalLoader = createFeaturedFreeAdsLocalLoader(attachedView);
        this.localLoaderManager.registerLoader(freeAdsLocalLoader);

        // The ads receiver uses the plain page name and the free ads receiver the featured "zip"
        // page name, the same names the loaders and the fake-empty uris use.
        adsEmptyResultReceiver.setPageName(attachedView.getPageName());
        freeAdsEmptyResultReceiver.setPageName(attachedView.getPageName(attachedView.featured(), "zip"));
    }

    // -- local loader callbacks --
    private LocalLoader favAdsLocalLoader;
    private LocalLoader adsLocalLoader;
    private LocalLoader freeAdsLocalLoader;

    private LocalLoader createFavoriteAdsLocalLoader(final AttachedView attachedView) {
        return new FavoriteAdsLocalLoader() {
            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                // Hidden on each ads delivery; the free ads loader may show it again while the
                // search still runs.
                attachedView.hideBottomProgress();
                attachedView.adsAdapterSwapFavoritesCursor(data);
                if (!oneShotNotification) {
                    attachedView.notifyDataSetChanged(false);
                }

                // Marks the ads half, then asks the notifier to act; the view is finished only
                // through onLoadFinishedCallback or the pending path that follows.
                onLoadFinishedNotifier.completeAction1();
                onLoadFinishedNotifier.action();
                finishPendingLoad(attachedView);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                attachedView.detachEmptyView();
                attachedView.adsAdapterSwapFavoritesCursor(null);
                attachedView.performSafeCursorSwapForAdapter();
            }

            @Override
            public Activity getActivity() {
                return attachedView.getActivity();
            }
        };
    }

    private LocalLoader createAdsLocalLoader(final AttachedView attachedView) {
        return new AdsLocalLoader() {
            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                attachedView.hideBottomProgress();
                attachedView.adsAdapterSwapCursor(data);
                if (!oneShotNotification) {
                    attachedView.notifyDataSetChanged(false);
                }

                // Same order as the favorites loader: swap, optional notify, mark half 1, act,
                // then finish any pending pair.
                onLoadFinishedNotifier.completeAction1();
                onLoadFinishedNotifier.action();
                finishPendingLoad(attachedView);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                attachedView.detachEmptyView();
                attachedView.adsAdapterSwapCursor(null);
                attachedView.performSafeCursorSwapForAdapter();
            }

            @Override
            public Activity getActivity() {
                return attachedView.getActivity();
            }

            @Override
            public String getPageName() {
                return attachedView.getPageName();
            }
        };
    }

    /**
     * A pair that came while the search still ran was not finished by the view; the first ads or
     * free ads delivery after the search finishes it, with or without a partner (the free half may
     * end the search after the last ads delivery).
     */
    private void finishPendingLoad(AttachedView attachedView) {
        // Example: the pair arrived with loadingGet true, so finishPending became true; the first
        // delivery after loading turns false finishes once and clears the flag, so later
        // deliveries do not repeat it.
        if (finishPending && !attachedView.loadingGet()) {
            finishPending = false;
            if (oneShotNotification) {
                attachedView.notifyDataSetChanged(false);
            }
            attachedView.onLoadFinished();
        }
    }

    private LocalLoader createFeaturedFreeAdsLocalLoader(final AttachedView attachedView) {
        return new FeaturedFreeAdsLocalLoader() {
            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                attachedView.freeAdsAdapterSwapCursor(data);
                // Marks half 2 before the pending check, so a finish here already sees this
                // cursor.
                onLoadFinishedNotifier.completeAction2();
                onLoadFinishedNotifier.action();
                finishPendingLoad(attachedView);

                // While loading, with no ads yet but featured items present, progress shows under
                // the featured items; once loading has ended nothing is shown.
                if (attachedView.loadingGet() && !attachedView.adsAdapterHasItems() && attachedView.adsAdapterHasFeaturedItems()) {
                    attachedView.showBottomProgress();
                }
                if (!oneShotNotification) {
                    attachedView.notifyDataSetChanged(false);
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                attachedView.freeAdsAdapterSwapCursor(null);
            }

            @Override
            public Activity getActivity() {
                return attachedView.getActivity();
            }

            @Override
            public String getPageName() {
                return attachedView.getPageName(attachedView.featured(), "zip");
            }
        };
    }

    // -- result receivers proxies --

    private AdsResultReceiver.OnResultListener adsResultListener = new AdsResultReceiver.OnResultListener() {
        @Override
        public void onEmpty() {
            onComplete();
        }

        @Override
        public void onNonEmpty() {
            onComplete();
        }

        private void onComplete() {
            // The hashCode in the tag tells instances apart in the log.
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG + "." + BulkAdsLoader.this.hashCode(), "ads_complete");
            }
            // Example: two ad searches started set the counter to 2; the first result leaves 1 and
            // does nothing, the second reaches 0 and completes half 1. A result with no counted
            // search would give -1, so the counter is put back to 0 and the half completes again.
            if (bulkSearchAdsInProgress.decrementAndGet() <= 0) {
                bulkSearchAdsInProgress.set(0);

                bulkSearchAdsResultNotifier.completeAction1();
                bulkSearchAdsResultNotifier.action();
            }
        }
    };

    private AdsResultReceiver.OnResultListener freeAdsResultListener = new AdsResultReceiver.OnResultListener() {
        @Override
        public void onEmpty() {
            onComplete();
        }

        @Override
        public void onNonEmpty() {
            onComplete();
        }

        private void onComplete() {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG + "." + BulkAdsLoader.this.hashCode(), "free_ads_complete");
            }
            // Same countdown as for ads, but for free ad searches and half 2.
            if (bulkSearchFreeAdsInProgress.decrementAndGet() <= 0) {
                bulkSearchFreeAdsInProgress.set(0);

                bulkSearchAdsResultNotifier.completeAction2();
                bulkSearchAdsResultNotifier.action();
            }
        }
    };

    // -- emulates showing loaded empty result --

    public void fakeAdsResultEmpty() {
        // Counts as one finished ad search, as a real empty result would.
        adsResultListener.onEmpty();
        // Skipped when the favorites loader was chosen or before registerLoadersIn, since
        // adsLocalLoader is then null; the uri uses the same page name as the ads loader.
        if (adsLocalLoader != null && attachedView != null) {
            LocalLoaderManager.notifyContentResolver(
                    Contract.Ad.contentUriWithPath(attachedView.getPageName()), null);
        }
    }

    public void fakeFreeAdsResultEmpty() {
        freeAdsResultListener.onEmpty();
        // Uses the featured "zip" page name, matching the free ads loader and its receiver.
        if (freeAdsLocalLoader != null && attachedView != null) {
            LocalLoaderManager.notifyContentResolver(
                    Contract.Ad.contentUriWithPath(attachedView.getPageName(attachedView.featured(), "zip")), null);
        }
    }

    // -- search ads counters --

    public void resetSearchAdsResultNotifier() {
        // Clears completed halves before a new bulk search; the counters themselves are left as
        // they are.
        bulkSearchAdsResultNotifier.reset();
    }

    /**
     * Call once per ad search started, before its result can arrive; otherwise the result drives
     * the counter below zero and half 1 completes early.
     */
    public void incrementAdsSearchCounter() {
        bulkSearchAdsInProgress.incrementAndGet();
    }

    public void incrementFreeAdsSearchCounter() {
        bulkSearchFreeAdsInProgress.incrementAndGet();
    }

    // -- callbacks for results --

    private final Runnable bulkSearchAdsResultCallback = new Runnable() {
        public void run() {
            // Resets first so the next round of search results can complete it again.
            bulkSearchAdsResultNotifier.reset();
            attachedView.loaded();
        }
    };
    private final Runnable onLoadFinishedCallback = new Runnable() {
        public void run() {
            onLoadFinishedNotifier.reset();

            final AttachedView view = attachedView;
            if (view != null) {
                // If the view is still loading, finishPendingLoad repeats the finish later, once a
                // delivery sees loading over.
                finishPending = view.loadingGet();
                if (oneShotNotification) {
                    view.notifyDataSetChanged(false);
                }
                view.onLoadFinished();
            }
        }
    };

    // -- add/remove callbacks --

    public void addCallbacks() {
        // Until this runs, notifier actions and receiver results have no callback or listener from
        // this object.
        onLoadFinishedNotifier.addCallback(onLoadFinishedCallback);
        bulkSearchAdsResultNotifier.addCallback(bulkSearchAdsResultCallback);
        adsEmptyResultReceiver.setListener(adsResultListener);
        freeAdsEmptyResultReceiver.setListener(freeAdsResultListener);
    }

    public void removeCallbacks() {
        onLoadFinishedNotifier.removeCallback(onLoadFinishedCallback);
        bulkSearchAdsResultNotifier.removeCallback(bulkSearchAdsResultCallback);
        // After this, results no longer reach the counters through these listeners.
        adsEmptyResultReceiver.setListener(null);
        freeAdsEmptyResultReceiver.setListener(null);
    }

    public void initLoader(int loaderId) {
        // Uses the manager stored by registerLoadersIn, which must have run first.
        localLoaderManager.initLoader(loaderId);
    }

    public void restartLoader(int loaderId) {
        localLoaderManager.restartLoader(loaderId);
    }

    /**
     * The view side this loader drives; loadingGet reports whether a search still runs and is read
     * when a pair finishes and on every free ads delivery.
     */
    public interface AttachedView {
        boolean loadingGet();

        int adsLoaderId();

        boolean adsAdapterHasItems();

        boolean adsAdapterHasFeaturedItems();

        void showBottomProgress();

        void hideBottomProgress();

        void detachEmptyView();

        void adsAdapterSwapFavoritesCursor(Cursor data);

        void adsAdapterSwapCursor(Cursor data);

        void notifyDataSetChanged(boolean b);

        void onLoadFinished();

        void freeAdsAdapterSwapCursor(Cursor data);

        void loaded();

        Activity getActivity();

        String getPageName();

        /**
         * Called with featured() and "zip" to build the free ads page name.
         */
        String getPageName(String s, String zip);

        String featured();

        void performSafeCursorSwapForAdapter();

        LoaderManager loaderManager();
    }
}
