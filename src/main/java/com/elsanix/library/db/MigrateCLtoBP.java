package com.elsanix.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.elsanix.library.exception.DbEntryMigrationException;
import com.elsanix.library.provider.BaseContentProvider;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;

import java.util.HashMap;

import org.json.simple.JSONObject;

/**
 * Copies favorite ads and saved searches from the DbHelper database into the BackpageDbHelper
 * database.
 */
public class MigrateCLtoBP {
    private static final String TAG = MigrateCLtoBP.class.getSimpleName();

    protected DbHelper dbHelper;
    protected BackpageDbHelper backpageDbHelper;

    public void migrate() {
        migrate(backpageDbHelper.getWritableDatabase());
    }

    @ABackground
    public void migrate(SQLiteDatabase bpDb) {
        // Both helpers are set by the generated subclass; without them nothing is migrated.
        if (dbHelper == null || backpageDbHelper == null) {
            return;
        }

        SQLiteDatabase clDb = dbHelper.getReadableDatabase();

        new DbMigration("favorite_ads", Contract.FavoriteAd.COLUMNS_CL_BP).migrate(clDb, bpDb);

        // Only string-to-string entries of the map are kept; other keys or values are ignored.
        JSONObject map = BaseContentProvider.loadJsonObj("category_map.json");
        final HashMap<String, String> categoryMap = new HashMap<>();
        if (map != null) {
            for (Object key : map.keySet()) {
                if (key instanceof String) {
                    final Object val = map.get(key);
                    if (val instanceof String) {
                        categoryMap.put((String) key, (String) val);
                    }
                }
            }
        }

        new DbMigration("saved_searches", Contract.SavedSearch.CL_BP_COLUMNS, new DbMigration.BasicMapper() {
            @Override
            public String mapString(String column, String value) {
                // A saved search whose href has no entry in the category map is dropped rather
                // than copied with a stale link.
                if ("href".equals(column)) {
                    if (categoryMap.containsKey(value)) {
                        return categoryMap.get(value);
                    } else {
                        throw new DbEntryMigrationException();
                    }
                }
                return value;
            }
        }).migrate(clDb, bpDb);
    }
}
