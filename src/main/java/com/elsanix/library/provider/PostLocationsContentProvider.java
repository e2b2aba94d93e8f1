/*
 * Returns the locations offered when posting: the marked favourites from the database, or the
 * auto-detected location when there are none. query reads "favorite_locations" rows where marked
 * is "1", using the helper from contentSourceConfig and the caller's sortOrder. The caller's
 * projection, selection and arguments are ignored. If no rows come back and the auto-location
 * preference is on, it returns a one-row cursor built from the location field instead. When that
 * field is null, it returns an empty cursor with the extended columns. contentSourceConfig must be
 * set before any query; the subclass does this in onCreate.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class PostLocationsContentProvider extends BaseLocationsContentProvider {
    private static final String TAG = PostLocationsContentProvider.class.getSimpleName();

    private static final int CONTENT_LOCATION = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "*" authority matches any authority, so only the path decides the match.
        sURLMatcher.addURI("*", "post_location", CONTENT_LOCATION);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    // Read through the field accessor aspect, which supplies the current auto-location
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * Null until a subclass assigns it. getDbHelper depends on it, so it must be set before the
     * first query.
     */
    protected ContentSourceConfig contentSourceConfig;

    private Location getAutoLocation() {
        // The cast requires the accessor to supply a Location or null; any other type throws
        // ClassCastException.
        return (Location) location;
    }

    @Override
    protected BaseDbHelper getDbHelper() {
        return contentSourceConfig.getDbHelper();
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {


        // The preference is read on every call, even for a URI that does not match.
        boolean useAutoLocation = Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get();

        Cursor cursor = null;
        if (sURLMatcher.match(uri) == CONTENT_LOCATION) {
            cursor = getDbHelper().getReadableDatabase().query(
                    "favorite_locations",
                    Contract.PostLocation.COLUMNS,
                    "marked = ?",
                    new String[]{"1"},
                    null,
                    null,
                    sortOrder);
        }

        // An unmatched path returns null here, not an empty cursor.
        if (cursor == null)
            return cursor;

        // For example, with zero marked favourites and auto mode on, the result is a one-row
        // cursor when a location exists and an empty one when it does not. With auto mode off, the
        // empty database cursor is returned as is.
        if (cursor.getCount() == 0 && useAutoLocation) {
            Location autoLocation = getAutoLocation();

            if (autoLocation != null) {
                // The fallback cursors use EX_COLUMNS, not the COLUMNS of the database query.
                MatrixCursor matrixCursor = new MatrixCursor(Contract.PostLocation.EX_COLUMNS);
                joinItemFav(matrixCursor, autoLocation);
                matrixCursor.setNotificationUri(getContentResolver(), uri);
                return matrixCursor;
            } else {
                return buildStubCursor(uri);
            }
        } else {
            return cursor;
        }
    }

    /**
     * The cursor has no rows but keeps the EX_COLUMNS shape and the notification URI, so a later
     * notification can still prompt a requery.
     */
    private Cursor buildStubCursor(Uri uri) {

        MatrixCursor matrixCursor = new MatrixCursor(Contract.PostLocation.EX_COLUMNS);
        matrixCursor.setNotificationUri(getContentResolver(), uri);

        return matrixCursor;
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
