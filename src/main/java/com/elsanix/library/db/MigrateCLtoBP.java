/*
 * Moves favorite ads and saved searches from the database of dbHelper into the database passed as
 * bpDb, using one DbMigration per table. Saved searches have their href rewritten through a lookup
 * loaded from category_map.json, and rows whose href has no entry are dropped. Calls to
 * migrate(SQLiteDatabase) go through BackgroundAspectV2, which receives the body as a closure and
 * runs migrate_aroundBody0.
 */
package com.elsanix.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.elsanix.library.exception.DbEntryMigrationException;
import com.elsanix.library.provider.BaseContentProvider;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;

import java.util.HashMap;

import org.json.simple.JSONObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;

public class MigrateCLtoBP {
    /**
     * Static description of the migrate(SQLiteDatabase) execution join point, built once in the
     * static initialiser and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MigrateCLtoBP.java", MigrateCLtoBP.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "migrate", "com.elsanix.library.db.MigrateCLtoBP", "android.database.sqlite.SQLiteDatabase", "bpDb", "", "void"), 29);
    }

    private static final String TAG = MigrateCLtoBP.class.getSimpleName();

    protected DbHelper dbHelper;
    protected BackpageDbHelper backpageDbHelper;

    public void migrate() {
        migrate(backpageDbHelper.getWritableDatabase());
    }

    @ABackground
    public void migrate(SQLiteDatabase bpDb) {
        // Packs this, bpDb and the join point into MigrateCLtoBP$AjcClosure1 and hands it to the
        // aspect's around advice, which decides how migrate_aroundBody0 runs.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, bpDb);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MigrateCLtoBP$AjcClosure1(new Object[] {this, bpDb, ajc$point}), ajc$point);
    }

    static final void migrate_aroundBody0(MigrateCLtoBP ajc$this, SQLiteDatabase bpDb, JoinPoint ajc$point) {
        // Without both injected helpers nothing is copied.
        if (ajc$this.dbHelper == null || ajc$this.backpageDbHelper == null) {
            return;
        }

        SQLiteDatabase clDb = ajc$this.dbHelper.getReadableDatabase();

        new DbMigration("favorite_ads", Contract.FavoriteAd.COLUMNS_CL_BP).migrate(clDb, bpDb);

        // Only entries whose key and value are both strings enter categoryMap. A null JSON object
        // leaves the map empty, and then every saved search with a text href is skipped.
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
                // Only the href column is remapped, and a miss throws so that DbMigration logs and
                // drops the row. Example: with the map {"a"→"b"}, href "a" is stored as "b", while
                // href "c" loses its whole row.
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
