/*
 * Receives the favorite-locations cursor for the ads fragment and decides when to act on it. A
 * finished load runs at once if loadNow was set. Otherwise it passes through two
 * PitStopAspect-advised steps, on the animation-end flag and then the bulk-ads flag, before
 * onLoadFinishedNow. That step starts a background parse, runs pending search filters, or just
 * ends the loading UI for a restored non-empty list. The fragment's favoriteLocationsCursor is
 * shared with the parse task and cleared on reset.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.content.Loader;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ThreadPoolHolder;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialBaseAdsFragment$3 extends FavoriteLocationsLocalLoader {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    final MaterialBaseAdsFragment outer;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point parts that name the two advised methods.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBaseAdsFragment.java", MaterialBaseAdsFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForAnimationEnd",
                "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$3",
                "android.support.v4.content.Loader:android.database.Cursor:java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout",
                "loader:data:arg:timeout", "", "void"), 422);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForBulkAdsLoadFinished",
                "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$3",
                "android.support.v4.content.Loader:android.database.Cursor:java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout",
                "loader:data:arg:timeout", "", "void"), 436);
    }

    MaterialBaseAdsFragment$3(MaterialBaseAdsFragment outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // getAndSet consumes loadNow, so only the first finished load after it was set skips the
        // wait steps.
        if (this.outer.loadNow.getAndSet(false)) {
            onLoadFinishedNow(loader, data);
        } else {
            // The flag and the Long.MAX_VALUE timeout reach the advice only through the join
            // point; the method body ignores both.
            waitForAnimationEnd(loader, data, this.outer.onAnimationEnd, new AtomicBooleanTimeout(Long.MAX_VALUE));
        }
    }

	@APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
	private void waitForAnimationEnd(Loader<Cursor> loader, Cursor data, AtomicBoolean arg,
	                                 AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{loader, data, arg, timeout});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] closureState = {this, loader, data, arg, timeout, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$3$AjcClosure1(closureState),
                joinPoint);
    }

    static final void waitForAnimationEnd_aroundBody0(MaterialBaseAdsFragment$3 localLoader, Loader loader, Cursor data,
            AtomicBoolean arg, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        // If the fragment's loading flag is already set, the bulk-ads step is skipped.
        if (localLoader.outer.loading.get()) {
            localLoader.onLoadFinishedNow(loader, data);
        } else {
            localLoader.waitForBulkAdsLoadFinished(loader, data, localLoader.outer.bulkAdsLoadFinished,
                    new AtomicBooleanTimeout(Long.MAX_VALUE));
        }
    }

	@APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
	private void waitForBulkAdsLoadFinished(Loader<Cursor> loader, Cursor data, AtomicBoolean arg,
	                                        AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{loader, data, arg, timeout});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] closureState = {this, loader, data, arg, timeout, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$3$AjcClosure3(closureState),
                joinPoint);
    }

    static final void waitForBulkAdsLoadFinished_aroundBody2(MaterialBaseAdsFragment$3 localLoader, Loader loader,
            Cursor data, AtomicBoolean arg, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        localLoader.onLoadFinishedNow(loader, data);
    }

	private void onLoadFinishedNow(Loader<Cursor> loader, Cursor data) {
		// This equals "no restored state, or an empty adapter"; a restored, non-empty list takes
		// the else branch and keeps its items.
		if ((!this.outer.hasRestoredState()) || ((this.outer.hasRestoredState()) && (this.outer.adsAdapterIsEmpty()))) {
			// A parse still in progress wins: nothing is done with the new cursor, and saved state
			// stays set on this return.
			if ((this.outer.favoriteLocationsProcessingFeature != null) && (!this.outer.favoriteLocationsProcessingFeature.isDone())) {
				return;
			}
			// Locations are re-parsed when no links exist yet, isCurrentlyPulled reports true, or
			// a reload was scheduled.
			boolean reloadLocations = (this.outer.links == null) || (this.outer.isCurrentlyPulled()) || (this.outer.scheduleLocationsReload.get());
			if ((data != null) && (!data.isClosed())) {
				// An empty cursor shows the no-locations hint and returns without re-parsing or
				// clearing saved state.
				if (data.getCount() == 0) {
					this.outer.setNoLocationsFoundFlag(true);
					this.outer.showNoLocationsHint();
					return;
				}
				if (reloadLocations) {
					this.outer.getButtonAddLocation().setVisibility(View.GONE);
					this.outer.getEmptyView().setText(null);
					this.outer.showProgress();
				}
				this.outer.setNoLocationsFoundFlag(false);
			}
			// A null or closed cursor still reaches this branch; the submitted task then returns
			// early but records that cursor.
			if (reloadLocations) {
				this.outer.scheduleLocationsReload.set(false);
				// The Future is kept so a later call can tell whether this parse is done.
				this.outer.favoriteLocationsProcessingFeature = ThreadPoolHolder.THREAD_POOL_EXECUTOR.submit(new MaterialBaseAdsFragment$3$1(this, data));
			} else if (this.outer.scheduleLoadSearchFilters.get()) {
				this.outer.scheduleLoadSearchFilters.set(false);
				this.outer.loadSearchFilters(0);
			}
		} else {
			// For a restored list, it marks the list loaded, hides the bottom spinner and loads
			// filters with argument 1 instead of 0.
			this.outer.loaded();
			this.outer.hideBottomProgress();
			this.outer.loadSearchFilters(1);
			if (VelvetroApplication.DEBUG)
				Logger.d(FavoriteLocationsLocalLoader.TAG, "Skip ads loading. Restore from saved state.");
		}
		// Saved state is cleared on both main branches, so later loads are not treated as
		// restores.
		this.outer.setSavedInstanceState(null);
	}

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // On reset, the current cursor goes to closeCursorIfNeeded with no replacement, and the
        // field is cleared.
        closeCursorIfNeeded(this.outer.favoriteLocationsCursor, null);
        this.outer.favoriteLocationsCursor = null;
    }

    @Override
    public Activity getActivity() {
        return this.outer.getActivity();
    }
}
