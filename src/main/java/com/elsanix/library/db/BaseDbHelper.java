/*
 * Common base for the app's SQLite helpers. It passes name and version to SQLiteOpenHelper with
 * the default cursor factory and keeps the context only weakly.
 */
package com.elsanix.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;

public abstract class BaseDbHelper extends SQLiteOpenHelper
	{
		protected final static String TEXT_TYPE = " TEXT";
		protected final static String BLOB_TYPE = " BLOB";
		protected final static String LONG_TYPE = " BIGINT";
		protected final static String BOOL_TYPE = " BOOL";
		protected final static String NOT_NULL = " NOT NULL";
		protected final static String COMMA_SEP = ", ";
		protected final static String INTEGER_TYPE = " INTEGER";

		/**
		 * Returns null once the context has been garbage-collected or was null to begin with, so
		 * callers must check the result.
		 */
		protected Context getContext() {
			return contextRef.get();
		}
		private final WeakReference<Context> contextRef;

		public BaseDbHelper(Context context, String name, int version) {
			super(context, name, null, version);
			contextRef = new WeakReference<Context>(context);
		}

		private final static String TAG = BaseDbHelper.class.getSimpleName();
	}
