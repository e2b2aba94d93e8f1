/*
 * Loads the full details of one ad in the background and pushes them into a view that is held only
 * weakly. load picks a category href, which is the constructor's href when non-empty and otherwise
 * the ad's own. It returns early when the ad is missing, already loaded or has no href. Otherwise
 * it runs the request through callInBackground, and a continuation stores the new ad, updates the
 * view unless the loader was canceled, and reports to the listener. cancel sets a flag that is
 * checked both before the request and in the continuation, and it also cancels the stored job. A
 * static pause flag guarded by a shared lock is kept as well; clearing it wakes threads waiting on
 * that lock.
 */
package com.elsanix.library.model.extra;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.common.kotlin.Continuation;
import com.velvetro.common.kotlin.ContinuationResult;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlinx.coroutines.Job;

/**
 * Helper class for loading of some ads extended info.
 * <p>
 * Main idea in to enable pausing of other ads extended loading operations by
 * one if user going to see some ad details.
 *
 */
public final class AdExtInfoLoader {
    private static final String TAG = "AdExtInfoLoader";

    /**
     * Shared by every loader instance and written only under pauseWorkLock in setPauseWork.
     */
    private static boolean pauseWork = false;
    private static final Object pauseWorkLock = new Object();

    private static boolean isPauseWork() {
        return pauseWork;
    }

    private static Object getPauseWorkLock() {
        return pauseWorkLock;
    }

    /**
     * Setting false calls notifyAll on the lock so any thread waiting on it resumes; setting true
     * wakes no one.
     */
    public static void setPauseWork(boolean pause) {
        synchronized (getPauseWorkLock()) {
            pauseWork = pause;
            if (!isPauseWork()) {
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "notifyAll");

                getPauseWorkLock().notifyAll();
            }
        }
    }

    /**
     * A loader built with a null ad never counts as loaded.
     */
    public boolean isLoaded(){
        final Ad a = getAd();
        return a != null && a.isLoaded();
    }

    /*
        Models
     */
    private final String categoryHref;
    private Ad ad;

    /**
     * Held weakly so a loader that outlives its screen does not keep the view alive; getTargetView
     * returns null once the view is collected.
     */
    private WeakReference<AdView> adViewRef;

    /*
        Control flags
     */
    private Job job;
    /**
     * Set only by cancel; read before the request starts and again when the result arrives.
     */
    private boolean canceled;

    private boolean isCanceled() {
        return canceled;
    }

    /*
        Helpers
     */

    private AdView getTargetView() {
        return adViewRef != null ? adViewRef.get() : null;
    }

    public Ad getAd() {
        return ad;
    }

    private void setAd(Ad ad) {
        this.ad = ad;
    }

    private String getCategoryHref() {
        return categoryHref;
    }

    private ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * adView may be null, in which case no view is ever updated. A non-empty categoryHref takes
     * precedence over the ad's own href in load.
     */
    public AdExtInfoLoader(AdView adView, Ad ad, String categoryHref) {
        this.ad = ad;
        this.categoryHref = categoryHref;
        adViewRef = adView != null ? new WeakReference<>(adView) : null;
    }

    /**
     * Main method for start loading.
     */
    public void load(final LoaderListener listener) {
        final Ad ad = getAd();
        // here some hack for deleted ads - try to use deleted ad category
        final String deletedHref = getCategoryHref();
        final String requestHref;

        // Example: a loader href of "" and an ad href of "/sss" gives a request for "/sss"; a
        // loader href of "/x" gives "/x" whatever the ad holds.
        if (!TextUtils.isEmpty(deletedHref))
            requestHref = deletedHref;
        else
            requestHref = ad != null ? ad.getCategoryHref() : null;


        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "loader href: " + deletedHref + ", ad href: " + (ad != null ? ad.getCategoryHref() : null));


        // In these cases no job is started and the listener gets no callback at all.
        if (ad == null || ad.isLoaded() || TextUtils.isEmpty(requestHref))
            return;

        // The returned job is kept so that cancel can stop it.
        job = BackgroundAspectCoreKt.callInBackground(new Callable<Ad>() {
                                   @Override
                                   public Ad call() {
                                       // If cancel ran before the background work began, the
                                       // current ad is returned unchanged with no network request.
                                       if (isCanceled()) {
                                           if (VelvetroApplication.DEBUG)
                                               Logger.d(TAG, "postponed but anyway canceled");
                                           return getAd();
                                       }

                                       final Ad currentAd = getAd();
                                       final String currentHref = currentAd != null ? currentAd
                                               .getCategoryHref() : null;

                                       if (VelvetroApplication.DEBUG)
                                           Logger.d(TAG, "Current Ad href: "
                                                   + currentAd.getCategoryHref());

                                       if (VelvetroApplication.DEBUG)
                                           Logger.d(TAG, "Requested Ad href: " + requestHref);

                                       // The result of requestAd may be null.
                                       final Ad newAd = getApiClient().requestAd(currentAd,
                                               requestHref);

                                       // If the fresh ad arrives without a category href, it
                                       // inherits the current one so later loads still have an
                                       // href to request.
                                       if (newAd != null) {
                                           if (TextUtils.isEmpty(newAd.getCategoryHref())
                                                   && !TextUtils.isEmpty(currentHref)) {
                                               newAd.setCategoryHref(currentHref);
                                           }
                                       }


                                       if (VelvetroApplication.DEBUG)
                                           Logger.d(TAG, "New Ad href: " + newAd.getCategoryHref());

                                       return newAd;
                                   }
                               },
                new Continuation<ContinuationResult<Ad>>() {
                    @Override
                    public void then(ContinuationResult<Ad> task) {
                        // On a fault only onFail is called, and the stored ad and the view stay as
                        // they were.
                        if (task.isFaulted()) {
                            listener.onFail();
                        } else {
                            final Ad newAd = task.getResult();
                            // The ad is replaced even after cancel, so getAd and isLoaded reflect
                            // the result.
                            setAd(newAd);

                            final boolean canceled = isCanceled();
                            // The view is touched only if the loader is not canceled and the view
                            // is still reachable; the listener is told in every case and receives
                            // the canceled flag.
                            if (!canceled) {
                                final AdView view = getTargetView();

                                if (view != null) {
                                    view.hideProgressBar();
                                    view.setData(newAd);
                                }
                            }

                            listener.onSuccess(newAd, canceled);
                        }
                    }
                });
    }

    /**
     * Cancel loading, this call means canceling of view. Other words target
     * view isn't needed anymore.
     */
    public void cancel() {
        // The flag is set before the job is cancelled, so a continuation that still runs skips the
        // view.
        this.canceled = true;
        if (job != null) {
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG, "Cancel load for ad " + (ad != null ? ad.getLink() : "0"));

            job.cancel(new java.util.concurrent.CancellationException("Cancel load for ad"));
            // Clearing the job means a repeated cancel only sets the flag again.
            job = null;
        }
    }

    /**
     * Called from load's continuation. onSuccess reports whether cancel had already been called.
     */
    public interface LoaderListener {
        void onSuccess(Ad ad, boolean canceled);

        void onFail();
    }
}
