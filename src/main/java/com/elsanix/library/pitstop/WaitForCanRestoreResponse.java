/*
 * Reports whether cached ads exist for a given search. It stores the answer as a boolean in a
 * field exposed through a field-accessor annotation, then hands control back. takeControl runs in
 * the background, reads a single Search argument, and counts stored ads under a key built from the
 * ads fragment's class name and the search href. It then passes the callback to runOnUi so that it
 * runs on the main thread.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment;
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.managers.ResourcesManager;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_can_restore_ads_list)
public final class WaitForCanRestoreResponse extends BasePitStop {
    private String bestOfHref;
    @AFieldAccessor(vvalue = R.string.field_can_restore_ads_list)
    private Object canRestoreAdsList;

    /**
     * Reads the string resource on the first call and returns the cached copy after that.
     */
    private String getBestOfHref() {
        if (bestOfHref == null) {
            bestOfHref = ResourcesManager.getInstance().getString(R.string.common_best_of_href);
        }
        return bestOfHref;
    }

    @ABackground
    @Override
    public void takeControl(final Integer id, final Context context, final Object source, final Runnable callback, final ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Null args are treated like missing items, and the method returns without running the
        // callback.
        final Object[] items = args != null ? args.getItems() : null;
        if (items == null)
            return;
        // Only a call with exactly one argument is handled; any other count leaves the field
        // unchanged and never runs the callback.
        if (items.length == 1) {
            Search search = null;
            if (items[0] instanceof Search) {
                search = (Search) items[0];
            }
            // For an href of "/cars", the lookup key is "MaterialCategoryAdsFragment_/cars".
            if (search != null) {
                // Ads list can be restored when cached ads exist for this search page
                final boolean canRestore = ContentProvidersHelper.ads().count(MaterialCategoryAdsFragment.class.getSimpleName() + "_" + search.getHref()) > 0;
                canRestoreAdsList = canRestore;
            } else {
                // A non-Search argument resets the flag to false instead of keeping an earlier
                // answer.
                canRestoreAdsList = false;
            }
            // The flag is set before this call, so the callback reads the new value.
            runOnUi(callback);
        }
    }

    @AMainThread
    public void runOnUi(final Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }

}
