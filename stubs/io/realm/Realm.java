// Stands in for io.realm.Realm (Realm is not served for a JVM), under the names the app calls: init(ctx),
// b(config) (getInstance), a(Class) (where), close(). The data file is plain JSON: for each model class (by simple
// name) an array of objects whose keys are the class's field names; a linked object is written as its "_id", a
// RealmList as an array of "_id"s. Objects are read once per file and kept for the process.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Realm {

    private static Context context;
    private static final Map<String, Realm> FILES = new HashMap<>();

    private final JSONObject data;
    private final Map<Class<?>, List<Object>> objects = new HashMap<>();
    private final Map<Class<?>, Map<String, Object>> byId = new HashMap<>();

    private Realm(JSONObject data) {
        this.data = data;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized Realm b(RealmConfiguration config) {
        String key = config.name != null ? "file:" + config.name : "asset:" + config.assetFile;
        Realm realm = FILES.get(key);
        if (realm == null) {
            try {
                InputStream in = config.name != null
                        ? new FileInputStream(new File(context.getFilesDir(), config.name))
                        : context.getAssets().open(config.assetFile);
                try {
                    realm = new Realm(new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)));
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                throw new RealmFileException("Cannot read " + key, e);
            }
            FILES.put(key, realm);
        }
        // One instance per file, shared by every thread and caller; real Realm instances are per
        // thread and throw IllegalStateException when used from another.
        return realm;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> a(Class<E> cls) {
        // Every call returns the same plain objects, so setting a field needs no write transaction
        // and later queries see it; a managed Realm object throws IllegalStateException when
        // changed outside a transaction.
        return new RealmQuery<>((List<E>) (List<?>) load(cls));
    }

    /**
     * Does nothing, unlike Realm's close, which releases the instance; here the file stays cached
     * and is never read again.
     */
    public void close() {
    }

    private synchronized List<Object> load(Class<?> cls) {
        List<Object> list = objects.get(cls);
        if (list != null) return list;
        list = new ArrayList<>();
        Map<String, Object> ids = new HashMap<>();
        objects.put(cls, list);
        byId.put(cls, ids);
        JSONArray rows = data.optJSONArray(cls.getSimpleName());
        if (rows == null) return list;
        try {
            List<JSONObject> sources = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Object item = cls.getDeclaredConstructor().newInstance();
                list.add(item);
                sources.add(row);
                if (row.has("_id")) ids.put(row.getString("_id"), item);
            }
            for (int i = 0; i < list.size(); i++) fill(list.get(i), sources.get(i));
        } catch (Exception e) {
            throw new RealmFileException("Cannot read " + cls.getSimpleName(), e);
        }
        return list;
    }

    private Object find(Class<?> cls, String id) {
        load(cls);
        return byId.get(cls).get(id);
    }

    private void fill(Object item, JSONObject row) throws Exception {
        for (Class<?> c = item.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!row.has(f.getName()) || row.isNull(f.getName()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                String k = f.getName();
                if (t == String.class) f.set(item, row.getString(k));
                else if (t == int.class || t == Integer.class) f.set(item, row.getInt(k));
                else if (t == long.class || t == Long.class) f.set(item, row.getLong(k));
                else if (t == double.class || t == Double.class) f.set(item, row.getDouble(k));
                else if (t == float.class || t == Float.class) f.set(item, (float) row.getDouble(k));
                else if (t == boolean.class || t == Boolean.class) f.set(item, row.getBoolean(k));
                else if (RealmObject.class.isAssignableFrom(t)) f.set(item, find(t, row.getString(k)));
                else if (t == RealmList.class) {
                    Class<?> e = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    RealmList<Object> links = new RealmList<>();
                    JSONArray a = row.getJSONArray(k);
                    for (int i = 0; i < a.length(); i++) {
                        Object link = find(e, a.getString(i));
                        if (link != null) links.add(link);
                    }
                    f.set(item, links);
                }
            }
        }
    }

    /** Value of a field or dotted field path of a stored object, null where a link on the way is null. */
    static Object value(Object item, String path) {
        Object v = item;
        for (String name : path.split("\\.")) {
            if (v == null) return null;
            v = field(v.getClass(), name, v);
        }
        return v;
    }

    private static Object field(Class<?> cls, String name, Object owner) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + cls.getName());
    }
}
