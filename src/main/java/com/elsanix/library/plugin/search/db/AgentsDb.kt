/*
 * Defines the SQLite schema for agents.db at version 1: the helper creates the agents table on
 * first open, and its upgrade step does nothing.
 */
package com.elsanix.library.plugin.search.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.elsanix.library.db.BaseDbHelper

open class AgentsDb(ctx: Context) : BaseDbHelper(ctx, "agents.db", 1) {
	companion object {
		/**
		 * server_id is UNIQUE, so SQLite rejects a second row with the same non-null server id.
		 */
		private const val SQL_CREATE_AGENTS_TABLE = "CREATE TABLE agents (" +
				"_id INTEGER PRIMARY KEY, " +
				"category_abbr TEXT NOT NULL, " +
				"created TEXT, " +
				"updated TEXT, " +
				"display_name TEXT, " +
				"enabled BOOL, " +
				"is_smart_notification BOOL, " +
				"freq TEXT, " +
				"server_id INTEGER UNIQUE, " +
				"last_found_count INTEGER, " +
				"params TEXT)"
	}

	override fun onCreate(database: SQLiteDatabase?) {
		database?.execSQL(SQL_CREATE_AGENTS_TABLE)
	}

	override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
}
