/*
 * Exposes rules parsed from a JSON file as cursor rows, keeping them cached until a watched file
 * changes. getMoPubRules loads "mopub_rules.json" through loadJsonObj on first use, parses its
 * "fields" array with MoPubRule.parse and stores the result in moPubRules. query turns each rule
 * into a row of id and marshalled bytes. onFileObserverEvent clears that cache when a file named
 * in observableFileNames is written, moved in or deleted. After a write or move it also notifies
 * Contract.MoPubRule.contentUri, prompting a requery. query, getMoPubRules and the event handler
 * all lock the provider, so a reload cannot overlap a reset.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.MoPubRule;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class MoPubRulesContentProvider extends BaseContentProvider {
    private static final String TAG = MoPubRulesContentProvider.class.getSimpleName();

    private static final int CONTENT_MOPUB_RULE = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "mopub_rule", CONTENT_MOPUB_RULE);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Only file names in this array cause a cache reset; the constructor sets it to the single
     * name Constants.MAP_MOPUB_RULES.
     */
    private final String[] observableFileNames;

    /**
     * Null means the rules are not loaded yet or were reset; the next getMoPubRules call loads
     * them again.
     */
    private MoPubRule[] moPubRules;

    public MoPubRulesContentProvider() {
        observableFileNames = new String[]{Constants.MAP_MOPUB_RULES};
    }

    private void setMoPubRules(MoPubRule[] moPubRules) {
        this.moPubRules = moPubRules;
    }

    private synchronized MoPubRule[] getMoPubRules() {
        // If the file is missing or has no "fields", the cache stays null, so every later query
        // tries to load it again.
        if (moPubRules == null) {
            JSONObject jsonObject = loadJsonObj("mopub_rules.json");
            JSONArray fields = null;
            if (jsonObject != null) {
                // The cast requires "fields" to be a JSON array; any other value type throws
                // ClassCastException here.
                fields = (JSONArray) jsonObject.get("fields");
            }
            if (fields != null) {
                moPubRules = MoPubRule.parse(fields);
            }
        }
        return moPubRules;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(Contract.MoPubRule.COLUMNS);

        if (sURLMatcher.match(uri) == CONTENT_MOPUB_RULE) {

            // getMoPubRules returns null if the file is missing or has no "fields"; the cursor
            // then stays empty.
            MoPubRule[] rules = getMoPubRules();
            if (rules != null) {
                for (MoPubRule moPubRule : rules) {
                    joinItem(matrixCursor, moPubRule);
                }
            }

        }

        matrixCursor.setNotificationUri(getContentResolver(), uri);
        return matrixCursor;

    }

    /**
     * Values follow the order of Contract.MoPubRule.COLUMNS: the rule id first, then the bytes
     * from its marshall.
     */
    private void joinItem(MatrixCursor matrixCursor, MoPubRule moPubRule) {
        MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
        rowBuilder.add(moPubRule.getId());
        rowBuilder.add(moPubRule.marshall());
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


    public synchronized void onFileObserverEvent(
            Object sender,
            Integer eventType,
            String path,
            String name) {


        // Only the file name is compared against observableFileNames; path is used just for the
        // debug log.
        if(StringArrayHelper.stringArrayHasItem(observableFileNames, name)) {
            switch (eventType) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG)
                        Logger.d("DataMapsFileObserver", path + " has changed");
                    // The cache is cleared before the notification, so the requery it prompts
                    // reads the file afresh.
                    setMoPubRules(null);
                    LocalLoaderManager.notifyContentResolver(Contract.MoPubRule.contentUri, null);
                    break;
                // A delete clears the cache but sends no notification, so open cursors keep their
                // old rows until some other requery happens.
                case FileObserver.DELETE:
                    setMoPubRules(null);
                    break;
            }
        }


    }

}
