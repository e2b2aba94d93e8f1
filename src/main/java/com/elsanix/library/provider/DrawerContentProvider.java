/*
 * Serves the navigation drawer's menu as an in-memory cursor that is rebuilt on every query, with
 * no database behind it. query matches the drawer_item path under any authority and adds rows in
 * display order through joinItem. Each row stores a DrawerItem as its id plus its parcel bytes,
 * and the cursor is tagged for change notification. Which rows are included depends on the content
 * source returned by HidewayZoneHelper.get(). Insert, update, delete and getType do nothing.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.BaseColumns;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.AFieldAccessor;

public final class DrawerContentProvider extends BaseContentProvider {

	private static final String TAG = DrawerContentProvider.class.getSimpleName();

	@AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
	private Object status;

	private static final int CONTENT_DRAWER_ITEM = 0;

	/**
	 * The root gets code -1, the same value UriMatcher gives for a URI that matches nothing, so
	 * only the drawer_item path yields 0.
	 */
	private static final UriMatcher sURLMatcher = new UriMatcher(-1);

	static {
		// The * authority accepts any authority, so the path alone selects the drawer list.
		sURLMatcher.addURI("*", "drawer_item", CONTENT_DRAWER_ITEM);
	}

	/**
	 * Every row holds the item id as text and the whole item as raw parcel bytes in the object
	 * column.
	 */
	private static final String[] COLUMNS = {
			BaseColumns._ID,
			"object"
	};

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		switch (sURLMatcher.match(uri)) {
			case CONTENT_DRAWER_ITEM:
					joinItem(cursor, new DrawerItem(R.string.id_drawer_contact_us, R.drawable.ic_drawer_contact_us, R.string.fragment_drawer_contact_us));

					// The night-pause switcher is left out for one content source, and the rate
					// and share rows below appear for one other source only.
					if (HidewayZoneHelper.get() != ContentSource.BACKPAGE) {
						joinItem(cursor, new DrawerItem(R.string.id_drawer_night_pause, R.drawable.ic_drawer_help_with_this_app, R.string.fragment_drawer_night_notifications, DrawerItem.DrawerItemType.SWITCHER));
					}
					joinItem(cursor, new DrawerItem(R.string.id_drawer_notifications_v2, R.drawable.ic_drawer_help_with_this_app, R.string.fragment_drawer_notifications_v2, DrawerItem.DrawerItemType.SWITCHER));

					if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
						joinItem(cursor, new DrawerItem(R.string.id_drawer_rate_this_app, R.drawable.ic_drawer_rate_this_app, R.string.fragment_drawer_rate_this_app));
						joinItem(cursor, new DrawerItem(R.string.id_drawer_share_this_app, R.drawable.ic_drawer_share_this_app, R.string.fragment_drawer_share_this_app));
					}

					joinItem(cursor, new DrawerItem(R.string.id_drawer_reply_templates, R.drawable.ic_drawer_reply_templates, R.string.fragment_drawer_reply_templates));
					joinItem(cursor, new DrawerItem(R.string.id_drawer_licenses, R.drawable.ic_drawer_licenses, R.string.fragment_drawer_licenses));
				break;
			default:
				break;
		}

		// This runs for any URI, so an unmatched URI still yields an empty cursor that can be
		// observed, not null.
		cursor.setNotificationUri(getContentResolver(), uri);

		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
					  String[] selectionArgs) {
		return 0;
	}

	/**
	 * marshall has to run before recycle, because after recycle the parcel goes back to the pool
	 * and must not be read again.
	 */
	private void joinItem(MatrixCursor cursor, DrawerItem item) {
		Parcel parcel = Parcel.obtain();
		item.writeToParcel(parcel, 0);
		cursor.newRow()
				.add(Integer.toString(item.getId()))
				.add(parcel.marshall());
		parcel.recycle();
	}
}
