/*
 * Owns the schema of the main ad database at version 25. onCreate creates seven tables directly,
 * and onUpgrade applies, in ascending order, each version step whose threshold exceeds the stored
 * version. Most steps run single SQL statements through DbSafeTransaction. Others reset user
 * preferences, clear the package's preferred activities, or rewrite favorite locations: it reads
 * the table with a cursor, looks each entry up through the location provider, and writes it back
 * with insertOrUpdateFavoriteLocation. The final step drops and recreates the ads table, so cached
 * ads do not survive an upgrade to 25.
 */
package com.elsanix.library.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends BaseDbHelper {
    private final static String TAG = DbHelper.class.getSimpleName();
    /**
     * The ads table carries two uniqueness rules: unique_filter_key on its own, and the (link,
     * page_name) pair. An insert that violates either one conflicts.
     */
    private static final String SQL_CREATE_ADS_TABLE = "CREATE TABLE ads (_id INTEGER PRIMARY KEY, link TEXT NOT NULL, place TEXT, date BIGINT, timestamp BIGINT, page_name TEXT NOT NULL, object BLOB, title TEXT, unique_filter_key TEXT UNIQUE, gr_timestamp BIGINT, is_near_by BOOL, ad_id INTEGER, UNIQUE (link, page_name))";
    private static final String SQL_CREATE_FAVORITE_ADS_TABLE = "CREATE TABLE favorite_ads (_id INTEGER PRIMARY KEY, posting_id TEXT UNIQUE, timestamp BIGINT, updated_timestamp BIGINT, object BLOB)";
    private static final String SQL_CREATE_FAVORITE_LOCATIONS_TABLE = "CREATE TABLE favorite_locations (_id INTEGER PRIMARY KEY, loc_index INTEGER, area_type TEXT, link TEXT UNIQUE, marked BOOL, object BLOB)";
    private static final String SQL_CREATE_SAVED_SEARCHES_TABLE = "CREATE TABLE saved_searches (_id INTEGER PRIMARY KEY, agent_id INTEGER, timestamp BIGINT, name TEXT, query TEXT, href TEXT, badge_value INTEGER, object BLOB)";
    private static final String SQL_CREATE_READ_ADS_TABLE = "CREATE TABLE read_ads (_id INTEGER PRIMARY KEY, read BOOL)";
    /**
     * The reply templates and known ads tables are added to older databases only through the < 21
     * and < 24 CREATE steps below, matching what onCreate builds for new ones.
     */
    private static final String SQL_CREATE_REPLY_TEMPLATES_TABLE = "CREATE TABLE reply_templates (_id INTEGER PRIMARY KEY, timestamp BIGINT, name TEXT, template_body TEXT)";
    private static final String SQL_CREATE_KNOWN_ADS_TABLE = "CREATE TABLE known_ads (_id INTEGER PRIMARY KEY, timestamp BIGINT, posting_id INTEGER UNIQUE)";
    private static final String SQL_DELETE_ADS_ENTRIES = "DROP TABLE IF EXISTS ads";
    private static final String SQL_DELETE_SAVED_SEARCHES_ENTRIES = "DROP TABLE IF EXISTS saved_searches";
    private static final String SQL_DELETE_LOCATION_ENTRIES = "DROP TABLE IF EXISTS favorite_locations";
    private static final String SQL_DELETE_FAVORITE_ADS_ENTRIES = "DROP TABLE IF EXISTS favorite_ads";
    private static final String ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP = "ALTER TABLE favorite_ads ADD COLUMN updated_timestamp BIGINT";
    private static final String ADD_AD_TITLE_COLUMN = "ALTER TABLE ads ADD COLUMN title TEXT DEFAULT ''";
    private static final String ADD_AD_ID_COLUMN = "ALTER TABLE ads ADD COLUMN ad_id INTEGER DEFAULT 0";
    private static final String ADD_AGENT_ID_COLUMN = "ALTER TABLE saved_searches ADD COLUMN agent_id INTEGER DEFAULT 0";
    private static final String ADD_AD_GROUP_TIMESTAMP_COLUMN = "ALTER TABLE ads ADD COLUMN gr_timestamp BIGINT";
    private static final String ADD_AD_COLUMN_IS_NEAR_BY_COLUMN = "ALTER TABLE ads ADD COLUMN is_near_by BOOL";

    public DbHelper(Context context) {
        // Raising 25 is what triggers onUpgrade on installed databases. A new step then needs an
        // if (oldVersion < N) block that matches the new number.
        super(context, "craigslist.db", 25);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_FAVORITE_LOCATIONS_TABLE);
        db.execSQL(SQL_CREATE_ADS_TABLE);
        db.execSQL(SQL_CREATE_FAVORITE_ADS_TABLE);
        db.execSQL(SQL_CREATE_SAVED_SEARCHES_TABLE);
        db.execSQL(SQL_CREATE_READ_ADS_TABLE);
        db.execSQL(SQL_CREATE_REPLY_TEMPLATES_TABLE);
        db.execSQL(SQL_CREATE_KNOWN_ADS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The blocks are cumulative, not exclusive: a database at version 14 runs the steps for
        // 15, 16, 17, 19, 20, 21, 22, 24 and 25, in that order.
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Upgrade DB from " + oldVersion + " to " + newVersion);

        if (oldVersion < 2) {
            DbSafeTransaction t = new DbSafeTransaction(db, ADD_AGENT_ID_COLUMN, oldVersion, newVersion);
            t.execSQL();
        }

        // personalsEnabled is reset to false here and again at the < 22 step, so a database below
        // 7 gets the same write twice.
        if (oldVersion < 7) {
            Prefs.getInstance().getUserPreferences().personalsEnabled().put(false);
        }
        if (oldVersion < 8) {
            DbSafeTransaction t = new DbSafeTransaction(db, ADD_AD_TITLE_COLUMN, oldVersion, newVersion);
            t.execSQL();
        }

        if (oldVersion < 13) {
            DbSafeTransaction t = new DbSafeTransaction(db, ADD_AD_GROUP_TIMESTAMP_COLUMN, oldVersion, newVersion);
            t.execSQL();

            t = new DbSafeTransaction(db, ADD_AD_COLUMN_IS_NEAR_BY_COLUMN, oldVersion, newVersion);
            t.execSQL();
        }

        // Rows are gathered into three lists first, and the table is changed only after the loop,
        // so the deletes and inserts do not disturb the open cursor over favorite_locations.
        if (oldVersion < 15) {
            Cursor cursor = null;
            try {
                cursor = db.query("favorite_locations", Contract.FavoriteLocation.COLUMNS, Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS, null, null, null, null);

                if (cursor != null) {
                    List<Location> toRemove = new ArrayList<>();
                    List<Location> toMark = new ArrayList<>();
                    List<Location> toUnmark = new ArrayList<>();

                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // intFromCursor returns 0 when the query's columns lack "type", so such
                        // rows also take this branch. It returns -1 only for a null or closed
                        // cursor.
                        int type = CursorHelper.intFromCursor(cursor, "type");
                        if (type == 0) {
                            boolean marked = CursorHelper.boolFromCursor(cursor, "marked");
                            Location fl = Location.fromCursor(cursor);
                            String link = null;
                            if (fl != null) {
                                link = fl.getLink();
                            }
                            // A row with a non-empty link is always deleted below. It is re-added
                            // only when queryLocation finds a Location for that link, and the
                            // stored marked flag carries over to the new row.
                            if (!TextUtils.isEmpty(link)) {
                                toRemove.add(fl);
                                Location l = ContentProvidersHelper.locations().queryLocation(link);
                                if (l != null) {
                                    if (marked) {
                                        toMark.add(l);
                                    } else {
                                        toUnmark.add(l);
                                    }
                                }
                            }
                        }
                        cursor.moveToNext();
                    }

                    // Deleting by link removes every row with that link, and the UNIQUE link
                    // column limits that to one row.
                    if (!toRemove.isEmpty()) {
                        for (Location fl : toRemove) {
                            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Remove favorite location (id " + fl.getId() + " name " + fl.getName() + ")");
                            if (fl != null) {
                                String where = "link = ?";
                                String[] args = { fl.getLink() };
                                db.delete("favorite_locations", where, args);
                            }
                        }
                    }
                    // Re-insertion uses the looked-up Location rather than the old row, so
                    // loc_index, area_type and object come from the provider's record.
                    if (!toMark.isEmpty()) {
                        for (Location l : toMark) {
                            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Add favorite location (id " + l.getId() + " name " + l.getName() + ") marked");
                            insertOrUpdateFavoriteLocation(db, l, true);
                        }
                    }
                    if (!toUnmark.isEmpty()) {
                        for (Location l : toUnmark) {
                            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Add favorite location (id " + l.getId() + " name " + l.getName() + ") unmarked");
                            insertOrUpdateFavoriteLocation(db, l, false);
                        }
                    }
                }
            } finally {
                // Closing the cursor in finally releases it even when the query or the provider
                // lookups throw.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        if (oldVersion < 16) {
            DbSafeTransaction t = new DbSafeTransaction(db, ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP, oldVersion, newVersion);
            t.execSQL();
            t = new DbSafeTransaction(db, ADD_AD_ID_COLUMN, oldVersion, newVersion);
            t.execSQL();
            t = new DbSafeTransaction(db, SQL_CREATE_READ_ADS_TABLE, oldVersion, newVersion);
            t.execSQL();
        }


        // Clears default-app choices recorded for this package. The empty catch keeps any failure
        // from aborting the remaining steps.
        if (oldVersion < 17) {
            try {
                PackageManager packageManager = CraigslistApplication_.getInstance().getPackageManager();
                if (packageManager != null) {
                    packageManager.clearPackagePreferredActivities(CraigslistApplication_.getInstance().getPackageName());
                }
            } catch (Exception e) {
                // Ignore any exception
            }
        }

        if (oldVersion < 19) {
            Prefs.getInstance().getUserPreferences().forcedContentSource().put(-1);
        }

        if (oldVersion < 20) {
            Prefs.getInstance().getUserPreferences().disableAds().remove();
        }

        if (oldVersion < 21) {
            DbSafeTransaction t = new DbSafeTransaction(db, SQL_CREATE_REPLY_TEMPLATES_TABLE, oldVersion, newVersion);
            t.execSQL();
        }

        if (oldVersion < 22) {
            Prefs.getInstance().getUserPreferences().personalsEnabled().put(false);
        }

        if (oldVersion < 24) {
            DbSafeTransaction t = new DbSafeTransaction(db, SQL_CREATE_KNOWN_ADS_TABLE, oldVersion, newVersion);
            t.execSQL();
        }

        // Recreate the ads table with the current schema
        if (oldVersion < 25) {
            // Dropping the table discards every cached ad row. The recreate then brings in the
            // full current column set, including unique_filter_key, which none of the ALTER steps
            // above add.
            DbSafeTransaction t = new DbSafeTransaction(db, SQL_DELETE_ADS_ENTRIES, oldVersion, newVersion);
            t.execSQL();

            t = new DbSafeTransaction(db, SQL_CREATE_ADS_TABLE, oldVersion, newVersion);
            t.execSQL();
        }
    }

    /**
     * CONFLICT_REPLACE on the UNIQUE link column deletes an existing row with the same link and
     * inserts this one, so the row gets a new _id. marked is stored as 1 or 0, and boolFromCursor
     * reads "1" back as true. A null Location is ignored.
     */
    private void insertOrUpdateFavoriteLocation(SQLiteDatabase db, Location l, boolean marked) {
        if (l != null) {
            ContentValues cv = new ContentValues();
            cv.put("loc_index", l.getId());
            // getAreaType() must return non-null here, since name() is called on its result.
            cv.put("area_type", l.getAreaType().name());
            cv.put("link", l.getLink());
            cv.put("marked", marked);
            cv.put("object", l.marshall());
            db.insertWithOnConflict("favorite_locations", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
