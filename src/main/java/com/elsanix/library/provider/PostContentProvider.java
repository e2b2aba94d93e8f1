/*
 * Supplies the posting menu as an in-memory cursor with its own two columns, "_id" and "object".
 * For the "post_item" path, query adds a gap row and a post-an-ad row. It adds the my-accounts row
 * only when HidewayZoneHelper.get() returns ContentSource.CRAIGSLIST. Insert, delete and update
 * change nothing.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.UniversalListItem;

public final class PostContentProvider extends BaseContentProvider {
    private static final String TAG = "PostContentProvider";
    /**
     * joinItem fills these in order: the item id as a string into "_id", then the parcel bytes
     * into "object".
     */
    private static final String[] COLUMNS = {"_id", "object"};

    private static final int CONTENT_POST_ITEM = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "*" authority matches any authority, so only the path decides the match.
        sURLMatcher.addURI("*", "post_item", CONTENT_POST_ITEM);
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(COLUMNS);

        if (sURLMatcher.match(uri) == CONTENT_POST_ITEM) {
            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_post_an_ad_item, R.drawable.ic_drawer_my_accounts, R.string.fragment_post_an_ad_item));
            // A matching URI gives three rows when the source is CRAIGSLIST, two for any other
            // source, and zero when the path does not match.
            if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                joinItem(matrixCursor, new UniversalListItem(R.string.id_post_my_accounts, R.drawable.ic_drawer_help_with_this_app, R.string.fragment_post_my_accounts_item));
            }
        }

        // Registering the URI lets a notification on it prompt observers of this cursor to
        // requery.
        matrixCursor.setNotificationUri(getContentResolver(), uri);
        return matrixCursor;
    }

    /**
     * The parcel goes back to the pool only after marshall has returned its bytes as a new array,
     * so the row keeps its data.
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
