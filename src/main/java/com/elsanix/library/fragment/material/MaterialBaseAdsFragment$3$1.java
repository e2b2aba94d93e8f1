/*
 * Runnable submitted by the locations loader. It turns the cursor into ad and free-stuff links,
 * applies them to the fragment and loads search filters with argument 0.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;

import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class MaterialBaseAdsFragment$3$1 implements Runnable {
	private final MaterialBaseAdsFragment$3 owner;
	private final Cursor data;

	MaterialBaseAdsFragment$3$1(MaterialBaseAdsFragment$3 locationsLoader, Cursor cursor)
	{
		this.owner = locationsLoader;
		this.data = cursor;
	}

	@Override
	public void run() {
		try {
			if ((this.data == null) || (this.data.isClosed()))
				return;

			MaterialBaseAdsFragment.LocationsLinks links = this.owner.outer.parseLocationsLinks(this.data);
			if (VelvetroApplication.DEBUG)
				Logger.d(FavoriteLocationsLocalLoader.TAG, "Load ads");

			this.owner.outer.setLinks(links.linksAds);
			this.owner.outer.setFreeStuffLinks(links.linksFreeAds);
			this.owner.outer.loadSearchFilters(0);
		} finally {
			// Even on the early return or an exception, the previous cursor is handed to
			// closeCursorIfNeeded and the new one becomes the fragment's current cursor.
			MaterialBaseAdsFragment$3.closeCursorIfNeeded(this.owner.outer.favoriteLocationsCursor, this.data);
			this.owner.outer.favoriteLocationsCursor = this.data;
		}
	}
}
