/*
 * A synchronized stack of back-stack entries plus the last transition, written to and read from a
 * Parcel in one fixed layout. The layout is the last transition, the entry count, then each
 * entry's transition and fragment state. marshall turns that layout into bytes, and CREATOR
 * rebuilds it. Transitions are stored as maps from member name to value and come back as proxy
 * objects that answer the annotation's methods from the map.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.velvetro.aspects.annotations.AFragmentsTransition;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragments back stack with the last transition; parcelable for the dump. A transition is
 * parcelled as its member values and read back as an annotation instance holding them.
 */
public class BackStackItems implements Parcelable {
    private final ArrayList<BackStackItem> items = new ArrayList<>();
    /**
     * Not guarded by the object lock, unlike the list.
     */
    private AFragmentsTransition lastTransaction;

    public BackStackItems() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; the loader is used only for the fragment
     * states.
     */
    private BackStackItems(Parcel in, ClassLoader loader) {
        lastTransaction = readTransition(in);
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            BackStackItem item = new BackStackItem();
            item.setTransition(readTransition(in));
            item.setState((Fragment.SavedState) in.readParcelable(loader));
            items.add(item);
        }
    }

    public synchronized void push(BackStackItem item) {
        items.add(item);
    }

    public synchronized BackStackItem pop() {
        // Last in, first out; returns null when empty instead of throwing.
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    public synchronized boolean empty() {
        return items.isEmpty();
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized int size() {
        return items.size();
    }

    public AFragmentsTransition getLastTransaction() {
        return lastTransaction;
    }

    public void setLastTransaction(AFragmentsTransition lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public byte[] marshall() {
        // The parcel is recycled after its bytes are copied out, so only the returned array stays
        // valid.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        writeTransition(dest, lastTransaction);
        // The count tells the reader how many transition/state pairs follow; the method lock keeps
        // it equal to the number of pairs written.
        dest.writeInt(items.size());
        for (BackStackItem item : items) {
            writeTransition(dest, item.getTransition());
            // A null state is allowed and reads back as null.
            dest.writeParcelable(item.getState(), flags);
        }
    }

    private static void writeTransition(Parcel dest, AFragmentsTransition t) {
        // A 0 or 1 flag comes before the map, so a null transition costs one int and reads back as
        // null.
        dest.writeInt(t == null ? 0 : 1);
        if (t == null) return;
        Map<String, Object> values = new HashMap<>();
        try {
            // Each declared member is invoked on the annotation, so a transition with two members
            // gives a two-entry map keyed by their names; any invocation failure aborts parcelling
            // with a RuntimeException.
            for (Method m : AFragmentsTransition.class.getDeclaredMethods()) values.put(m.getName(), m.invoke(t));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        dest.writeMap(values);
    }

    private static AFragmentsTransition readTransition(Parcel in) {
        if (in.readInt() == 0) return null;
        final Map<String, Object> values = new HashMap<>();
        // Values are read with this class's loader.
        in.readMap(values, BackStackItems.class.getClassLoader());
        return (AFragmentsTransition) Proxy.newProxyInstance(AFragmentsTransition.class.getClassLoader(),
                new Class<?>[]{AFragmentsTransition.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // equals and hashCode use identity, so two proxies read from the same data
                        // are not equal.
                        switch (method.getName()) {
                            case "annotationType": return AFragmentsTransition.class;
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            case "toString": return "@AFragmentsTransition" + values;
                            // Members are answered from the map; a name that is not in it returns
                            // null.
                            default: return values.get(method.getName());
                        }
                    }
                });
    }

    /**
     * Both variants go through the private constructor; without a loader, this class's loader
     * reads the fragment states.
     */
    public static final ClassLoaderCreator<BackStackItems> CREATOR = new ClassLoaderCreator<BackStackItems>() {
        @Override
        public BackStackItems createFromParcel(Parcel source, ClassLoader loader) {
            return new BackStackItems(source, loader);
        }

        @Override
        public BackStackItems createFromParcel(Parcel source) {
            return new BackStackItems(source, BackStackItems.class.getClassLoader());
        }

        @Override
        public BackStackItems[] newArray(int size) {
            return new BackStackItems[size];
        }
    };
}
