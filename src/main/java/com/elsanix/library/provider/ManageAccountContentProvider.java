/*
 * Serves a fixed, read-only menu for the account screen as a cursor built in memory. query fills a
 * MatrixCursor only when the URI path is "manage_account_item". Each row holds a
 * UniversalListItem's id as a string and the item's parceled bytes. Insert, delete and update
 * change nothing and report no result.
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

public final class ManageAccountContentProvider extends BaseContentProvider {
    private static final String TAG = "ManageAccountContentProvider";

    private static final int CONTENT_ITEM = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "*" authority matches any authority, so only the path decides the match.
        sURLMatcher.addURI("*", "manage_account_item", CONTENT_ITEM);
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        // A URI that does not match still gets a cursor with the same columns and zero rows, never
        // null.
        if (sURLMatcher.match(uri) == CONTENT_ITEM) {
            // Five rows in this order: gap, postings, drafts, gap, settings. The GAP-type rows
            // carry id_unknown and no icon or title, and they split the list into two groups.
            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_postings, 0, R.string.fragment_my_account_postings));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_drafts, 0, R.string.fragment_my_account_drafts));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_settings, 0, R.string.fragment_my_account_settings));
        }

        // Registering the URI lets a notification on it prompt observers of this cursor to
        // requery.
        matrixCursor.setNotificationUri(getContentResolver(), uri);
        return matrixCursor;
    }

    /**
     * Values are added in the order of Contract.UniversalItem.COLUMNS: the id as a string, then
     * the parcel bytes. The parcel comes from the shared pool and goes back after marshall returns
     * its bytes as a new array, so the row keeps its data.
     */
    private void joinItem(MatrixCursor matrixCursor, UniversalListItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
        rowBuilder.add(Integer.toString(item.getId()));
        rowBuilder.add(parcel.marshall());
        parcel.recycle();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
