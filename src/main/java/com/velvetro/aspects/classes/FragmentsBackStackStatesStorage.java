/*
 * Owns a single shared back stack of fragment transitions and can persist it to
 * fragments_back_stack_states.dump. push, pop, empty, clear and the last-transaction accessors all
 * delegate to one BackStackItems object. dump writes that object's marshalled bytes, and restore
 * parses them back with the context's class loader or the application's main loader. Only gc is
 * synchronized, so callers must keep dump, restore and stack changes from running at the same
 * time.
 */
package com.velvetro.aspects.classes;

import android.content.Context;
import android.os.Parcel;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;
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

public class FragmentsBackStackStatesStorage {
    private static final String TAG = "FragmentsBackStackStatesStorage";

    /**
     * The weak reference keeps this storage from holding a Context alive. restore falls back to
     * the main class loader when the context is gone or init was never called.
     */
    private WeakReference<Context> contextRef;
    /**
     * This holds both the items and the last transaction, and restore replaces the whole object.
     */
    private BackStackItems backStack = new BackStackItems();

    private FragmentsBackStackStatesStorage() {

    }

    /**
     * A null context is ignored and any earlier reference is kept.
     */
    public void init(Context context) {
        if (context != null) {
            contextRef = new WeakReference<Context>(context);
        }
    }

    private Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * The value is kept on the BackStackItems object, so restore, which replaces that object,
     * replaces it too.
     */
    public void setLastTransaction(AFragmentsTransition last) {
        backStack.setLastTransaction(last);
    }

    public AFragmentsTransition getLastTransaction() {
        return backStack.getLastTransaction();
    }

    public static FragmentsBackStackStatesStorage getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean empty() {
        return backStack.empty();
    }

    /**
     * The result comes straight from BackStackItems.pop and is logged only in debug builds.
     */
    public BackStackItem pop() {
        BackStackItem item = backStack.pop();
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "pop from back stack (" + item + ")");
        }
        return item;
    }

    public void push(BackStackItem item) {
        backStack.push(item);
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "push to back stack (" + item + ")");
        }
    }

    public void clear() {
        backStack.clear();
    }

    /**
     * Deleting the dump means a later restore returns early and keeps the in-memory stack.
     * Exceptions are swallowed.
     */
    public synchronized void gc() {
        try {
            File file = FileManager.getInstance().getTempFile("fragments_back_stack_states.dump");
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
     * Writes the bytes produced by BackStackItems.marshall in one call. Failures are printed and
     * swallowed, and the stream is closed in every case.
     */
    public void dump() {
        OutputStream dump = null;
        try {
            File file = FileManager.getInstance().getTempFile("fragments_back_stack_states.dump");
            dump = new FileOutputStream(file);
            dump.write(backStack.marshall());
            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "dump backstack");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.silentClose(dump);
        }
    }

    public void restore() {
        InputStream restore = null;
        try {
            File file = FileManager.getInstance().openTempFile("fragments_back_stack_states.dump");
            // Without a dump file the current stack is left untouched.
            if (!file.exists()) return;
            restore = new FileInputStream(file);

            // available() serves as the file length, and readFully reads exactly that many bytes
            // or throws.
            byte[] bytes = new byte[restore.available()];
            new DataInputStream(restore).readFully(bytes);

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it must be rewound before
            // createFromParcel reads it.
            parcel.setDataPosition(0);
            // The class loader is passed so that parcelable items of application classes can be
            // instantiated. The context's loader is preferred and the main loader is the fallback.
            Context ctx = getContext();
            if (ctx != null) {
                // Assignment happens only after parsing succeeds, so a corrupt file leaves the
                // previous stack in place.
                backStack = BackStackItems.CREATOR.createFromParcel(parcel, ctx.getClassLoader());
            } else {
                backStack = BackStackItems.CREATOR.createFromParcel(parcel, VelvetroApplication.mainClassLoader());
            }
            parcel.recycle();

            if (VelvetroApplication.DEBUG) {
                Logger.i(TAG, "restore back stack (" + backStack.size() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.silentClose(restore);
        }
    }

    /**
     * The JVM initializes INSTANCE once, on first access through getInstance.
     */
    private static class SingletonHolder {
        private static final FragmentsBackStackStatesStorage INSTANCE = new FragmentsBackStackStatesStorage();
    }
}
