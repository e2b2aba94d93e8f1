/*
 * Serves a fixed four-row list for the add-account screen: a header and login row for users who
 * have an account, then a header and create-account row for those who do not. Rows are parcelled
 * UniversalListItem objects in the same two-column layout used by AccountsContentProvider. insert,
 * update, getType and delete change nothing and return null or 0.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;

import com.elsanix.library.R;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.model.UniversalListItem.UniversalListItemType;

public final class AddAccountContentProvider extends BaseContentProvider {

	private static final String TAG = AddAccountContentProvider.class.getSimpleName();

	private static final int CONTENT_POST_ITEM = 0;

	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/*
	 * URI matches for sURLMatcher
	 */
	static {
		// Any authority matches; only the add_account_item path yields rows, and any other URI
		// gives an empty cursor.
		sURLMatcher.addURI("*", "add_account_item", CONTENT_POST_ITEM);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor c = new MatrixCursor(Contract.UniversalItem.COLUMNS);

		switch (sURLMatcher.match(uri)) {
		case CONTENT_POST_ITEM:
			joinItem(c, new UniversalListItem(R.string.id_unknown, 0, R.string.fragment_add_account_have_cl_account, UniversalListItemType.HEADER));
			// No item type is passed here, so this row takes whatever type this UniversalListItem
			// constructor assigns.
			joinItem(c, new UniversalListItem(R.string.id_my_accounts_login_account, 0, R.string.fragment_add_account_login_to_account));

			joinItem(c, new UniversalListItem(R.string.id_unknown,
					0,
					R.string.fragment_add_account_dont_have_cl_account,
					UniversalListItemType.HEADER));

			joinItem(c, new UniversalListItem(R.string.id_my_accounts_create_account,
					0,
					R.string.fragment_my_accounts_crate_cl_account,
					UniversalListItemType.ITEM));
			break;
		}

		c.setNotificationUri(getContentResolver(), uri);

		return c;
	}

	/**
	 * Same encoding as in AccountsContentProvider: the id as a string plus the item's marshalled
	 * parcel bytes, with the parcel recycled afterwards.
	 */
	private void joinItem(MatrixCursor c, UniversalListItem item) {
		Parcel p = Parcel.obtain();
		item.writeToParcel(p, 0);
		c.newRow().add(Integer.toString(item.getId())).add(p.marshall());
		p.recycle();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
