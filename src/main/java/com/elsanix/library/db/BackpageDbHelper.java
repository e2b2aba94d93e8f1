/*
 * Defines and migrates the SQLite schema of a second ad database. onCreate builds the five tables
 * at their latest shape. onUpgrade walks a chain of independent version checks, so a database at
 * any older version receives every step above it. Besides ALTER and CREATE statements, the upgrade
 * path resets stored user preferences and clears the package's preferred activities. For the
 * oldest databases it also hands the open database to a migration object, which needs a Context
 * kept through a weak reference.
 */
package com.elsanix.library.db;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;

import java.lang.ref.WeakReference;

public class BackpageDbHelper extends BaseDbHelper
	{		
		private final static String TAG = BackpageDbHelper.class.getSimpleName();
		/**
		 * The unique pair (link, page_name) lets the same link be stored once per page. This
		 * statement already includes the columns that the version 4 and 6 upgrade steps add by
		 * ALTER.
		 */
		private static final String SQL_CREATE_ADS_TABLE =
			"CREATE TABLE ads (_id INTEGER PRIMARY KEY, link TEXT NOT NULL, place TEXT, date BIGINT, timestamp BIGINT, page_name TEXT NOT NULL, object BLOB, title TEXT, gr_timestamp BIGINT, is_near_by BOOL, ad_id INTEGER, UNIQUE (link, page_name))";

		private static final String SQL_CREATE_FAVORITE_ADS_TABLE =
			"CREATE TABLE favorite_ads (_id INTEGER PRIMARY KEY, posting_id TEXT UNIQUE, timestamp BIGINT, updated_timestamp BIGINT, object BLOB)";

		private static final String SQL_CREATE_FAVORITE_LOCATIONS_TABLE =
			"CREATE TABLE favorite_locations (_id INTEGER PRIMARY KEY, loc_index INTEGER, area_type TEXT, link TEXT UNIQUE, marked BOOL, object BLOB)";

		private static final String SQL_CREATE_SAVED_SEARCHES_TABLE =
			"CREATE TABLE saved_searches (_id INTEGER PRIMARY KEY, agent_id INTEGER, timestamp BIGINT, name TEXT, query TEXT, href TEXT, badge_value INTEGER, object BLOB)";

		private static final String SQL_CREATE_READ_ADS_TABLE =
			"CREATE TABLE read_ads (_id INTEGER PRIMARY KEY, read BOOL)";

		private static final String SQL_DELETE_ADS_ENTRIES = "DROP TABLE IF EXISTS ads";

		private static final String SQL_DELETE_SAVED_SEARCHES_ENTRIES = "DROP TABLE IF EXISTS saved_searches";

		private static final String SQL_DELETE_LOCATION_ENTRIES = "DROP TABLE IF EXISTS favorite_locations";

		private static final String SQL_DELETE_FAVORITE_ADS_ENTRIES = "DROP TABLE IF EXISTS favorite_ads";

		private static final String ADD_AD_ID_COLUMN = "ALTER TABLE ads ADD COLUMN ad_id INTEGER DEFAULT 0";
		private static final String ADD_AD_GROUP_TIMESTAMP_COLUMN = "ALTER TABLE ads ADD COLUMN gr_timestamp BIGINT";
		private static final String ADD_AD_COLUMN_IS_NEAR_BY_COLUMN = "ALTER TABLE ads ADD COLUMN is_near_by BOOL";
		private static final String ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP = "ALTER TABLE favorite_ads ADD COLUMN updated_timestamp BIGINT";

		/**
		 * This is separate from the base class's private weak reference. It is read only during
		 * upgrade, and it stays null when the constructor was given a null context.
		 */
		private WeakReference<Context> contextRef;

		public BackpageDbHelper(Context context) {
			// SQLiteOpenHelper compares version 10 with the stored version to decide whether to
			// call onCreate, onUpgrade or neither.
			super(context, "backpage.db", 10);
			if (context != null) {
				this.contextRef = new WeakReference<>(context);
			}
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(SQL_CREATE_FAVORITE_LOCATIONS_TABLE);
			db.execSQL(SQL_CREATE_ADS_TABLE);
			db.execSQL(SQL_CREATE_FAVORITE_ADS_TABLE);
			db.execSQL(SQL_CREATE_SAVED_SEARCHES_TABLE);
			db.execSQL(SQL_CREATE_READ_ADS_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Failures in these state-storage gc calls are swallowed so the schema steps below
			// still run.
			try {
				FragmentsStatesStorage.getInstance().gc();
				FragmentsBackStackStatesStorage.getInstance().gc();
				FieldsStatesStorage.getInstance().gc();
			}
			catch (Exception ex) {
			}
			// The blocks are not else-if, so upgrading from 5 to 10 runs the < 6, < 7, < 9 and <
			// 10 blocks in that order. The migration here is skipped without error when the
			// context has been collected or was never given.
			if (oldVersion < 2) {
				Context ctx = null;
				if (contextRef != null) {
					ctx = contextRef.get();
				}
				if (ctx != null) {
					MigrateCLtoBP_.getInstance_(ctx).migrate(db);
				}
			}

			if (oldVersion < 4) {
				DbSafeTransaction t = new DbSafeTransaction(db, ADD_AD_GROUP_TIMESTAMP_COLUMN, oldVersion, newVersion);
				t.execSQL();

				t = new DbSafeTransaction(db, ADD_AD_COLUMN_IS_NEAR_BY_COLUMN, oldVersion, newVersion);
				t.execSQL();
			}

			if (oldVersion < 6) {
				DbSafeTransaction t = new DbSafeTransaction(db, ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP, oldVersion, newVersion);
				t.execSQL();
				t = new DbSafeTransaction(db, ADD_AD_ID_COLUMN, oldVersion, newVersion);
				t.execSQL();
				t = new DbSafeTransaction(db, SQL_CREATE_READ_ADS_TABLE, oldVersion, newVersion);
				t.execSQL();
			}

			// Clears any default-app choices recorded for this package. Every exception is
			// ignored, so this step cannot stop the upgrade.
			if (oldVersion < 7) {
				try {
					PackageManager packageManager = CraigslistApplication_.getInstance().getPackageManager();
					if (packageManager != null) {
						packageManager.clearPackagePreferredActivities(CraigslistApplication_.getInstance().getPackageName());
					}
				} catch (Exception e) {
					// Ignore any exception
				}
			}

			if (oldVersion < 9) {
				Prefs.getInstance().getUserPreferences().forcedContentSource().put(-1);
			}

			if (oldVersion < 10) {
				Prefs.getInstance().getUserPreferences().personalsEnabled().put(false);
			}

		}
	}
