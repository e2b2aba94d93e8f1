/*
 * Keeps parsed AdapterConfig objects in an SQLite store keyed by integration type, each saved as a
 * Java-serialized BLOB. getInstance hands out one helper bound to the application context.
 * saveConfig writes a Unified row, and the lookups fetch the blob either directly by integration
 * type or through joins with the IMPlacement and ASPlacement tables, which link placements to an
 * integration type. Each lookup reads only the first matching row and returns null or false when
 * nothing matches or the blob cannot be read back.
 */
package com.inmobi.preinit.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aerserv.sdk.utils.AerServLog;
import com.inmobi.unified.core.models.IntegrationModels.UnifiedConfig;
import com.inmobi.unified.core.data.config.AdapterConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class InitConfigDatabase extends SQLiteOpenHelper {
    public static final String TAG = "a";

    /**
     * This is the single shared helper, created lazily; getInstance is synchronized so that
     * concurrent first calls build only one.
     */
    private static InitConfigDatabase instance;

    public static synchronized InitConfigDatabase getInstance(final Context context) {
        if (instance == null) {
            // The application context is used so that the helper does not keep a short-lived
            // context alive.
            instance = new InitConfigDatabase(context.getApplicationContext());
        }
        return instance;
    }


    private InitConfigDatabase(Context context) {
        super(context, "IMInitialization.db", null, 1);
        // The file is deleted before the helper first opens it, so each newly built instance
        // starts empty and onCreate recreates the tables on first access.
        context.deleteDatabase("IMInitialization.db");
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        // integrationType is the primary key, so a second save for the same type is rejected.
        database.execSQL("CREATE TABLE Unified (integrationType TEXT NOT NULL PRIMARY KEY UNIQUE, "
                + "sessionKey TEXT NOT NULL, sdkConfiguration BLOB NOT NULL);");

        database.execSQL("CREATE TABLE IMPlacement (imAccountId TEXT NOT NULL, imPlacement INTEGER NOT NULL, "
                + "integrationType TEXT NOT NULL, FOREIGN KEY (integrationType) REFERENCES Unified(integrationType), "
                + "CONSTRAINT PlacementIntegration UNIQUE(imPlacement, integrationType));");

        // Uniqueness is on the pair (prefetch, asPlacement), so the same AS placement can appear
        // once for each prefetch value.
        database.execSQL("CREATE TABLE ASPlacement (prefetch INTEGER NOT NULL, asPlacement TEXT NOT NULL, "
                + "integrationType TEXT NOT NULL, FOREIGN KEY(integrationType) REFERENCES Unified"
                + "(integrationType), CONSTRAINT integrationType UNIQUE(prefetch, asPlacement));");
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldv, int newv) {
        // An upgrade discards all stored data and rebuilds the tables.
        database.execSQL("DROP TABLE IF EXISTS Unified");
        database.execSQL("DROP TABLE IF EXISTS IMPlacement");
        database.execSQL("DROP TABLE IF EXISTS ASPlacement");
        onCreate(database);
    }

    /**
     * Returns the new row id, or -1 when the insert fails, for example on a duplicate
     * integrationType or when serialize returned null and breaks the NOT NULL rule.
     */
    public final long saveConfig(UnifiedConfig unifiedConfig) {
        final SQLiteDatabase db = getWritableDatabase();

        final ContentValues values = new ContentValues();

        values.put("sessionKey", unifiedConfig.sessionKey);
        values.put("integrationType", unifiedConfig.integrationType);
        values.put("sdkConfiguration", serialize(unifiedConfig.sdkConfig));

        return db.insert("Unified", null, values);
    }

    public final AdapterConfig getConfigByIntegrationType(String integrationType) {
        byte[] sdkConfigData = null;

        //Query if integration type exists in the Unified Table in the selected column
        Cursor cursor = getReadableDatabase().rawQuery("SELECT integrationType, "
                + "sdkConfiguration FROM Unified WHERE integrationType=?", new String[]{
                String.valueOf(integrationType)});

        if (cursor != null) {
            int count = cursor.getCount();
            // The count check keeps moveToFirst and getBlob off an empty cursor; with several
            // rows, only the first is used.
            if (count > 0) {
                cursor.moveToFirst();
                sdkConfigData = cursor.getBlob(cursor.getColumnIndex("sdkConfiguration"));
            }
            cursor.close();
        }

        AdapterConfig configuration = null;
        if (sdkConfigData != null) {
            // deserialize can still yield null when the blob cannot be read back.
            configuration = deserialize(sdkConfigData);
        }

        return configuration;
    }

    /**
     * Joins through ASPlacement. If the placement is linked to several integration types, only the
     * first returned row's config is used.
     */
    public final AdapterConfig getConfigByAsPlacement(String asPlacement) {
        byte[] sdkConfigData = null;

        final Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT Unified.sdkConfiguration FROM Unified INNER "
                        + "JOIN ASPlacement ON ASPlacement.integrationType = "
                        + "Unified.integrationType WHERE asPlacement=?", new String[]{asPlacement});
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                sdkConfigData = cursor.getBlob(cursor.getColumnIndex("sdkConfiguration"));
            }
            cursor.close();
        }

        AdapterConfig configuration = null;
        if (sdkConfigData != null) {
            configuration = deserialize(sdkConfigData);
        }

        return configuration;
    }

    public final boolean isPrefetchEnabled(String asPlacement) {
        boolean prefetch = false;

        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT prefetch FROM ASPlacement WHERE asPlacement =?",
                        new String[]{asPlacement});
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // Only a stored value of 1 reads as true; any other value, or a missing row, gives
                // false.
                prefetch = cursor.getInt(cursor.getColumnIndex("prefetch")) == 1;
            }
            cursor.close();
        }
        return prefetch;
    }

    /**
     * Joins through IMPlacement on the numeric placement, passed as its decimal text.
     */
    public final AdapterConfig getConfigByImPlacement(long imPlacement) {
        byte[] sdkConfigData = null;

        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT Unified.sdkConfiguration FROM Unified INNER "
                                + "JOIN IMPlacement ON IMPlacement.integrationType = "
                                + "Unified.integrationType WHERE IMPlacement.imPlacement=?",
                        new String[]{String.valueOf(imPlacement)});
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                sdkConfigData = cursor.getBlob(cursor.getColumnIndex("sdkConfiguration"));
            }
            cursor.close();
        }

        AdapterConfig configuration = null;
        if (sdkConfigData != null) {
            configuration = deserialize(sdkConfigData);
        }

        return configuration;
    }

    /**
     * True only when one row matches both values. String.valueOf turns a null argument into the
     * text "null", which is then matched literally.
     */
    public final boolean hasSession(String sessionKey, String integrationType) {
        boolean hasSession = false;

        //Query if a row with this session key and integration type exists in the Unified Table
        Cursor cursor = getReadableDatabase().rawQuery("SELECT sessionKey, integrationType FROM "
                + "Unified WHERE sessionKey = ? AND integrationType = ?",
                new String[]{String.valueOf(sessionKey), String.valueOf(integrationType)});


        if (cursor != null) {
            if (cursor.getCount() > 0) {
                hasSession = true;
            }
            cursor.close();
        }
        return hasSession;
    }


    /**
     * Any exception during reading, such as a missing class or a failed cast, is logged and null
     * is returned.
     */
    private static AdapterConfig deserialize(final byte[] sdkConfigurationData) {
        AdapterConfig config = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(sdkConfigurationData);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bais);
            config = (AdapterConfig) in.readObject();
        } catch (Exception e) {
            AerServLog.d(TAG, "Something wnet wrong while converting SdkConfiguration to a byte array: " + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                bais.close();
            } catch (IOException e) {
                AerServLog.d(TAG, "Something went wrong while close the ByteArrayInputStream: " + e.getMessage());
            }
        }

        return config;
    }

    /**
     * Returns null when writing fails, for example when the object graph is not serializable.
     */
    private static byte[] serialize(AdapterConfig config) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(config);
            out.flush();
            return bos.toByteArray();
        } catch (IOException e) {
			AerServLog.d(TAG, "Something went wrong while converting SdkConfiguration to a byte array: " + e.getMessage());
		} finally {
            try {
                bos.close();
            } catch (Exception e) {
				AerServLog.d(TAG, "Something went wrong while closing the ByteArrayOutputStream: " + e.getMessage());
			}
        }

        return null;
    }



}
