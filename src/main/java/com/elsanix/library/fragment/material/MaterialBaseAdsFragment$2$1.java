/*
 * Parses a favorite-locations cursor into ad and free-stuff links, stores them on the fragment and
 * loads search filters with argument 0. It then makes that cursor the fragment's current one.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;

import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class MaterialBaseAdsFragment$2$1 implements Runnable {
    final MaterialBaseAdsFragment$2 owner;
    private final Cursor data;


    MaterialBaseAdsFragment$2$1(MaterialBaseAdsFragment$2 owner, Cursor data) {
        this.owner = owner;
        this.data = data;
    }

	@Override
	public void run() {
		try {
			// A null or closed cursor skips parsing, yet the finally block still records it as
			// current.
			if ((this.data == null) || (this.data.isClosed()))
				return;

			MaterialBaseAdsFragment.LocationsLinks links = this.owner.outer.parseLocationsLinks(this.data);
			if (VelvetroApplication.DEBUG)
				Logger.d(FavoriteLocationsLocalLoader.TAG, "Load ads");

			this.owner.outer.setLinks(links.linksAds);
			this.owner.outer.setFreeStuffLinks(links.linksFreeAds);
			this.owner.outer.loadSearchFilters(0);
		} finally {
			// Runs on every exit: the old and new cursors go to closeCursorIfNeeded before the
			// field is replaced.
			BaseLocalLoader.closeCursorIfNeeded(this.owner.outer.favoriteLocationsCursor, this.data);
			this.owner.outer.favoriteLocationsCursor = this.data;
		}
	}
}
