/*
 * Keeps a process-wide map of integer keys to arbitrary objects and can persist it to a temp file
 * named fields_states.dump and read it back. Callers use put and get at runtime. dump writes the
 * entry count and then each key/value pair into a Parcel and saves its marshalled bytes. restore
 * reads those bytes in the same order and rebuilds the map, and gc deletes the file. Every public
 * method synchronizes on the single instance, so map access, dump and restore never interleave.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.FileManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class FieldsStatesStorage {
    private static final String TAG = "FieldsStatesStorage";

    /**
     * The map holds ordinary strong references, and restore replaces it wholesale with the map
     * rebuilt from the file.
     */
    private HashMap<Integer, Object> strongReferenceCache = new HashMap<Integer, Object>();

    private FieldsStatesStorage() {
    }

    /**
     * The holder class creates the instance on first call, and every caller then shares it.
     */
    public static FieldsStatesStorage getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized Object get(Integer key) {
        return strongReferenceCache != null ? strongReferenceCache.get(key) : null;
    }

    /**
     * A null key is ignored. A null value removes the key rather than being stored, so the map
     * never holds null values and get returns null alike for absent and removed keys.
     */
    public synchronized void put(Integer key, Object value) {
        if (key == null || strongReferenceCache == null) return;

        if (value == null) {
            if (strongReferenceCache.containsKey(key)) {
                strongReferenceCache.remove(key);
            }
        } else {
            strongReferenceCache.put(key, value);
        }
    }

    /**
     * Deleting the dump means a later restore finds no file and keeps the current map. Exceptions
     * here are swallowed.
     */
    public synchronized void gc() {
        try {
            File file = FileManager.getInstance().getTempFile("fields_states.dump");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "Fragments states dump file deleted");
            }
        }
    }

    /**
     * The layout is an int count, then an int key and a Serializable value for each entry. Every
     * value must implement Serializable, otherwise the cast throws, the exception is caught and no
     * bytes are written to the stream.
     */
    public synchronized void dump() {
        OutputStream dump = null;
        try {
            File file = FileManager.getInstance().getTempFile("fields_states.dump");
            dump = new FileOutputStream(file);

            Parcel parcel = Parcel.obtain();
            parcel.writeInt(strongReferenceCache.size());
            for (Map.Entry<Integer, Object> i : strongReferenceCache.entrySet()) {
                parcel.writeInt(i.getKey());
                parcel.writeSerializable((Serializable) i.getValue());
            }
            // marshall copies the Parcel contents into a byte array, so the Parcel can be recycled
            // before the file write.
            byte[] bytes = parcel.marshall();
            parcel.recycle();

            dump.write(bytes);

            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "dump");
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, null, e);
            }
        } finally {
            StreamUtils.silentClose(dump);
        }
    }

    /**
     * If no dump file exists this returns early and leaves the current map untouched. Example: a
     * file holding count 2 and pairs (5, a), (9, b) yields a new map {5=a, 9=b} that replaces the
     * old one.
     */
    public synchronized void restore() {
        InputStream restore = null;
        try {
            File file = FileManager.getInstance().openTempFile("fields_states.dump");
            if (!file.exists()) return;

            restore = new FileInputStream(file);
            // available() on a file stream serves as the remaining file length, and readFully
            // fills exactly that many bytes or throws.
            byte[] bytes = new byte[restore.available()];
            new DataInputStream(restore).readFully(bytes);

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before parsing.
            parcel.setDataPosition(0);
            // The field is assigned only after the whole map has been parsed, so an exception
            // while parsing leaves the previous map in place.
            strongReferenceCache = restoreByParcel(parcel);
            parcel.recycle();

            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "restore");
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, null, e);
            }
        } finally {
            StreamUtils.silentClose(restore);
        }
    }

    /**
     * Reads the count first, then that many key/value pairs in the order dump wrote them. If a key
     * repeated, the later value would win.
     */
    private HashMap<Integer, Object> restoreByParcel(Parcel parcel) {
        int size = parcel.readInt();
        HashMap<Integer, Object> result = new HashMap<Integer, Object>();
        for (int i = 0; i < size; i++) {
            int key = parcel.readInt();
            Object object = parcel.readSerializable();
            result.put(key, object);
        }
        return result;
    }

    /**
     * The JVM initializes INSTANCE once, on first access through getInstance.
     */
    private static class SingletonHolder {
        private static final FieldsStatesStorage INSTANCE = new FieldsStatesStorage();
    }
}
