/*
 * Shared, thread-synchronized store of fragment saved states keyed by string, backed by a
 * FragmentsStatesSet. get, put and clear work on the in-memory set. dump parcels the whole set
 * into fragments_states.dump, and restore replaces the set with one parsed from that file,
 * resolving classes with the context's loader or the main loader. gc deletes the file, so the next
 * restore keeps the in-memory set.
 */
package com.velvetro.aspects.classes;

import android.content.Context;
import android.os.Parcel;
import android.support.v4.app.Fragment;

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
import java.lang.ref.WeakReference;

public final class FragmentsStatesStorage {
    private static final String TAG = "FragmentsStatesStorage";

    /**
     * The weak reference keeps this storage from holding a Context alive. restore uses the main
     * class loader once the context is gone.
     */
    private WeakReference<Context> contextRef;
    /**
     * The field is public and reassigned by restore, so code holding the old set does not see
     * restored entries.
     */
    public FragmentsStatesSet states = new FragmentsStatesSet();

    public void init(Context context) {
        if (context != null) {
            contextRef = new WeakReference<Context>(context);
        }
    }

    private Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    private FragmentsStatesStorage() {

    }

    public static FragmentsStatesStorage getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns null when the key is absent or its stored state is null. In the second case the set
     * also drops the entry.
     */
    public synchronized Fragment.SavedState get(String key) {
        Fragment.SavedState result = null;
        if (states != null) {
            result = states.get(key);
        }
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "get " + result + " for " + key);
        }
        return result;
    }

    /**
     * A null state is stored as given. A later get then removes it and returns null.
     */
    public synchronized void put(String key, Fragment.SavedState state) {
        if (states != null) {
            states.put(key, state);
            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "put " + state + " for " + key);
            }
        }
    }

    /**
     * Only memory is emptied. The dump file stays until gc deletes it.
     */
    public synchronized void clear() {
        if (states != null) {
            states.clear();
        }
    }

    /**
     * Exceptions during deletion are swallowed.
     */
    public synchronized void gc() {
        try {
            File file = FileManager.getInstance().getTempFile("fragments_states.dump");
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
     * The set writes itself as a parcelable array, and the marshalled bytes are then written to
     * the file in one call. Failures are logged in debug builds and swallowed.
     */
    public synchronized void dump() {
        OutputStream dump = null;
        try {
            File file = FileManager.getInstance().getTempFile("fragments_states.dump");
            dump = new FileOutputStream(file);

            Parcel parcel = Parcel.obtain();
            states.writeToParcel(parcel, 0);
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

    public synchronized void restore() {
        InputStream restore = null;
        try {
            File file = FileManager.getInstance().openTempFile("fragments_states.dump");
            // Without a dump file the in-memory set is left untouched.
            if (!file.exists()) return;
            restore = new FileInputStream(file);

            // available() serves as the file length, and readFully reads exactly that many bytes
            // or throws.
            byte[] bytes = new byte[restore.available()];
            new DataInputStream(restore).readFully(bytes);

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it must be rewound before
            // parsing.
            parcel.setDataPosition(0);
            // The class loader resolves the parcelled saved-state classes. The context's loader is
            // preferred and the main loader is the fallback.
            Context ctx = getContext();
            if (ctx != null) {
                // The field is assigned only after parsing succeeds, so a failure keeps the
                // previous set.
                states = FragmentsStatesSet.CREATOR.createFromParcel(parcel, ctx.getClassLoader());
            } else {
                states = FragmentsStatesSet.CREATOR.createFromParcel(parcel, VelvetroApplication.mainClassLoader());
            }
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
     * The JVM initializes INSTANCE once, on first access through getInstance.
     */
    private static class SingletonHolder {
        private static final FragmentsStatesStorage INSTANCE = new FragmentsStatesStorage();
    }
}
