/*
 * Holds fragment saved states tagged with string keys, as a HashSet that can also be written to a
 * Parcel. It is parcelled as an array of KeyRelatedSavedState and read back with a caller-chosen
 * class loader. put replaces an equal element, get looks an entry up by key and drops entries
 * whose state is null, and find is the linear key scan both rely on.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;

import java.util.HashSet;
import java.util.Iterator;

public final class FragmentsStatesSet extends HashSet<KeyRelatedSavedState> implements Parcelable {

    public FragmentsStatesSet() {
        super();
    }

    public FragmentsStatesSet(int capacity) {
        super(capacity);
    }

    public FragmentsStatesSet(Parcel in) {
        this(in, VelvetroApplication.mainClassLoader());
    }

    /**
     * Reads back the array written by writeToParcel, using the given loader to resolve its
     * elements. Each element is cast, so an element of any other type fails with
     * ClassCastException.
     */
    public FragmentsStatesSet(Parcel in, ClassLoader classLoader) {
        Parcelable[] tmp = in.readParcelableArray(classLoader);
        for (Parcelable p : tmp) {
            add((KeyRelatedSavedState) p);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies the set into a typed array. Element order follows HashSet iteration and carries
        // no meaning.
        dest.writeParcelableArray(this.toArray(new KeyRelatedSavedState[this.size()]), 0);
    }

    /**
     * ClassLoaderCreator lets storage code choose the loader. The one-argument form falls back to
     * the main class loader.
     */
    public static final ClassLoaderCreator<FragmentsStatesSet> CREATOR = new ClassLoaderCreator<FragmentsStatesSet>() {
        @Override
        public FragmentsStatesSet createFromParcel(Parcel source, ClassLoader classLoader) {
            return new FragmentsStatesSet(source, classLoader);
        }

        @Override
        public FragmentsStatesSet createFromParcel(Parcel source) {
            return new FragmentsStatesSet(source);
        }

        @Override
        public FragmentsStatesSet[] newArray(int i) {
            return new FragmentsStatesSet[i];
        }
    };

    /**
     * HashSet.add keeps the existing element when an equal one is present, so the remove makes the
     * new state win. Whether two entries with the same key count as equal depends on
     * KeyRelatedSavedState.equals.
     */
    public void put(String key, Fragment.SavedState state) {
        KeyRelatedSavedState kstate = new KeyRelatedSavedState(key, state);
        if (contains(kstate)) {
            remove(kstate);
        }
        add(kstate);
    }

    /**
     * An entry found for the key but holding a null state is removed while being read. For
     * example, after put("a", null), the first get("a") returns null and deletes the entry, and
     * later calls find nothing.
     */
    public Fragment.SavedState get(String key) {
        Fragment.SavedState result = null;
        KeyRelatedSavedState skstate = find(key);
        if (skstate != null) {
            result = skstate.getState();
        }
        if (skstate != null && result == null) {
            remove(skstate);
        }
        return result;
    }

    /**
     * Linear scan that returns the first element whose key matches, skipping null elements.
     * TextUtils.equals treats two null keys as equal, so find(null) can match an entry with a null
     * key.
     */
    public KeyRelatedSavedState find(String key) {
        KeyRelatedSavedState skstate = null;
        Iterator<KeyRelatedSavedState> i = iterator();
        while (i.hasNext()) {
            KeyRelatedSavedState kstate = i.next();
            if (kstate != null && TextUtils.equals(kstate.getKey(), key)) {
                skstate = kstate;
                break;
            }
        }
        return skstate;
    }
}
